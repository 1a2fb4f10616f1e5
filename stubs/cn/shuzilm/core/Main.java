/* Stand-in for the Shuzilm (数盟) device-ID SDK's Main (cn.shuzilm.core; not served, and its fingerprinting and
   server query cannot run here). It keeps the key and settings it is given; every identifier request answers
   through the listener that no identifier is available (null). */
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Main {
    private static final Map<String, String> config = new HashMap<>();
    private static String apiKey;

    public static synchronized void init(Context context, String key) {
        apiKey = key;
    }

    public static synchronized void setConfig(String name, String value) {
        config.put(name, value);
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        noIdentifier(listener);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        noIdentifier(listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        noIdentifier(listener);
    }

    private static void noIdentifier(Listener listener) {
        if (listener != null) {
            listener.handler(null);
        }
    }
}
