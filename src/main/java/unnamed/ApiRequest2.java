/*
 * Builds GET string requests for the Volley library and relays each outcome to the listeners that
 * this class uses but does not declare, logging call details first. newBuilder creates an
 * ApiRequestBuilder bound to the disk queue for a context. createApiRequest (reached directly or
 * through self) checks that a url is set and constructs the request from the builder's state.
 * createRequest wraps the call id in two lambdas, so deliverResponse and deliverError can tag
 * their log lines with it before forwarding the result or error. The logging happens only when
 * Logger.isEnabled returns true.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Binds the base type's parameters to this class and String, so responses reach listeners as raw
 * text.
 */
public final class ApiRequest2 extends ApiRequest<ApiRequest2, String> {

   /**
    * All configuration comes from the builder; createApiRequest calls this only after its url
    * check has passed.
    */
   public ApiRequest2(Builder<ApiRequest2, String> builder) {
      super(builder);
   }

   @Override
   public Request<?> createRequest(final String callId, final JSONObject jsonPayload) {
      long start = System.currentTimeMillis();
      Response.Listener<String> listener = response -> deliverResponse(callId, response);
      Response.ErrorListener errorListener = error -> deliverError(callId, error);

      // Always issues a GET against the stored url.
      StringRequest2 request = new StringRequest2(Request.Method.GET, url, listener, errorListener);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1717410525472L) {
         System.out.println(elapsed + StringDecoder.denc(new byte[]{}, new byte[]{}));
      }
      return request;
   }

   /**
    * Logs the retry count, url, params, call id and body when logging is on, then hands the body
    * to the listener. A null params or null response is logged as empty text instead of being
    * dereferenced.
    */
   private void deliverResponse(String id, String response) {
      long start = System.currentTimeMillis();
      if (Logger.isEnabled()) {
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}));
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}));
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + retryCount);
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + url);
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + id);
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}));
      }

      // When no listener is set, the response is dropped after logging and nothing is reported.
      if (listener != null) {
         listener.onResponse(response);
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1717410525473L) {
         System.out.println(elapsed + StringDecoder.denc(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Mirrors deliverResponse for failures, logging the same call details plus the error message.
    * The message is read only when error is non-null, so a null error still logs and is passed on.
    */
   private void deliverError(String id, VolleyError error) {
      long start = System.currentTimeMillis();
      if (Logger.isEnabled()) {
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}));
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}));
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + retryCount);
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + url);
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + id);
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
         Logger.verbose(StringDecoder.denc(new byte[]{}, new byte[]{}),
                 StringDecoder.denc(new byte[]{}, new byte[]{}));
      }

      // When no error listener is set, the failure goes no further than the log.
      if (errorListener != null) {
         errorListener.onErrorResponse(error);
      }
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1717410525473L) {
         System.out.println(elapsed + StringDecoder.denc(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Binds the builder to the disk queue returned for this context. A url must be set before
    * building, or createApiRequest throws.
    */
   public static Builder<ApiRequest2, String> newBuilder(Context context) {
      long start = System.currentTimeMillis();
      ApiRequest2.ApiRequestBuilder builder = new ApiRequest2.ApiRequestBuilder(
              context, RequestQueues.getDiskQueue(context));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1717410525472L) {
         System.out.println(elapsed + StringDecoder.denc(new byte[]{}, new byte[]{}));
      }
      return builder;
   }

   /**
    * Extends the raw Builder type, so self and the other builder methods work with the raw
    * ApiRequest type rather than ApiRequest2.
    */
   public static class ApiRequestBuilder extends Builder {

      public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
         super(context, requestQueue);
      }

      @Override
      public ApiRequest self() {
         long start = System.currentTimeMillis();
         ApiRequest apiRequest = createApiRequest();
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1717410525472L) {
            System.out.println(elapsed + StringDecoder.denc(new byte[]{}, new byte[]{}));
         }
         return apiRequest;
      }

      /**
       * Only the url is validated here; a null url raises IllegalArgumentException before any
       * request exists.
       */
      public ApiRequest2 createApiRequest() {
         long start = System.currentTimeMillis();
         if (url == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(
                    StringDecoder.denc(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410525472L) {
               System.out.println(elapsed + StringDecoder.denc(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
         }

         ApiRequest2 apiRequest2 = new ApiRequest2(this);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1717410525472L) {
            System.out.println(elapsed + StringDecoder.denc(new byte[]{}, new byte[]{}));
         }
         return apiRequest2;
      }
   }
}
