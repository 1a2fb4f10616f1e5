/* Stand-in for the GDT ad SDK's NativeUnifiedADAppMiitInfo (not served): the app info an app-download ad must show.
 * The stand-in ads are not app ads, so their data hands out none. */
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getVersionName();

    String getPermissionsUrl();

    String getPrivacyAgreement();
}
