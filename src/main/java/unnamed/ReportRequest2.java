/*
 * Sends three JSON reports to URLs signed from the device id, this class's function name and a
 * path: an event with a code and message, a status value, and a device profile. Event and status
 * use the inherited requestBuilder with one retry; the event outcome is also passed to
 * AdStatusReporter with a success flag, while status only logs. The device profile goes through
 * ApiRequestHelper and hands its result to caller-supplied listeners. Any exception while building
 * or sending is caught and printed, so nothing reaches the caller then.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportRequest2 extends BaseRequest {

    public ReportRequest2(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUrl(String path) {
        // Each report method passes its own path, and the returned signature string is used
        // directly as the request URL.
        return DeviceInfoHelper.generateSignature(DeviceInfoHelper.getDeviceId(), getFunName(), path);
    }

    public void reportEvent(int code, String msg) {

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

            requestBuilder()
                    .setUrl(url)
                    .setParams(jo)
                    .setListener(response -> {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Success passes true as the last flag and failure passes false, so
                        // AdStatusReporter sees both outcomes of the same code and message.
                        AdStatusReporter.reportErrorCode(code, msg, false, true);
                    })
                    .setErrorListener(error -> {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdStatusReporter.reportErrorCode(code, msg, false, false);
                    })
                    .setRetryCount(1)
                    .self()
                    .execute();

        } catch (Exception e) {
            // A failure before execute is only printed, so that report is never sent.
            e.printStackTrace();
        }
    }

    public void reportStatus(int status) {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

            requestBuilder()
                    .setUrl(url)
                    .setParams(jo)
                    .setListener(response -> {
                        // Status results are only logged; callers get no signal of success or
                        // failure.
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .setErrorListener(error -> {
                        Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    })
                    .setRetryCount(1)
                    .self()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postDeviceInfo(final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jo = new JSONObject();
            String ua = DeviceInfoUtils.getUserAgent();
            // Both values come from the same getUserAgent method, so the two fields carry the same
            // string when present.
            String ua_web = DeviceInfoUtils.getUserAgent();
            // A null or empty user agent leaves its key out rather than sending an empty value.
            if (!TextUtils.isEmpty(ua)) {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(ua_web)) {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua_web));
            }
            long memory = DeviceInfoUtils.getTotalMemory(mContext);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memory);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getScreenWidth(mContext));
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getScreenHeight(mContext));

            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasNetworkInterface());

            // SIM readiness is included only when checkNumericOrFallback returns false.
            if (!TokenChecks.TokenValidator.checkNumericOrFallback()) {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isSimCardReady());
            }

            if (!TokenChecks.TokenValidator.checkDefaultToken()) {
                String h = HostSelector.getInstance().getSelectedHost();
                // The selected host goes in as a one-element array, and only when
                // checkDefaultToken is false and the host is non-empty.
                if (!TextUtils.isEmpty(h)) {
                    JSONArray ja = new JSONArray();
                    ja.put(h);
                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ja);
                }
            }

            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jo.toString());

            // Unlike the other reports, this one passes the caller's listeners straight to the
            // request, so their callbacks receive the raw response or error.
            ApiRequestHelper request = ApiRequestHelper.newBuilder(mContext)
                    .setUrl(url)
                    .setBody(jo)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .build();
            request.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
