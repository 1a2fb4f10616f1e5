/*
 * Supplies the app's configuration values through the AppConfig interface. Most string settings
 * are not stored: StringDecoder builds them from byte arrays on every call. Numeric settings come
 * from constants classes or literals, and the optional slots return fixed null or empty-string
 * values. The only state is the Application passed to the constructor. getMetaOrDefault chains
 * getMetaDataValue and getDefaultValue to choose between a manifest meta-data entry and a built-in
 * fallback.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfigImpl implements AppConfig {

    /**
     * Set once by the constructor and returned unchanged by getApplicationContext; no other method
     * in this class reads it.
     */
    private Application appContext;

    /**
     * Stores the given Application without a null check, so getApplicationContext returns whatever
     * was passed here, including null.
     */
    public AppConfigImpl(Application context) {
        this.appContext = context;
    }

    @Override
    public int getEnvMode() {
        // Read from Constants.Settings2 on each call rather than held in a field, so it always
        // reflects that constant.
        return Constants.Settings2.CODE;
    }

    @Override
    public String getChannelKey() {
        // Like the other string keys here, this is rebuilt by StringDecoder from the two arrays on
        // every call, not cached, so each call returns a freshly built string.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserAgentKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUpdateUrlKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLogTagKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSpKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getAppTypeCode() {
        // The app type code is taken from AppConstants4.maxUploadBytes and returned as is, with no
        // conversion.
        return AppConstants4.maxUploadBytes;
    }

    @Override
    public int getConfigVersion() {
        // Mirrors AppConstants4.buildNumber directly.
        return AppConstants4.buildNumber;
    }

    @Override
    public String getFileNameKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCacheKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHostKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultValue() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取META中的值
     */
    @Override
    public String getMetaDataValue() {
        // Looks up an application-level meta-data entry through MetaDataUtils, using a decoded
        // key; getMetaOrDefault is the caller that turns a missing value into a fallback.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取缺省值
     */
    @Override
    public String getMetaOrDefault() {
        // A null result, an empty one and the literal text "null" are all treated as missing. For
        // example, a stored value "abc" is returned as is, while "" is replaced by
        // getDefaultValue(), whose own result is not checked.
        String result = getMetaDataValue();
        if (TextUtils.isEmpty(result) || "null".equals(result)) { // MetaDataUtils gives "null" for no value
            result = getDefaultValue();
        }
        return result;
    }

    @Override
    public String getPrefKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDbKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取Application对象
     */
    @Override
    public Application getApplicationContext() {
        // Returns the very instance given to the constructor.
        return appContext;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBaseUrlKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public long getSessionTimeoutMillis() {
        // Fixed at 600000 ms, which is 10 minutes.
        return 600000L;
    }

    @Override
    public int getRequestCodeValue() {
        // A fixed literal, not read from any constants class.
        return 107;
    }

    @Override
    public String getNullableString01() {
        // Both nullable string slots return null, so callers must handle null; the optional string
        // slots below return an empty literal instead.
        return null;
    }

    @Override
    public String getNullableString02() {
        return null;
    }

    @Override
    public Float getOptionalFloat() {
        // Returns a null Float, so unboxing the result straight into a float would throw a
        // NullPointerException.
        return null;
    }

    @Override
    public String getOptionalString01() {
        // Every optional string slot from 01 to 42 returns an empty literal and never null, so
        // callers can use string methods on the result without a null check.
        return "";
    }

    @Override
    public String getOptionalString02() {
        return "";
    }

    @Override
    public String getOptionalString03() {
        return "";
    }

    @Override
    public String getOptionalString04() {
        return "";
    }

    @Override
    public String getOptionalString05() {
        return "";
    }

    @Override
    public String getOptionalString06() {
        return "";
    }

    @Override
    public String getOptionalString07() {
        return "";
    }

    @Override
    public String getOptionalString08() {
        return "";
    }

    @Override
    public String getOptionalString09() {
        return "";
    }

    @Override
    public String getOptionalString10() {
        return "";
    }

    @Override
    public String getOptionalString11() {
        return "";
    }

    @Override
    public String getOptionalString12() {
        return "";
    }

    @Override
    public String getOptionalString13() {
        return "";
    }

    @Override
    public String getOptionalString14() {
        return "";
    }

    @Override
    public String getOptionalString15() {
        return "";
    }

    @Override
    public String getOptionalString16() {
        return "";
    }

    @Override
    public String getOptionalString17() {
        return "";
    }

    @Override
    public String getOptionalString18() {
        return "";
    }

    @Override
    public String getOptionalString19() {
        return "";
    }

    @Override
    public String getOptionalString20() {
        return "";
    }

    @Override
    public String getOptionalString21() {
        return "";
    }

    @Override
    public String getOptionalString22() {
        return "";
    }

    @Override
    public String getOptionalString23() {
        return "";
    }

    @Override
    public String getOptionalString24() {
        return "";
    }

    @Override
    public String getOptionalString25() {
        return "";
    }

    @Override
    public String getOptionalString26() {
        return "";
    }

    @Override
    public String getOptionalString27() {
        return "";
    }

    @Override
    public String getOptionalString28() {
        return "";
    }

    @Override
    public String getOptionalString29() {
        return "";
    }

    @Override
    public String getOptionalString30() {
        return "";
    }

    @Override
    public String getOptionalString31() {
        return "";
    }

    @Override
    public String getOptionalString32() {
        return "";
    }

    @Override
    public String getOptionalString33() {
        return "";
    }

    @Override
    public String getOptionalString34() {
        return "";
    }

    @Override
    public String getOptionalString35() {
        return "";
    }

    @Override
    public String getOptionalString36() {
        return "";
    }

    @Override
    public String getOptionalString37() {
        return "";
    }

    @Override
    public String getOptionalString38() {
        return "";
    }

    @Override
    public String getOptionalString39() {
        return "";
    }

    @Override
    public String getOptionalString40() {
        return "";
    }

    @Override
    public String getOptionalString41() {
        return "";
    }

    @Override
    public String getOptionalString42() {
        return "";
    }
}
