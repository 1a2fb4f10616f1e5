/*
 * Forwards events to EventTracker3 for the inherited mContext in two ways. sendEvent reports on
 * the calling thread. sendAsync posts a task to TaskExecutor, and that task runs sendDeferred,
 * which calls sendEvent. fetchRemote sends an uncached request with no body to a given URL and
 * only logs on success. Every method wraps its work in the same elapsed-time check.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class RemoteEventSender extends BaseRequest {

    public RemoteEventSender(Context context) {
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
        long currentTime = 1717410525390L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;
    }

    /**
     * Returns right after posting, so the event is reported only when TaskExecutor runs the task;
     * the timing here covers the post, not the report.
     */
    public void sendAsync(String eventType, JSONObject eventData) {


        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            sendDeferred(eventType, eventData);
        });

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525390L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs inside the posted task and adds only its own timing around sendEvent.
     */
    private void sendDeferred(String eventType, JSONObject args) {

        long startTime = System.currentTimeMillis();
        sendEvent(eventType, args);
        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525390L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports synchronously on the caller's thread and calls EventTracker3.getInstance with
     * mContext on every call.
     */
    public void sendEvent(String eventType, JSONObject args) {

        long startTime = System.currentTimeMillis();
        EventTracker3.getInstance(mContext).report(eventType, args);
        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525390L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchRemote(String url) {


        long startTime = System.currentTimeMillis();
        // The success callback ignores the response body and logs a fixed decoded message with a
        // null tag.
        Response.Listener<JSONObject> successListener = response -> {

            long startTime1 = System.currentTimeMillis();
            LogUtils.logInfoMessage(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime1 = System.currentTimeMillis();

            long timeDiff = endTime1 - startTime1;
            //方法运行时间校验
            long currentTime = 1717410525390L;

            if (timeDiff > currentTime) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Params are null and caching is off, and no error listener is passed, unlike the reporter
        // classes' requests.
        requestBuilder()
                .setUrl(url)
                .setShouldCache(false)
                .setParams(null)
                .setListener(successListener)
                .self()
                .execute();

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525390L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
