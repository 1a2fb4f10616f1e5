/*
 * Sends a protobuf message to a URL as the body of a Volley POST and decodes the reply into the
 * caller's message type T. The Builder collects the outgoing message, a prototype of the reply
 * type and a raw-data flag, and buildRequest turns them into a ProtobufRequest. For each attempt,
 * createRequest makes a ProtobufResponseRequest that sends the token as a header and keeps the
 * reply as raw bytes until delivery. The reply is then decoded either directly or out of a
 * NetProtobuf.Response envelope, where code 0 means success. Results and errors pass back through
 * the outer deliverResponse and deliverError, which log them and call the listeners held by
 * ApiRequest.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 以 Protobuf 格式收发数据的接口请求
 */

public class ProtobufRequest<T extends Message> extends ApiRequest<ProtobufRequest<T>, T> {

    /**
     * The message serialized as the outgoing body. It is filled from the builder's responseMessage
     * and may be null.
     */
    private final Message request;

    /**
     * An instance of the expected reply type, taken from the builder's requestMessage. Only its
     * newBuilderForType is used, to decode replies.
     */
    private final T prototype;

    /**
     * Passed to the inner request as rawData. When true, the reply bytes are decoded directly as
     * T, with no NetProtobuf.Response envelope.
     */
    private boolean shouldCache;

    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        // The mapping goes by the builder's accessors: the response-named message becomes the body
        // that is sent, and the request-named message becomes the reply prototype.
        this.request = Builder.getResponseMessage(builder);
        this.prototype = (T) Builder.getRequestMessage(builder);
        this.shouldCache = Builder.isShouldCache(builder);
        // Overrides whatever method the base builder set, so every request built here goes out as
        // POST.
        this.method = ProtobufResponseRequest.DEFAULT_METHOD;
    }

    /**
     * The only way shown to get a Builder, since its constructor is private. The argument becomes
     * the reply prototype, and the builder is tied to the disk queue from RequestQueues.
     */
    public static <T extends Message> Builder<T> builder(Context context, T responseMessage) {
        // Elapsed milliseconds are compared against a fixed constant and printed only when larger.
        // The same pattern wraps most methods below and never changes what they return.
        long startTime = System.currentTimeMillis();
        Builder<T> result = Builder.withRequestMessage(new Builder<>(context, RequestQueues.getDiskQueue(context)), responseMessage);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1717410525482L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a fresh Volley request for one attempt with the given token. It does not enqueue it.
     * Each call makes new callbacks bound to curToken, so the outer deliver methods log the token
     * that was actually used.
     */
    @Override
    public Request<?> createRequest(final String curToken, final JSONObject deviceParams) {

        final long startTime = System.currentTimeMillis();

        // These callbacks route the inner request's outcome back through this object's logging and
        // listener dispatch, instead of calling the caller's listeners directly.
        final Response.Listener<T> successListener = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                ProtobufRequest.this.deliverResponse(curToken, response);
            }
        };
        final Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProtobufRequest.this.deliverError(curToken, error);
            }
        };

        // curToken becomes the auth header value, and shouldCache fills the rawData slot.
        Request<byte[]> request
                = new ProtobufResponseRequest<>(
                method, url, curToken, this.request, this.prototype, shouldCache, successListener, errorListener);

        // The default DefaultRetryPolicy(10000, 1, 1.0F) allows one retry. The first attempt times
        // out after 10000 ms, and Volley adds timeout times multiplier, so the retry waits 10000 +
        // 10000 = 20000 ms.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }

        // Trace of the outgoing request. When paramArray is set it is logged in place of the
        // protobuf body printed as JSON. With logging off, no JSON printing happens at all.
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            if (paramArray != null) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.request != null ? new JsonFormat().printToString(this.request) : ""));
            }

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + curToken);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717410525482L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 请求成功回调
     */
    private void deliverResponse(String curToken, Message response) {
        // Runs on Volley's delivery thread after the inner request has decoded the reply. It logs
        // the exchange, then hands the message to the listener held by ApiRequest.
        final long startTime = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.request != null ? new JsonFormat().printToString(this.request) : ""));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + curToken);
            // The reply is printed as JSON unless it is null or its simple class name equals one
            // of two excluded names. In those cases a fixed line is logged instead.
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            } else {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The base class stores the listener without its type, hence the raw cast. A null listener
        // means the decoded reply is dropped after logging.
        if (this.listener != null) {
            ((Response.Listener) this.listener).onResponse(response);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717410525482L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求失败回调
     */
    private void deliverError(String curToken, VolleyError error) {
        // Counterpart of deliverResponse for failures, which also logs the error message. The
        // error may be a Volley network error, a ParseError or a YGServerError made by the inner
        // request.
        final long startTime = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.request != null ? new JsonFormat().printToString(this.request) : ""));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + curToken);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no errorListener, the failure ends after logging.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717410525482L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley request that passes the raw body bytes through the network thread and decodes them
     * only at delivery. Because of that, decoding failures and non-zero server codes reach the
     * ErrorListener from deliverResponse, not from parseNetworkResponse.
     */
    public static class ProtobufResponseRequest<T extends Message> extends Request<byte[]> {


        public static final int DEFAULT_METHOD = Request.Method.POST;
        /**
         * Guards the read of listener in deliverParsed.
         */
        private final Object lock = new Object();
        private final MessageLite requestBody;
        private final String authHeader;
        private final Response.Listener<T> listener;

        private final T prototype;

        /**
         * True means the reply body is the target message itself. False means it is wrapped in
         * NetProtobuf.Response and must carry code 0.
         */
        private final boolean rawData;

        public ProtobufResponseRequest(
                int method,
                String url,
                String authHeader,
                MessageLite requestBody,
                T prototype,
                boolean rawData,
                Response.Listener<T> listener,
                @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authHeader = authHeader;
            this.requestBody = requestBody;
            this.listener = listener;
            this.prototype = prototype;
            this.rawData = rawData;
        }

        /**
         * Keeps the body bytes unchanged and attaches a cache entry derived from the response
         * headers. Any exception here becomes a ParseError before delivery.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {

            long startTime = System.currentTimeMillis();

            try {
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            } finally {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1717410525482L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Volley calls this on the delivery thread with the bytes from parseNetworkResponse. All
         * decoding and dispatch happen in handleResponse.
         */
        @Override
        public void deliverResponse(byte[] objectResponse) {

            long startTime = System.currentTimeMillis();

            handleResponse(objectResponse);

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525482L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Serializes the request message anew on each call. With no message it returns null, and
         * Volley then writes no body.
         */
        @Override
        public byte[] getBody() {

            long startTime = System.currentTimeMillis();

            if (this.requestBody != null) {
                byte[] data = this.requestBody.toByteArray();

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1717410525482L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return data;
            }

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525482L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        /**
         * The content type is a fixed decoded string in place of Volley's default.
         */
        @Override
        public String getBodyContentType() {

            long startTime = System.currentTimeMillis();

            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525482L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return contentType;
        }

        /**
         * Decodes data into a new T built from the prototype's type and passes it to the listener.
         * The listener is snapshotted under the lock. When it is null the bytes are never decoded,
         * so malformed data raises no error in that case. Decode or build failures propagate to
         * handleResponse.
         */
        private void deliverParsed(ByteString data) throws InvalidProtocolBufferException {

            long startTime = System.currentTimeMillis();

            Response.Listener<T> listener;
            synchronized (this.lock) {
                listener = this.listener;
            }
            if (listener != null) {
                listener.onResponse(
                        (T) prototype.newBuilderForType().mergeFrom(data).build());
            }

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525482L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Shared decoding path for a reply body. Every failure ends in this request's
         * deliverError, which Volley routes to the ErrorListener given to the constructor.
         */
        public void handleResponse(byte[] responseBody) {

            long startTime = System.currentTimeMillis();

            try {
                // rawData 时响应体本身就是目标消息，否则外层包着 NetProtobuf.Response
                if (this.rawData) {
                    deliverParsed(ByteString.copyFrom(responseBody));
                } else {
                    final NetProtobuf.Response message
                            = NetProtobuf.Response.parseFrom(responseBody);

                    if (Logger.isEnabled()) {
                        // Size guard for logging. maxLength is the envelope's data size divided by
                        // 1000 with integer division. For example, 7999 bytes gives 7 and the
                        // envelope is printed in full as JSON, while 8000 bytes gives 8 and only
                        // that count is logged.
                        int LOG_MAX_LENGTH = 1000;
                        int maxLength = message.getData().size() / LOG_MAX_LENGTH;
                        if (maxLength <= 7) {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(message));
                        } else {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLength + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Code 0 marks success, and the inner data bytes are decoded as T. Any other
                    // code becomes a YGServerError carrying the server's code and msg, and the
                    // data is not decoded.
                    if (message.getCode() == 0) {
                        deliverParsed(message.getData());
                    } else {
                        YGServerError yxsError = new YGServerError();
                        yxsError.setErrorCode(message.getCode());
                        yxsError.setMessage(message.getMsg());

                        this.deliverError(yxsError);
                    }
                }
            } catch (Throwable ex) {
                // Throwable is caught, so exceptions thrown by the success listener inside
                // deliverParsed are also turned into a ParseError and delivered as an error,
                // alongside real parse failures.
                if (Logger.isEnabled()) {
                    ex.printStackTrace();
                }
                ParseError parseError = new ParseError(ex);
                // Copies the original stack trace, so the ParseError points at where the failure
                // happened rather than at this line.
                parseError.setStackTrace(ex.getStackTrace());
                this.deliverError(parseError);
            }

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525482L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * A non-empty token yields a map holding only the auth header, under a fixed decoded name.
         * Null and empty tokens both fall to super.getHeaders, Volley's default headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            long startTime = System.currentTimeMillis();

            if (!TextUtils.isEmpty(this.authHeader)) {

                Map<String, String> header = new HashMap<>();
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authHeader);

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1717410525482L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return header;
            } else {

                Map<String, String> header = super.getHeaders();

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1717410525482L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return header;
            }
        }

    }

    /**
     * Collects the body message, the reply prototype and the raw-data flag on top of
     * ApiRequest.Builder. The static accessors let the ProtobufRequest constructor read its
     * private fields through a raw Builder.
     */
    public static class Builder<T extends Message> extends ApiRequest.Builder {

        /**
         * Becomes the reply prototype in ProtobufRequest.
         */
        private T requestMessage;
        /**
         * Becomes the outgoing body. If it is never set, getBody returns null.
         */
        private Message responseMessage;

        /**
         * Defaults to false, so replies are expected inside the NetProtobuf.Response envelope
         * unless enableCache is called.
         */
        private boolean shouldCache2 = false;

        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Returns the body message set through setResponseMessage, or null if none was set.
         */
        public static Message getResponseMessage(Builder builder) {

            long startTime = System.currentTimeMillis();

            Message responseMessage = builder.responseMessage;

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return responseMessage;
        }

        /**
         * Returns the prototype stored by withRequestMessage. The constructor casts it to T.
         */
        public static Message getRequestMessage(Builder builder) {
            
            long startTime = System.currentTimeMillis();

            Message requestMessage = builder.requestMessage;

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return requestMessage;
        }

        /**
         * Stores the prototype and returns the same builder retyped to TT. builder() uses it to
         * fix the reply type.
         */
        public static <TT extends Message> Builder<TT> withRequestMessage(Builder builder, TT requestMessage2) {

            long startTime = System.currentTimeMillis();

            Builder<TT> ret = builder.setRequestMessage(requestMessage2);

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }

        private Builder<T> setRequestMessage(T requestMessage) {

            long startTime = System.currentTimeMillis();

            this.requestMessage = requestMessage;

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Exposes shouldCache2 to the constructor, where it ends up as rawData.
         */
        public static boolean isShouldCache(Builder builder) {

            long startTime = System.currentTimeMillis();

            boolean shouldCache = builder.shouldCache2;

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return shouldCache;
        }

        /**
         * Builds a new request on every call, so the url check in buildRequest applies here too.
         */
        @Override
        public ApiRequest self() {

            long startTime = System.currentTimeMillis();

            ApiRequest apiRequest = buildRequest();

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return apiRequest;
        }


        /**
         * 设置作为请求体发送的 Message
         */
        public <M extends Message> Builder<T> setResponseMessage(M responseMessage) {

            // Replaces any body set earlier. Despite the parameter name, this message is what
            // getBody sends.
            long startTime = System.currentTimeMillis();

            this.responseMessage = responseMessage;
            Builder<T> ret = this;

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }

        /**
         * Substitutes an empty JSONObject for params when none was set, then requires url. A null
         * url throws IllegalArgumentException before any request object is made.
         */
        public ProtobufRequest<T> buildRequest() {

            long startTime = System.currentTimeMillis();

            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1717410525481L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }

            ProtobufRequest protobufRequest = new ProtobufRequest(this);

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return protobufRequest;
        }

        /**
         * The flag reaches the inner request as rawData, so replies decode directly as T, skipping
         * the envelope and its code check.
         */
        public Builder<T> enableCache() {

            long startTime = System.currentTimeMillis();

            this.shouldCache2 = true;
            Builder<T> ret = this;

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717410525481L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ret;
        }

    }
}
