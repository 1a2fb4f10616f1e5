/*
 * Sends account and device requests to one server, each as a cached JSON POST queued through
 * RequestQueue2, through a lazily created shared instance. Every request method builds a signed
 * URL from a decoded endpoint path and getServerUrl(), starts its body from the device info for
 * the application, adds its own fields, wraps the result and queues a JsonPostRequest2.
 * buildSignedValue signs without a device identifier, while buildSignatureString also takes one
 * from getDeviceIdentifier. The debug-mode flag is passed to every helper, so signing and wrapping
 * can change with it. submitDeviceInfo also adds the device identifier to the server's response
 * before the caller sees it.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account related APIs
 */
public class AccountRequests extends BaseApiClient {
    private static AccountRequests instance;

    /**
     * Hands the application from AppUtils3 to BaseApiClient; the request methods read device info
     * through the `application` field, not a parameter.
     */
    public AccountRequests() {
        super(AppUtils3.getApplication());
    }

    /**
     * Synchronized so two threads making the first call at once cannot each create their own
     * instance.
     */
    public static synchronized AccountRequests getInstance() {
        if (instance == null) {
            instance = new AccountRequests();
        }
        return instance;
    }

    @Override
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Base URL passed into every URL-signing call below, so changing it moves all endpoints at
     * once.
     */
    public String getServerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends seven values from the AlipayResult under separate decoded keys; any failure in
     * signing, device info or JSON puts reaches the caller as the declared Exception.
     */
    public RequestHandle postUserInfo(AlipayResult callBean, Response.Listener<JSONObject> succ, Response.ErrorListener err) throws Exception {
        String reqUrl = DeviceInfoHelper2.buildSignedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerUrl(), DebugConfig.isDebugMode());
        // Device info is the starting body, so each request carries it; a method field put under a
        // key already present replaces that value, as JSONObject.put does.
        JSONObject params = DeviceInfoHelper2.getWrappedDeviceInfo(application);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.firstValue);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.secondValue);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.thirdValue);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.fourthValue);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.fifthValue);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.sixthValue);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.seventhValue);

        // Wrapped only after every field has been put, so the body is built from the complete
        // params.
        JSONObject requestBody = DeviceInfoHelper2.wrapResult(params, DebugConfig.isDebugMode());
        JsonPostRequest2 request = new JsonPostRequest2(reqUrl, requestBody, succ, err);
        // Caching is switched on for each request in this class, not only this one.
        request.setShouldCache(true);
        // The handle wraps the same request object that was queued.
        RequestQueue2.addRequest(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle fetchStatus(Response.Listener<JSONObject> succ, Response.ErrorListener err) throws Exception {
        String rawUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The device identifier is fetched again on each call and goes into the signature with the
        // endpoint path and server URL.
        String reqUrl = DeviceInfoHelper2.buildSignatureString(DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugMode()), rawUrl, getServerUrl(), DebugConfig.isDebugMode());
        JSONObject params = DeviceInfoHelper2.getWrappedDeviceInfo(application);
        JSONObject requestBody = DeviceInfoHelper2.wrapResult(params, DebugConfig.isDebugMode());
        JsonPostRequest2 request = new JsonPostRequest2(reqUrl, requestBody, succ, err);
        request.setShouldCache(true);
        RequestQueue2.addRequest(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle submitDeviceInfo(final Response.Listener<JSONObject> succ, Response.ErrorListener err) throws Exception {
        // Held in a final local so the listener below can use it; the same value signs the URL and
        // is added to the response, so the two always match.
        final String devInfoId = DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugMode());
        String rawUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reqUrl = DeviceInfoHelper2.buildSignatureString(devInfoId, rawUrl, getServerUrl(), DebugConfig.isDebugMode());
        JSONObject params = DeviceInfoHelper2.getWrappedDeviceInfo(application);
        // Sent only when positive; zero or a negative value leaves the key out.
        int prefIcon = AppSettings.getInstance().getPrefInt();
        if (prefIcon > 0) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefIcon);
        }
        String prefName = ComponentManager.Companion.getInstance().getAccountProvider().getPrefName();
        // TextUtils.isEmpty is true for null and "", so neither is sent.
        if (!TextUtils.isEmpty(prefName)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prefName);
        }
        // The notification flag is sent whether it is on or off.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isNotifyEnabled());
        JSONObject requestBody = DeviceInfoHelper2.wrapResult(params, DebugConfig.isDebugMode());
        // Wraps the caller's success listener so the response can be changed first; errors go
        // straight to err.
        JsonPostRequest2 request = new JsonPostRequest2(reqUrl, requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A JSONException here is swallowed, so succ still gets the response, just
                    // without the identifier.
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), devInfoId);
                } catch (JSONException e) {
                    // ignore
                }
                succ.onResponse(response);
            }
        }, err);
        request.setShouldCache(true);
        RequestQueue2.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Only fourthValue of the AlipayResult is sent; the other six values are not.
     */
    public RequestHandle postUserCode(AlipayResult callBean, Response.Listener<JSONObject> succ, Response.ErrorListener err) throws Exception {
        String reqUrl = DeviceInfoHelper2.buildSignedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerUrl(), DebugConfig.isDebugMode());
        JSONObject params = DeviceInfoHelper2.getWrappedDeviceInfo(application);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.fourthValue);
        JSONObject requestBody = DeviceInfoHelper2.wrapResult(params, DebugConfig.isDebugMode());
        JsonPostRequest2 request = new JsonPostRequest2(reqUrl, requestBody, succ, err);
        request.setShouldCache(true);
        RequestQueue2.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Despite its name, callBean is an int, sent as a number under one decoded key with the
     * device-signed URL.
     */
    public RequestHandle submitTypeCode(int callBean, Response.Listener<JSONObject> succ, Response.ErrorListener err) throws Exception {
        String rawUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reqUrl = DeviceInfoHelper2.buildSignatureString(DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugMode()), rawUrl, getServerUrl(), DebugConfig.isDebugMode());
        JSONObject params = DeviceInfoHelper2.getWrappedDeviceInfo(application);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean);
        JSONObject requestBody = DeviceInfoHelper2.wrapResult(params, DebugConfig.isDebugMode());
        JsonPostRequest2 request = new JsonPostRequest2(reqUrl, requestBody, succ, err);
        request.setShouldCache(true);
        RequestQueue2.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Sends the open id and user id from the AlipayAuthBean on a URL signed without a device
     * identifier.
     */
    public RequestHandle bindAlipayAccount(AlipayAuthBean callBean, Response.Listener<JSONObject> succ, Response.ErrorListener err) throws Exception {
        String reqUrl = DeviceInfoHelper2.buildSignedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerUrl(), DebugConfig.isDebugMode());
        JSONObject params = DeviceInfoHelper2.getWrappedDeviceInfo(application);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.aliOpenId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callBean.aliUserId);
        JSONObject requestBody = DeviceInfoHelper2.wrapResult(params, DebugConfig.isDebugMode());
        JsonPostRequest2 request = new JsonPostRequest2(reqUrl, requestBody, succ, err);
        request.setShouldCache(true);
        RequestQueue2.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Body holds the device info alone; the URL is signed without a device identifier.
     */
    public RequestHandle sendBasicRequest(Response.Listener<JSONObject> succ, Response.ErrorListener err) throws Exception {
        String reqUrl = DeviceInfoHelper2.buildSignedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerUrl(), DebugConfig.isDebugMode());
        JSONObject params = DeviceInfoHelper2.getWrappedDeviceInfo(application);
        JSONObject requestBody = DeviceInfoHelper2.wrapResult(params, DebugConfig.isDebugMode());
        JsonPostRequest2 request = new JsonPostRequest2(reqUrl, requestBody, succ, err);
        request.setShouldCache(true);
        RequestQueue2.addRequest(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Built the same way as sendBasicRequest: a URL signed without a device identifier and device
     * info alone as the body.
     */
    public RequestHandle sendHeartbeat(Response.Listener<JSONObject> succ, Response.ErrorListener err) throws Exception {
        String reqUrl = DeviceInfoHelper2.buildSignedValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerUrl(), DebugConfig.isDebugMode());
        JSONObject params = DeviceInfoHelper2.getWrappedDeviceInfo(application);
        JSONObject requestBody = DeviceInfoHelper2.wrapResult(params, DebugConfig.isDebugMode());
        JsonPostRequest2 request = new JsonPostRequest2(reqUrl, requestBody, succ, err);
        request.setShouldCache(true);
        RequestQueue2.addRequest(request);
        return RequestHandle.wrap(request);
    }
}
