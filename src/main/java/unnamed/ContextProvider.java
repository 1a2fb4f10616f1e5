package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives the SDK's statistic events; the app names its own class for it in the SDK config
 * ({@link StatServiceLocator} creates it).
 */
public interface ContextProvider {

    void onEvent(Context context, String eventName, JSONObject data);

    default void report(Context context, String eventName, JSONObject data) {
        onEvent(context, eventName, data);
    }
}
