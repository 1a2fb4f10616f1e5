/*
 * Builds Volley requests that send JSON parameters encoded with Convert, read back a text body
 * that may also be decoded, and hand it back as a JSONObject. newBuilder returns a
 * JsonObjectRequestBuilder tied to the disk request queue, and its build checks the URL before
 * making a JsonObjectRequest. createRequest wraps that request's settings in a
 * JsonResponseRequest. Response bytes become a String in parseNetworkResponse. deliverResponse
 * then passes that String to parseResponse, which compares an integer field with expectedStatus
 * and hands either a data string or a YGServerError to the parent class. deliverSuccess and
 * deliverError log the details when Logger is enabled and then call the outer listeners.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectRequest extends ApiRequest<JsonObjectRequest, JSONObject> {

	public JsonObjectRequest(Builder<JsonObjectRequest, JSONObject> builder) {
		super(builder);
		// Fixes the method value at 0, which is Volley's GET code, whatever the builder held.
		method = 0;
	}

	@Override
	public Request<?> createRequest(final String uid, JSONObject params) {
		long starts = System.currentTimeMillis();
		// Both lambdas capture uid, so each result reaches deliverSuccess or deliverError still
		// paired with the id of the call that made it.
		Response.Listener<JSONObject> listener = (JSONObject jsonObject) -> deliverSuccess(uid, jsonObject);
		Response.ErrorListener errorListener = (VolleyError error) -> deliverError(uid, error);
		Request<String> request = new JsonResponseRequest(retryCount, url, params, uid, shouldCache, listener, errorListener, method);
		if (retryPolicy != null) {
			request.setRetryPolicy(retryPolicy);
		} else {
			// Without a configured policy: a 10000 ms first timeout, one retry, and a backoff
			// multiplier of 1.0. Volley then grows the timeout to 10000 + 10000 × 1.0 = 20000 ms
			// for that retry.
			request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
		}

		if (Logger.isEnabled()) {
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + retryCount);
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url);
			// When paramArray is set, it is logged instead of params.
			if (paramArray != null) {
				Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + paramArray.toString());
			} else {
				Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
			}
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + uid);
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		// The elapsed milliseconds are printed only when they pass the fixed threshold; the same
		// timing pattern repeats in the methods below.
		long ends = System.currentTimeMillis();
		long delay = ends - starts;
		if (delay > 1717410525478L) {
			System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return request;
	}

	/**
	 * 分发请求最终的返回结果
	 */
	private void deliverSuccess(String uid, JSONObject jsonObject) {
		long starts = System.currentTimeMillis();
		if (Logger.isEnabled()) {
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + retryCount);
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url);
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + uid);
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		// The listener is optional, so a request with no listener still completes and logs without
		// failing.
		if (listener != null) {
			listener.onResponse(jsonObject);
		}
		long ends = System.currentTimeMillis();
		long delay = ends - starts;
		if (delay > 1717410525478L) {
			System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Mirrors deliverSuccess for failures and logs only the error message, not its stack.
	 */
	private void deliverError(String uid, VolleyError error) {
		long starts = System.currentTimeMillis();
		if (Logger.isEnabled()) {
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + retryCount);
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url);
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + uid);
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
			Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		if (errorListener != null) {
			errorListener.onErrorResponse(error);
		}
		long ends = System.currentTimeMillis();
		long delay = ends - starts;
		if (delay > 1717410525478L) {
			System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * Every builder made here targets the disk-backed queue that RequestQueues returns for this
	 * context.
	 */
	public static Builder<JsonObjectRequest, JSONObject> newBuilder(Context context) {
		long starts = System.currentTimeMillis();
		Builder<JsonObjectRequest, JSONObject> builder = new JsonObjectRequestBuilder(context, RequestQueues.getDiskQueue(context));
		long ends = System.currentTimeMillis();
		long delay = ends - starts;
		if (delay > 1717410525478L) {
			System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return builder;
	}


	public static class JsonResponseRequest extends BaseRequest2 {
		public static final int OK_CODE = 0;

		/**
		 * Defaults to OK_CODE, so a response whose status field reads 0 counts as success unless
		 * another value is passed in.
		 */
		private int expectedStatus = OK_CODE;
		/**
		 * Starts as the key string, possibly with one field removed, and getHeaders sends it as a
		 * header value.
		 */
		private String jsonBody;
		/**
		 * When true, parseNetworkResponse runs the body through Convert.decode before parsing.
		 */
		private boolean encoded;

		public JsonResponseRequest(int method, String url, JSONObject encodedContent, String key, boolean encoded, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int expectedStatus) {
				// The request body is the encoded text of encodedContent, so encodedContent must
				// not be null. The success lambda turns the unwrapped data string into a
				// JSONObject.
				super(method, url, Convert.encode(encodedContent.toString()), response -> {
						long starts = System.currentTimeMillis();
					if (listener != null) {
						try {
							listener.onResponse(new JSONObject((String) response));
						} catch (JSONException e) {
							// A data string that is not valid JSON goes to the error listener as a
							// VolleyError, and that listener is called without a null check.
							errorListener.onErrorResponse(new VolleyError(e));
						}
					}

						long ends = System.currentTimeMillis();
						long delay = ends - starts;
						if (delay > 1717410525477L) {
							System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
						}


				}, errorListener);
			this.encoded = encoded;
			if (Logger.isEnabled()) {
				Logger.verbose(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + Convert.encode(encodedContent.toString()));
			}
			this.expectedStatus = expectedStatus;
			this.jsonBody = key;
			// If key parses as JSON and has the named field, that field is removed before the
			// header is built. If key is not JSON, the catch keeps the raw key as the header
			// value.
			try {
				JSONObject jsonObject = new JSONObject(key);
				if (jsonObject.has(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
					jsonObject.remove(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
					this.jsonBody = jsonObject.toString();
				}
			} catch (JSONException e) {
			}
		}

		public void parseResponse(String response) {
			long starts = System.currentTimeMillis();
			Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + response);

			// A null body is not parsed; a fixed string is delivered in its place.
			if (response == null) {
				super.deliverResponse(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
				long ends = System.currentTimeMillis();
				long delay = ends - starts;
				if (delay > 1717410525477L) {
					System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
				}
				return;
			}

			try {
				JSONObject jsonObject = new JSONObject(response);
				int code = jsonObject.optInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
				// With the default expectedStatus of 0, a status of 0 delivers the data field. A
				// status of, say, 5 delivers a YGServerError with error code 5 and the message
				// field.
				if (code == expectedStatus) {
					String data = jsonObject.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
					// An empty data field, or one equal to a fixed string, is replaced by a fixed
					// string before delivery.
					if (data == null || IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
						super.deliverResponse(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
					} else {
						super.deliverResponse(data);
					}
				} else {
					String message = jsonObject.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
					YGServerError error = new YGServerError();
					error.setErrorCode(code);
					error.setMessage(message);
					super.deliverError(error);
				}
			} catch (Exception e) {
				if (Logger.isEnabled()) {
					e.printStackTrace();
				}
				ParseError error = new ParseError(e);
				error.setStackTrace(e.getStackTrace());
				super.deliverError(error);
			}

			long ends = System.currentTimeMillis();
			long delay = ends - starts;
			if (delay > 1717410525477L) {
				System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			}
		}


		@Override
		public String getBodyContentType() {
			long starts = System.currentTimeMillis();
			// The content type is a fixed string.
			String s = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

			long ends = System.currentTimeMillis();
			long delay = ends - starts;
			if (delay > 1717410525477L) {
				System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			}
			return s;
		}

		@Override
		public Response<String> parseNetworkResponse(NetworkResponse response) {
			long starts = System.currentTimeMillis();
			try {
				String jsonString;
				// If decoding returns null for a non-empty body, the raw text is used instead. An
				// empty body whose decode returns null stays null.
				if (encoded) {
					jsonString = Convert.decode(new String(response.data));
					if (response.data.length > 0 && jsonString == null) {
						jsonString = new String(response.data);

					}
				} else {
					jsonString = new String(response.data);
				}
				// Parsing the cache headers lets Volley cache or expire the response as its HTTP
				// headers say.
				Response<String> result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
				long ends = System.currentTimeMillis();
				long delay = ends - starts;
				if (delay > 1717410525477L) {
					System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
				}
				return result;
			} catch (Exception e) {
				Response<String> result = Response.error(new ParseError(e));
				long ends = System.currentTimeMillis();
				long delay = ends - starts;
				if (delay > 1717410525477L) {
					System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
				}
				return result;
			}
		}

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			long starts = System.currentTimeMillis();
			// A non-empty jsonBody yields a map holding only that one header, so the parent's
			// headers are dropped in that case.
			if (!TextUtils.isEmpty(jsonBody)) {
				Map<String, String> headers = new HashMap<>();
				headers.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), jsonBody);
				long ends = System.currentTimeMillis();
				long delay = ends - starts;
				if (delay > 1717410525477L) {
					System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
				}
				return headers;
			}
			Map<String, String> headers = super.getHeaders();

			long ends = System.currentTimeMillis();
			long delay = ends - starts;
			if (delay > 1717410525477L) {
				System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			}
			return headers;
		}


		@Override
		public void deliverResponse(Object response) {
			long starts = System.currentTimeMillis();
			// Every response reaching this method must be a String, or the cast throws
			// ClassCastException.
			parseResponse((String) response);

			long ends = System.currentTimeMillis();
			long delay = ends - starts;
			if (delay > 1717410525477L) {
				System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			}
		}


	}

	public static class JsonObjectRequestBuilder extends Builder {
		public JsonObjectRequestBuilder(Context context, RequestQueue requestQueue) {
			super(context, requestQueue);
		}

		@Override
		public ApiRequest self() {
			long starts = System.currentTimeMillis();
			JsonObjectRequest build = build();

			long ends = System.currentTimeMillis();
			long delay = ends - starts;
			if (delay > 1717410525477L) {
				System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
			}
			return build;
		}

		public JsonObjectRequest build() {
			long starts = System.currentTimeMillis();
			// Defaults params to an empty JSONObject.
			if (params == null) {
				params = new JSONObject();
			}
			// A missing URL fails here with an IllegalArgumentException, before any request object
			// exists.
			if (url == null) {
				IllegalArgumentException argumentException = new IllegalArgumentException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

				long ends = System.currentTimeMillis();
				long delay = ends - starts;
				if (delay > 1717410525477L) {
					System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
				}
				throw argumentException;
			} else {
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(this);
				long ends = System.currentTimeMillis();
				long delay = ends - starts;
				if (delay > 1717410525477L) {
					System.out.println(delay + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
				}
				return jsonObjectRequest;
			}
		}
	}

}
