/*
 * Form-encodes every property as key=value pairs joined by '&', each side URL-encoded as UTF-8,
 * and POSTs them with a fixed content length. A status outside 2xx reaches the caller as
 * IOException, like network failures. The connection is disconnected in every case.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

/** Sends a crash report's properties to the report server as a form POST. */
public final class ReportUploader {
    private static final int TIMEOUT_MS = 15_000;

    private ReportUploader() {
    }

    public static void post(Properties properties, URL url) throws IOException {
        StringBuilder body = new StringBuilder();
        // Order follows the Properties hash table, not insertion. Keys and values go through
        // String.valueOf, so a non-string value is sent as its toString text.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Sends without chunking; the output stream then expects exactly data.length bytes.
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            // Reading the response code completes the exchange; e.g. 302 or 404 both throw.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("report upload failed: HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
