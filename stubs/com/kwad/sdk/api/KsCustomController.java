/* Stand-in for the Kuaishou ad SDK's KsCustomController (not served): the privacy switches the app overrides. */
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getOaid() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }
}
