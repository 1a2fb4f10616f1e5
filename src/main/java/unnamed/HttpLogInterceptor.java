/*
 * An OkHttp interceptor that removes one field from a JSON-valued request header and logs the
 * traffic. `intercept` parses the header, falling back to a default JSON string when the header is
 * missing or empty. Only when the field is present does it build a new request with the header
 * replaced; otherwise the original request goes down the chain unchanged. When Logger2 is enabled,
 * `logRequest` and `logResponse` turn bodies into text through `readRequestBody` and
 * `readResponseBody`, which use the content type's charset or fall back to UTF-8. Both log calls
 * receive the original request, so the logged header value is the one before the field was
 * removed.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpLogInterceptor implements Interceptor {
    /**
     * Returns the response body as text without consuming it for the caller, and returns an empty
     * string for a null body. `source.request(Long.MAX_VALUE)` buffers the whole body; an
     * IOException there is ignored and leaves whatever had been buffered so far.
     */
    private String readResponseBody(@Nullable ResponseBody responseBody) {
        long startTime = System.currentTimeMillis();
        if (responseBody == null) {
            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1717410530750L)
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        BufferedSource source = responseBody.source();
        // The length is read before buffering. OkHttp reports -1 for an unknown length, so only an
        // explicit length of 0 takes the empty-string return below; a chunked body of unknown
        // length is still read.
        long bodyLength = responseBody.contentLength();
        try {
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
            // noop
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = responseBody.contentType();
        // 获取当前响应正文编码类型
        if (contentType != null)
            charset = contentType.charset(StandardCharsets.UTF_8);
        if (bodyLength == 0L) {
            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1717410530750L)
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        // Reading from a clone leaves the source's own buffer untouched, so the caller can still
        // read the full body from the response afterwards.
        String responseBodyContent = buffer.clone().readString(charset != null ? charset : StandardCharsets.UTF_8);
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1717410530750L)
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return responseBodyContent;
    }

    /**
     * Builds one debug message with the method, URL, a single request header, the request body and
     * the response body. It returns at once when Logger2 is disabled, so no body is read in that
     * case. The request body is serialized a second time here, after `logRequest` has already done
     * so.
     */
    private void logResponse(Request request, Response response) {
        long startTime = System.currentTimeMillis();
        if (!Logger2.isEnabled()) {
            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1717410530750L)
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A header that is absent yields null from `request.header`, and string concatenation
        // prints that as "null".
        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        String responseBody = readResponseBody(response.body());
        Logger2.logDebugWithTag(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + url
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + headerValue
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + requestBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + responseBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1717410530750L)
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same as `logResponse` without the response body. It is called before `chain.proceed`, so it
     * also runs for requests whose execution then fails.
     */
    private void logRequest(Request request) {
        long startTime = System.currentTimeMillis();
        if (!Logger2.isEnabled()) {
            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1717410530750L)
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());
        Logger2.logDebugWithTag(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + url
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + headerValue
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + requestBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1717410530750L)
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Serializes the request body into a fresh Buffer through `writeTo` and returns an empty
     * string for a null body. If `writeTo` throws, the exception is logged and whatever bytes were
     * written before the failure are decoded. `readString` drains this local buffer, which is not
     * shared with the request.
     */
    private String readRequestBody(@Nullable RequestBody requestBody) {
        long startTime = System.currentTimeMillis();
        if (requestBody == null) {
            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1717410530750L)
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            Logger2.logException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e);
        }
        Charset charset = null;
        MediaType contentType = requestBody.contentType();
        // `charset(UTF_8)` returns the media type's charset parameter or UTF-8 when there is none,
        // so the null fallback below only matters when there is no content type.
        if (contentType != null)
            // 获取当前请求正文编码类型
            charset = contentType.charset(StandardCharsets.UTF_8);
        String requestBodyContent = buffer.readString(charset != null ? charset : StandardCharsets.UTF_8);
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1717410530750L)
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return requestBodyContent;
    }

    /**
     * Order matters here: the header is rewritten first, the original request is logged, the
     * rewritten request is sent with `chain.proceed`, and the response is logged before it is
     * returned. An IOException from `proceed` propagates, so no response log is written in that
     * case.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        // 获取原始请求
        Request originalRequest = chain.request();
        Headers originalHeaders = originalRequest.headers();
        // 读取JSON格式的头部值，缺失时使用默认值
        String headerValue = originalHeaders.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both a missing header and an empty value take the default, so `JSONObject` always
        // receives a non-null string. A value that is not valid JSON throws below and leaves the
        // request unchanged.
        if (headerValue == null || headerValue.isEmpty()) {
            headerValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        JSONObject jsonObject;
        Request newRequest = null;
        try {
            // 若包含指定字段则将其删除
            jsonObject = new JSONObject(headerValue);
            // `newRequest` stays null unless the field exists. When it does, `set` replaces every
            // existing value of that header with the re-serialized JSON.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 用删除该字段后的JSON字符串替换该头部
                Headers newHeaders = originalHeaders.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString())
                        .build();
                // 创建一个新请求，并应用修正的头部信息
                newRequest = originalRequest.newBuilder()
                        .headers(newHeaders)
                        .build();
            }
        } catch (JSONException e) {
            // On a parse failure the exception is logged and control falls through with
            // `newRequest` still null, so the request is sent unchanged.
            Logger2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // 如果没有修改头部信息，则使用原始请求
        Request requestToUse = newRequest != null ? newRequest : originalRequest;
        // 记录请求信息
        logRequest(originalRequest);
        // 执行请求
        Response response = chain.proceed(requestToUse);
        // 记录响应信息
        logResponse(originalRequest, response);
        // 返回响应
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1717410530750L)
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return response;
    }

}
