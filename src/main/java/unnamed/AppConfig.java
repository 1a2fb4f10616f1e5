/*
 * Contract for the app's configuration: an environment mode, numeric codes, a session timeout as a
 * long, the Application and base URL, and many string keys and values. Implementations decide
 * every value, and nothing here sets defaults or ranges.
 */
package unnamed;

import android.app.Application;

/**
 * 应用配置：环境、各项键名与取值（{@link AppConfigImpl} 给出本应用的实现）
 */
public interface AppConfig {
    int getEnvMode();
    String getChannelKey();
    String getUserAgentKey();
    String getSecretKey();
    String getUpdateUrlKey();
    String getLogTagKey();
    String getSpKey();
    int getAppTypeCode();
    int getConfigVersion();
    String getFileNameKey();
    String getCacheKey();
    String getHostKey();
    String getDefaultValue();
    String getMetaDataValue();
    String getMetaOrDefault();
    String getPrefKey();
    String getDbKey();
    /**
     * This returns the Application rather than a plain Context, so callers get the
     * application-level object directly.
     */
    Application getApplicationContext();
    String getBaseUrl();
    String getBaseUrlKey();
    long getSessionTimeoutMillis();
    int getRequestCodeValue();
    String getNullableString01();
    String getNullableString02();
    /**
     * A boxed Float lets an implementation return null, which a primitive could not.
     */
    Float getOptionalFloat();
    /**
     * Forty-two numbered optional string getters run from 01 to 42, and callers should not assume
     * any of them returns a non-null value.
     */
    String getOptionalString01();
    String getOptionalString02();
    String getOptionalString03();
    String getOptionalString04();
    String getOptionalString05();
    String getOptionalString06();
    String getOptionalString07();
    String getOptionalString08();
    String getOptionalString09();
    String getOptionalString10();
    String getOptionalString11();
    String getOptionalString12();
    String getOptionalString13();
    String getOptionalString14();
    String getOptionalString15();
    String getOptionalString16();
    String getOptionalString17();
    String getOptionalString18();
    String getOptionalString19();
    String getOptionalString20();
    String getOptionalString21();
    String getOptionalString22();
    String getOptionalString23();
    String getOptionalString24();
    String getOptionalString25();
    String getOptionalString26();
    String getOptionalString27();
    String getOptionalString28();
    String getOptionalString29();
    String getOptionalString30();
    String getOptionalString31();
    String getOptionalString32();
    String getOptionalString33();
    String getOptionalString34();
    String getOptionalString35();
    String getOptionalString36();
    String getOptionalString37();
    String getOptionalString38();
    String getOptionalString39();
    String getOptionalString40();
    String getOptionalString41();
    String getOptionalString42();
}
