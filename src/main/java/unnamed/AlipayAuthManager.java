/*
 * Wraps the Alipay SDK for sign-in and payment, reporting each step as an event through
 * SdkBootstrap. Sign-in runs startAuthorization, then fetchAuthInfo, the server fetch,
 * handleLoginResponse, runAuthAsync and runAuth, then onAuthSuccess or onAuthFailure; guests skip
 * straight to completion. Payment runs startPayment, runPayment, the listener, and for non-success
 * results handleAuthResponse. The blocking SDK calls run on TaskExecutor, and their results are
 * handed to the main thread before any callback fires. attach must run first because it creates
 * requestHelper, which every server call shares; lastRequestTime throttles sign-in fetches.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthManager extends BaseSdkApp implements AuthService {

    /**
     * Tag used only by fetchAuthInfo when it drops a throttled request.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created in attach; fetchAuthInfo, handleAuthResponse and runAuth (through getRequestHelper)
     * all dereference it, so using them before attach fails with a null pointer.
     */
    private ReportRequest requestHelper;

    /**
     * Parses jsonStr, reads a nested object and its code field, and posts the raw string with
     * codeModel to the server only when the code differs from the fixed value. A null or empty
     * string posts nothing. Malformed JSON or a missing key throws JSONException, which is
     * printed, and then nothing is posted either.
     */
    private void handleAuthResponse(String jsonStr, final String codeModel) {
        long receiveTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONObject alipayResponse = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String code = alipayResponse.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    requestHelper.postData(jsonStr, codeModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs on a TaskExecutor thread, posted there by startPayment, because payV2 blocks until the
     * payment flow ends. Class.forName checks that the SDK class is present. When it is missing,
     * error 501 goes to the listener on this worker thread rather than the main thread.
     */
    private void runPayment(final Activity activity, final String orderString, final AdEventListener listener, final String codeModel) {
        long receiveTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final PayTask alipay = new PayTask(activity);
            final Map<String, String> result = alipay.payV2(orderString, true);
            // Hands the result to the main thread so every listener callback from a completed
            // payV2 runs on the UI thread.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long taskStart = System.currentTimeMillis();
                    if (result != null) {
                        String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String resultMessage = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A status equal to the fixed success value calls onAdLoaded. Any other
                        // status is parsed as the error code: for example "6001" gives
                        // onError(6001, message). A null or non-numeric status throws in parseInt
                        // and becomes error 500 instead.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            listener.onAdLoaded();
                        } else {
                            try {
                                int code = Integer.parseInt(resultStatus);
                                listener.onError(code, resultMessage);
                            } catch (Exception e) {
                                listener.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            //赋值下参数给服务器验证
                            try {
                                // Sends one entry of the result map to handleAuthResponse for
                                // server-side checking. Any exception here is swallowed, since the
                                // listener has already been told of the error.
                                dispatchAuthResponse(AlipayAuthManager.this, result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), codeModel);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        //非正常结果
                        listener.onError(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1717410525268L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            listener.onError(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds the auth-result event. The success flag and message are always set; userId and
     * codeModel are added only when non-empty. If put throws, the trace is printed and whatever
     * params were already set are still reported.
     */
    private void postAuthResult(boolean success, String message, String userId, String codeModel) {
        long receiveTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(userId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(codeModel)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs on a TaskExecutor thread via runAuthAsync, because authV2 blocks. It first reports
     * status 1 with one of two messages, chosen by whether a market URI resolves. The auth result
     * is then handled on the main thread.
     */
    private void runAuth(final Activity activity, String authInfo, final ResultCallback14 callback) {
        long receiveTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AppUtils2.canResolveMarketUri(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            final AuthTask authTask = new AuthTask(activity);
            final Map<String, String> result = authTask.authV2(authInfo, true);
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long taskStart = System.currentTimeMillis();
                    // TrackingParams wraps the SDK result map. getSourceId supplies the status
                    // that decides success, while getClickId, getAdId and getReferrer supply the
                    // other fields used below.
                    TrackingParams info = new TrackingParams(result, true);
                    String openId = info.getSourceId();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + openId);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(openId)) {
                        String codeModel = info.getClickId();
                        String userId = info.getAdId();
                        // Status 2 is reported before the server call. The server reply then goes
                        // to onAuthSuccess, and a Volley error goes to onAuthFailure.
                        postStatus(AlipayAuthManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), userId, codeModel);
                        getRequestHelper(AlipayAuthManager.this).postJsonWithCallback(codeModel, userId, object -> onAuthSuccess(userId, callback, codeModel, object), e -> onAuthFailure(callback, userId, codeModel, e));
                    } else {
                        //返回失败信息
                        String subcode = info.getReferrer();
                        // The formatted status and sub-code go only into the status-3 report; the
                        // callback gets a fixed prefix plus the status.
                        String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), openId, subcode);
                        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + openId);
                        postStatus(AlipayAuthManager.this, 3, message, null, null);
                    }
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1717410525269L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // When the SDK class is missing, the callback error and the status-3 report are still
            // delivered on the main thread, matching the normal path.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long taskStart = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onError(message);
                    //上报一下
                    postStatus(AlipayAuthManager.this, 3, message, null, null);
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1717410525269L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
	/**
	 * Time in milliseconds of the last fetch that fetchAuthInfo let through; 0 means none yet.
	 */
	private long lastRequestTime;


    /**
     * Builds the error from a fixed prefix plus the Volley error text. It then logs it, fails the
     * callback, and reports a failed auth result with the same userId and codeModel.
     */
    private void onAuthFailure(ResultCallback14 callback, String userId, String codeModel, VolleyError e) {
        long receiveTime = System.currentTimeMillis();
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        callback.onError(errorMsg);
        dispatchAuthResult(this, false, errorMsg, userId, codeModel);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops calls made within 1000 ms of the last accepted one. For example, an accepted call at
     * t=5000 means a call at t=5600 (600 < 1000) is dropped, while one at t=6200 goes through. A
     * dropped call only logs and never invokes the callback.
     */
    private void fetchAuthInfo(final Activity activity, final boolean scopeDetailed, final ResultCallback14 callback) {
        long receiveTime = System.currentTimeMillis();
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 1000) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - receiveTime;
            if (elapsed > 1717410525269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The timestamp is set before the request starts, so repeats are dropped even while the
        // first fetch is still in flight.
        lastRequestTime = System.currentTimeMillis();
        // The fetched JSON goes to handleLoginResponse with the original arguments; a fetch error
        // goes to reportError.
        requestHelper.fetchData(object -> handleLoginResponse(scopeDetailed, activity, callback, object), e -> reportError(callback, e));

        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder so the anonymous Runnables in runAuth can reach the private reportStatus.
     */
    public static void postStatus(AlipayAuthManager authManager, int status, String message, String userId, String codeModel) {
        long receiveTime = System.currentTimeMillis();
        authManager.reportStatus(status, message, userId, codeModel);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores userId as the token in UserService, completes the callback with an UpdateTag carrying
     * userId, then logs and reports a successful auth result.
     */
    private void onAuthSuccess(String userId, ResultCallback14 callback, String codeModel, JSONObject object) {
        long receiveTime = System.currentTimeMillis();
        ModuleManager.getModule(UserService.class).setToken(userId);
        UpdateTag result = new UpdateTag();
        result.setTag(userId);
        callback.onComplete(result);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        dispatchAuthResult(this, true, message, userId, codeModel);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the Volley error with a fixed message before failing the callback and reporting
     * status 3.
     */
    private void reportError(ResultCallback14 callback, VolleyError e) {
        long receiveTime = System.currentTimeMillis();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        reportFailure(message, callback);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
	
	
	
	    /**
	     * Fails the callback first, then reports status 3 with the same message.
	     */
	    private void reportFailure(String message, ResultCallback14 callback) {
        long receiveTime = System.currentTimeMillis();
        callback.onError(message);
        reportStatus(3, message, null, null);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a status event with status, message and one fixed entry, and adds userId and
     * codeModel only when non-empty. Status 1 is used at start, 2 when the SDK reports success,
     * and 3 on failures. A JSONException is printed and the event is still sent.
     */
    private void reportStatus(int status, String message, String userId, String codeModel) {
        long receiveTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(codeModel)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that runAuth's Runnable uses to reach requestHelper.
     */
    public static ReportRequest getRequestHelper(AlipayAuthManager manager) {
        long receiveTime = System.currentTimeMillis();
        ReportRequest helper = manager.requestHelper;
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return helper;
    }
	
	/**
	 * Moves runAuth off the caller's thread so the blocking authV2 call does not run there.
	 */
	private void runAuthAsync(final Activity activity, final String authInfo, final ResultCallback14 callback) {
        long receiveTime = System.currentTimeMillis();
        TaskExecutor.post(() -> runAuth(activity, authInfo, callback));
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
	
	/**
	 * Static forwarder used by runPayment's Runnable to reach the private handleAuthResponse.
	 */
	public static void dispatchAuthResponse(AlipayAuthManager alipayAuthManager, String jsonStr, String openSourceTag) {
        long receiveTime = System.currentTimeMillis();
        alipayAuthManager.handleAuthResponse(jsonStr, openSourceTag);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
	
	/**
	 * Static forwarder used by onAuthSuccess and onAuthFailure to send the auth-result event.
	 */
	public static void dispatchAuthResult(AlipayAuthManager alipayAuthManager, boolean success, String message, String userId, String codeModel) {
        long receiveTime = System.currentTimeMillis();
        alipayAuthManager.postAuthResult(success, message, userId, codeModel);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Expects the server reply to hold a Base64 value under a fixed key and decodes it with
     * Base64Cipher. If the decoded string lacks a fixed marker, one of two suffixes is appended,
     * chosen by scopeDetailed. The result becomes the authInfo for runAuthAsync.
     */
    private void handleLoginResponse(boolean scopeDetailed, final Activity activity, final ResultCallback14 callback, JSONObject object) {
        long receiveTime = System.currentTimeMillis();
        try {
            String authDetail;
            if (object != null && object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                //获取的参数需要先解码
                authDetail = Base64Cipher.decryptFromBase64(object.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (!authDetail.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (scopeDetailed) {
                        authDetail = authDetail + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        authDetail = authDetail + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                runAuthAsync(activity, authDetail, callback);
            } else {
                // A null reply or a missing key fails the callback with a fixed message; getString
                // throwing takes the catch path, which does the same.
                reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startAuthorization(Activity activity, boolean scopeDetailed, ResultCallback14 callback) {
        long receiveTime = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        // Guests are completed at once with the Ali user id already stored in UserService, and a
        // successful auth result is reported. No server fetch or SDK call is made on this path.
        if (userService.isGuest()) {
            postAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            UpdateTag result = new UpdateTag();
            result.setTag(userService.getUserInfo().getAliUserId());
            callback.onComplete(result);
            long elapsed = System.currentTimeMillis() - receiveTime;
            if (elapsed > 1717410525269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // All other users go through the throttled server fetch.
        fetchAuthInfo(activity, scopeDetailed, callback);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an activity for the URL with a fixed action. FLAG_ACTIVITY_NEW_TASK lets ctx be a
     * non-Activity context such as the Application.
     */
    @Override
    public void openUrl(Context ctx, String url) {
        long receiveTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Application base) {
        long receiveTime = System.currentTimeMillis();
        // super.attach runs before requestHelper is built from the inherited application field.
        super.attach(base);
        requestHelper = new ReportRequest(application);
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns immediately; payment runs on TaskExecutor, and every outcome arrives through the
     * listener.
     */
    @Override
    public void startPayment(Activity activity, final String orderString, final String codeModel, final AdEventListener listener) {
        long receiveTime = System.currentTimeMillis();
        TaskExecutor.post(() -> runPayment(activity,orderString,listener, codeModel));
        long elapsed = System.currentTimeMillis() - receiveTime;
        if (elapsed > 1717410525269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
	
}
