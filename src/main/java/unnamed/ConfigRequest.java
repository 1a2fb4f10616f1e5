/*
 * Builds a one-field JSON body holding the code and sends it through the request builder inherited
 * from BaseRequest. The server's JSON answer goes to the success listener, and an error goes to
 * the error listener.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a verification code to the server and reports whether the server accepted it.
 */
public class ConfigRequest extends BaseRequest {
    private static final String KEY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequest(Application application) {
        super(application);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void verify(String code, Response.Listener<JSONObject> successListener,
                       Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            // If put throws, the exception is swallowed and the request still goes out without the
            // code in it.
            params.put(KEY_CODE, code);
        } catch (JSONException ignored) {
        }
        requestBuilder()
                .setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(params)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .self()
                .execute();
    }
}
