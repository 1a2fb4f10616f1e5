/*
 * Builds JSON request bodies for three report calls and sends each one through the inherited
 * requestBuilder chain. The URL comes from getHostCommerceNew, the retry policy allows 15 seconds,
 * and results go to the caller's success and error listeners. reportEvent encrypts the caller's
 * args with StringCipher, while reportLog and submitData nest the given object as it is. Each
 * method times itself and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.blankj.utilcode.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceReporter extends BaseRequest {

    /**
     * Decoded once when the class loads and shared by every instance as the tag for its formatted
     * log output.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceReporter(Context context) {
        super(context);
    }

    /**
     * Gives the inherited BaseRequest hook a name that is decoded on each call.
     */
    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525105L;

        // timeDiff is a few milliseconds here, for example 2, which is not greater than
        // currentTime, so the print is skipped; the same check closes every method in this file.
        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;
    }

    /**
     * Sends eventName with args encrypted. When args is null, only the event name is put, and the
     * encrypted field and its true flag are left out.
     */
    public void reportEvent(String eventName, JSONObject args, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {


        long startTime = System.currentTimeMillis();
        String reportUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postArgs = new JSONObject();
        try {
            postArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (args != null) {
                String encrypted = StringCipher.encrypt(args.toString());
                postArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
                postArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            // If encryption or a put throws, the args object is stored as given under another key,
            // so the request below is still sent with args included.
            e.printStackTrace();
            try {
                postArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // 如果是调式模式，打印原内容
        if (SdkBootstrap.isDebugMode() && args != null) {
            // This log shows the unencrypted args beside the event name. Any exception while
            // building or formatting it is swallowed, so the request below still runs.
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
                String showStr = JsonUtils.formatJson(data.toString());
                Logger.debugSplit(logTag, showStr);
            } catch (Exception ignored) {

            }
        }

        // Volley timeout of 15000 ms with one retry and backoff multiplier 1, so the retry's
        // timeout becomes 15000 + 15000 × 1 = 30000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1);
        // Runs after every put above, whether or not one failed, so a partial body is still sent;
        // results reach only the listeners passed in.
        requestBuilder()
                .setUrl(reportUrl)
                .setParams(postArgs)
                .setRetryPolicy(retryPolicy)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setShouldCache(true)
                .self()
                .execute();

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525105L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Marks the body with a true flag and nests data unencrypted. JSONObject.put with a null data
     * removes the key, which leaves only the flag.
     */
    public void reportLog(JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {


        long startTime = System.currentTimeMillis();
        String reportUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postArgs = new JSONObject();
        try {
            postArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            postArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 格式化打印
        String showStr = JsonUtils.formatJson(postArgs.toString());
        // The whole body is formatted and handed to Logger.debugSplit on every call, without the
        // SdkBootstrap.isDebugMode check that reportEvent uses.
        Logger.debugSplit(logTag, showStr);

        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1);
        requestBuilder()
                .setUrl(reportUrl)
                .setParams(postArgs)
                .setRetryPolicy(retryPolicy)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setShouldCache(true)
                .self()
                .execute();

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525105L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends data alone under one key, with no flag and no encryption. A null data leaves an empty
     * object as the body.
     */
    public void submitData(JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {


        long startTime = System.currentTimeMillis();
        String reportUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postArgs = new JSONObject();
        try {
            postArgs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 格式化打印
        String showStr = JsonUtils.formatJson(postArgs.toString());
        Logger.debugSplit(logTag, showStr);

        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1);
        requestBuilder()
                .setUrl(reportUrl)
                .setParams(postArgs)
                .setRetryPolicy(retryPolicy)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setShouldCache(true)
                .self()
                .execute();

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410525105L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
