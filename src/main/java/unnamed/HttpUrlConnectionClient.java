/*
 * Runs one HTTP request described by a RequestBuilder2 through HttpURLConnection and returns the
 * response body as a string. execute picks a GET or a POST connection by the builder's method,
 * each with a 10-second connect timeout and request properties applied from a map. It then reads a
 * 2xx body as UTF-8 or throws HttpException carrying the status code and message. Any method other
 * than GET, compared case-insensitively, is sent as POST, and isRetryable reports false.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpUrlConnectionClient extends Task {

    private HttpURLConnection openConnection2(RequestBuilder2 param) throws IOException {
        if (param.getMethod().equalsIgnoreCase("GET")) {
            return openGetConnection(param);
        } else {
            return openPostConnection(param);
        }
    }

    /**
     * The map must be non-null; each entry becomes a request property, and a later value replaces
     * an earlier one for the same key.
     */
    private void applyHeaders(Map<String, String> headers, HttpURLConnection conn) {
        Set<String> keys = headers.keySet();
        for (String key : keys) {
            conn.setRequestProperty(key, headers.get(key));
        }
    }

    /**
     * Joins entries as key=value pairs separated by '&', e.g. {a=1, b=2} gives a=1&b=2 in the
     * map's iteration order; a null or empty map gives an empty string.
     */
    private String buildQuery(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        final Set<String> keySet = params.keySet();
        for (String key : keySet) {
            builder.append(key);
            builder.append("=");
            builder.append(params.get(key));
            builder.append("&");
        }
        // 去除最后一个符号
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    private HttpURLConnection openGetConnection(RequestBuilder2 param) throws IOException {
        StringBuilder builder = new StringBuilder(param.getUrl());
        Map<String, String> body = param.getHeaders();
        // The '?' is added only when there is at least one entry, so an empty map leaves the URL
        // unchanged.
        if (body.size() > 0) {
            builder.append("?");
            String query = buildQuery(body);
            builder.append(query);
        }

        String url = builder.toString();
        URL urlObj = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(10000);
        conn.setRequestMethod("GET");
        applyHeaders(param.getParams(), conn);
        // connect only opens the link; the response is read later in execute.
        conn.connect();
        return conn;
    }

    private HttpURLConnection openPostConnection(RequestBuilder2 param) throws IOException {
        URL obj = new URL(param.getUrl());
        HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
        // setDoOutput enables getOutputStream below, which sends the joined pairs as the POST
        // body.
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setRequestMethod("POST");
        applyHeaders(param.getParams(), conn);

        Map<String, String> body = param.getHeaders();
        String query = buildQuery(body);
        OutputStream outputStream = conn.getOutputStream();
        // The body is written as UTF-8 bytes; an empty map sends an empty body.
        outputStream.write(query.getBytes("utf-8"));
        return conn;
    }

    @Override
    public String execute(RequestBuilder2 param) throws Exception {
        HttpURLConnection conn = openConnection2(param);
        // getResponseCode sends the request if needed and waits for the status line.
        int code = conn.getResponseCode();
        if (code >= 200 && code < 300) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line terminators, so the joined body contains no newline characters.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            conn.disconnect();
            return builder.toString();
        } else {
            conn.disconnect();
            // A code outside 200–299, e.g. 404 or 500, disconnects first and then raises
            // HttpException with the code and the server's message.
            throw new HttpException(code, conn.getResponseMessage());
        }
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}
