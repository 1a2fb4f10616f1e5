/*
 * Sends a data object, nested under one decoded key, to a URL from getHostXmsensors through the
 * inherited requestBuilder chain. sendEventLocal instead passes events to EventTracker3 with no
 * network request from this class. Both methods time themselves and print only if the elapsed
 * milliseconds exceed a constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据上报封装类
 */
public class XmsensorsReporter extends BaseRequest {


    /**
     * A per-instance field decoded when each object is created, used as the tag when the JSON put
     * in sendXmsensors fails.
     */
    private final String errorTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public XmsensorsReporter(Context context) {
        super(context);
    }

    /**
     * Gives the inherited BaseRequest hook a name decoded on each call.
     */
    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410524788L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;
    }

    /**
     * 发送神策
     */
    public void sendXmsensors(JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String reportUrl = getHostXmsensors(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request is built inside the try, so if the put throws, the error is logged and no
        // request is sent, unlike CommerceReporter, whose requests go out anyway.
        try {
            JSONObject postArgs = new JSONObject();
            postArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

            // No retry policy is passed here, unlike the 15000 ms policy on CommerceReporter's
            // requests; the caller's listeners receive the outcome.
            requestBuilder()
                    .setUrl(reportUrl)
                    .setParams(postArgs)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setShouldCache(true)
                    .self()
                    .execute();
        } catch (JSONException e) {
            LogUtils.logErrorThrowable(errorTag, e.getMessage(), e);
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410524788L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports on the caller's thread through the same EventTracker3 call as
     * RemoteEventSender.sendEvent, so nothing is queued.
     */
    public void sendEventLocal(String eventName, JSONObject data) {

        long startTime = System.currentTimeMillis();
        EventTracker3.getInstance(mContext).report(eventName, data);
        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410524788L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
