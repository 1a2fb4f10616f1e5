/*
 * Sends single-field user-profile updates to AnalyticsTracker. Each method builds a one-key
 * JSONObject, passes it to setProfile with false, and swallows the exceptions it catches.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    public static void reportNetworkState(){
        try {

            String status;
            // The restricted-environment check comes first. The feature flag chooses between the
            // other two status texts only when the environment is not restricted.
            if(EnvironmentChecker.isRestricted(AppUtils3.getApplication())) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }else {
                if (AppSettings.getInstance().isFeatureEnabled()){
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                }else {
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            AnalyticsTracker.setProfile(json,false);

        }catch (Exception e){
        }
    }

    public static void reportValue(String value){
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),value);
            AnalyticsTracker.setProfile(json,false);
        }catch (Exception e){
        }
    }

    public static void reportMessage(String message){
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // Only JSONException is caught here and in reportFlag. An exception thrown by
            // setProfile therefore reaches the caller, unlike in the other methods.
            AnalyticsTracker.setProfile(json,false);
        }catch (JSONException ignored){
        }

    }

    public static void reportFlag(boolean status){
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            AnalyticsTracker.setProfile(json,false);
        }catch (JSONException ignored){
        }

    }

    public static void reportIfNotEmpty(String message){
        // Null or empty messages are dropped without any profile update.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            AnalyticsTracker.setProfile( json,false);
        }catch (Exception e){
        }
    }
}
