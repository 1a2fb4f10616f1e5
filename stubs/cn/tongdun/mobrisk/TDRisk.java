/* Stand-in for the Tongdun (同盾) risk SDK's TDRisk (cn.tongdun.mobrisk; not served, and its device
   fingerprinting cannot run here). It takes the options; the device "black box" is never available, so both
   forms of getBlackBox answer "" (the callback at once). */
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static Builder options;

    public static synchronized void initWithOptions(Context context, Builder builder) {
        options = builder;
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(getBlackBox());
        }
    }

    public static class Builder {
        String partnerCode;
        String appKey;
        String country;
        boolean collectInstalledPackages = true;
        boolean collectSensors = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.collectInstalledPackages = false;
            return this;
        }

        public Builder disableSensor() {
            this.collectSensors = false;
            return this;
        }
    }
}
