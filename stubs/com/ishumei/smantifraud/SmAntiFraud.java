/* Stand-in for the Shumei (数美) anti-fraud SDK's SmAntiFraud (com.ishumei.smantifraud; not served, and its device
   fingerprinting and server query cannot run here). create() takes the options and succeeds, but no device id
   exists: getDeviceId() answers "" and the server-id callback gets onError. */
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;

public class SmAntiFraud {
    /** Error code handed to the server-id callback: no id could be obtained. */
    public static final int ERROR_NO_DEVICE_ID = -1;

    private static SmOption option;
    private static boolean created;
    private static IServerSmidCallback serverIdCallback;

    public static boolean create(Context context, SmOption smOption) {
        IServerSmidCallback callback;
        synchronized (SmAntiFraud.class) {
            option = smOption;
            created = true;
            callback = serverIdCallback;
            serverIdCallback = null;
        }
        if (callback != null) {
            callback.onError(ERROR_NO_DEVICE_ID);
        }
        return true;
    }

    public static String getDeviceId() {
        return "";
    }

    /** Answers once the SDK is created (at once if it already is): here always with onError. */
    public static void registerServerIdCallback(IServerSmidCallback callback) {
        synchronized (SmAntiFraud.class) {
            if (!created) {
                serverIdCallback = callback;
                return;
            }
        }
        if (callback != null) {
            callback.onError(ERROR_NO_DEVICE_ID);
        }
    }

    public interface IServerSmidCallback {
        void onSuccess(String serverId);

        void onError(int errCode);
    }

    public static class SmOption {
        String organization;
        String appId;
        String publicKey;
        Set<String> notCollect;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }
}
