/*
 * Sends event records and configuration queries to a server through the request classes it
 * extends. One shared instance, created lazily by the nested holder, is reached through
 * getInstance. Both requests turn a path into a full address with getUrl, which passes the network
 * operator, the getFunName value and the path to DeviceInfoHelper.generateSignature. uploadEvent
 * only logs the outcome, while queryConfig hands an inner JSON object or a VolleyError to the
 * caller's listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传工具
 */
public class StatReporter extends BaseRequest {

	/**
	 * The base request is tied to the application from SdkBootstrap; the constructor is public, so
	 * instances other than the shared one can still be made.
	 */
	public StatReporter() {
		super(SdkBootstrap.getApplication());
	}

	/**
	 * Reading the holder's field loads the holder class on the first call only, and the JVM runs
	 * that initialization once even when several threads call at the same time.
	 */
	public static StatReporter getInstance() {
		long startTime = System.currentTimeMillis();
		StatReporter reporter = InstanceHolder.getInstance();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525100L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return reporter;
	}

	public static class InstanceHolder {
		private static final StatReporter instance = new StatReporter();

		private InstanceHolder() {
		}

		public static StatReporter getInstance() {
			long startTime = System.currentTimeMillis();
			StatReporter reporter = instance;
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717410525099L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return reporter;
		}
	}

	@Override
	public String getFunName() {
		long startTime = System.currentTimeMillis();
		String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525100L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return funName;
	}

	@Override
	public String getUrl(String url) {
		long startTime = System.currentTimeMillis();
		String fullUrl = DeviceInfoHelper.generateSignature(DeviceInfoHelper.getNetworkOperator(), getFunName(), url);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525100L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return fullUrl;
	}

	/**
	 * 上传事件到服务器
	 */
	public void uploadEvent(String eventName, String eventType, String eventContent) {
		long startTime = System.currentTimeMillis();
		// With a restricted app config nothing is sent and the method returns at once.
		if (SdkBootstrap.getAppConfig().isRestricted()) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717410525100L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			JSONObject body = new JSONObject();
			body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
			// The type field is added only when eventType is non-empty; the name and content
			// fields are put without a check.
			if (!TextUtils.isEmpty(eventType)) {
				body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
			}
			body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventContent);
			// The listeners only log, so the caller gets no signal of success or failure; one
			// retry is configured.
			requestBuilder().setUrl(url)
					.setParams(body)
					.setListener(response -> {
						long callbackStart = System.currentTimeMillis();
						Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
						long callbackElapsed = System.currentTimeMillis() - callbackStart;
						if (callbackElapsed > 1717410525100L) {
							System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					})
					.setErrorListener(error -> {
						long callbackStart = System.currentTimeMillis();
						// A null error message is turned into the text null by string
						// concatenation.
						Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
						long callbackElapsed = System.currentTimeMillis() - callbackStart;
						if (callbackElapsed > 1717410525100L) {
							System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					})
					.setRetryCount(1)
					.self()
					.execute();
		} catch (Exception e) {
			// Exceptions while building the body or the request are printed here instead of
			// reaching the caller.
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525100L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 从服务器获取配置项
	 */
	public void queryConfig(String cacheKey, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		// Both listeners are invoked without null checks, so callers must pass non-null ones.
		long startTime = System.currentTimeMillis();
		// The app id falls back to the app channel when the id is null or empty.
		String appId = TextUtils.isEmpty(SdkBootstrap.getAppId()) ? SdkBootstrap.getAppChannel() : SdkBootstrap.getAppId();
		// The path is a fixed prefix, the app key, a second fixed string and the app id, in that
		// order.
		String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getAppConfig().getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId;
		// cacheKey is appended after another fixed string only when it is non-empty.
		if (!TextUtils.isEmpty(cacheKey)) {
			path += StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey;
		}
		ApiRequest2.newBuilder(SdkBootstrap.getApplication())
				.setUrl(getUrl(path))
				.setListener(response -> {
					long callbackStart = System.currentTimeMillis();
					try {
						// The raw response is text; only the object nested under a fixed key
						// reaches successListener.
						JSONObject data = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
						// A missing or non-object value, and a response that is not valid JSON,
						// both become a VolleyError, so each response ends in one of the two
						// caller listeners.
						if (data != null) {
							successListener.onResponse(data);
						} else {
							errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
						}
					} catch (JSONException e) {
						errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
					}
					long callbackElapsed = System.currentTimeMillis() - callbackStart;
					if (callbackElapsed > 1717410525100L) {
						System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				})
				.setErrorListener(error -> {
					long callbackStart = System.currentTimeMillis();
					// Transport errors are passed through unchanged.
					errorListener.onErrorResponse(error);
					long callbackElapsed = System.currentTimeMillis() - callbackStart;
					if (callbackElapsed > 1717410525100L) {
						System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				})
				.self().execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525100L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
