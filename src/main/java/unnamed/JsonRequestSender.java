/*
 * Volley-based sender that POSTs a JSON object to a URL that the base class's getUrl builds from
 * two decoded strings, reporting through the given success and error listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 发送 JSON 请求的实现。
 */
public class JsonRequestSender extends BaseRequest {

    private final String configKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public JsonRequestSender(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Decoded afresh on every call rather than cached in a field.
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    public void postJson(
            @NonNull JSONObject jsonObject,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener
    ) {
        String url = getUrl(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Method code 1 is Volley's Request.Method.POST. The JSON object is passed as the request
        // parameters, and execute() sends the request.
        requestBuilder().setUrl(url).setParams(jsonObject).setListener(successListener).setErrorListener(errorListener).setMethod(1).self().execute();
    }

    public void sendEvent(
            int eventType,
            String event,
            String pos,
            String reqId,
            String adType,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener
    ) {

    }
}
