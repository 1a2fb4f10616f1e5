/*
 * Sends a map of string pairs as a URL-encoded form body and logs each line of the response at
 * debug level. openConfiguredConnection opens the connection, sets a TLS socket factory for HTTPS
 * and applies 3-second timeouts. postForm then builds the key=value&... body, writes it, and reads
 * the reply until end of stream. Every failure reaches the caller as a checked exception, and no
 * response data is returned.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpFormPoster {

    private static final String requestLogTag = StringDecoder.showToastMessage(
            new byte[]{},
            new byte[]{});
    private static final int TIMEOUT_MS = 3000;

    /**
     * Non-HTTPS connections skip the SSL setup and only get the timeouts. The protocol name passed
     * to SSLContext.getInstance comes from StringDecoder, and an unknown name throws
     * NoSuchAlgorithmException.
     */
    private static URLConnection openConfiguredConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
            // Null trust managers select the platform's default certificate validation.
            sslContext.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory factory = sslContext.getSocketFactory();
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            httpsConnection.setSSLSocketFactory(factory);
        }
        // 3000 ms applies separately to establishing the connection and to each blocking read.
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    public static void postForm(
            Map<?, ?> params, URL url)
            throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {

        URLConnection connection = openConfiguredConnection(url);

        StringBuilder bodyBuilder = new StringBuilder();
        // Pairs follow the map's iteration order. Each key and value is cast to String, so a
        // non-String throws ClassCastException, and URLEncoder.encode throws on a null value.
        Iterator<?> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            if (bodyBuilder.length() != 0) bodyBuilder.append('&');
            String param = (String) iterator.next();
            String value = (String) params.get(param);
            // The charset name comes from StringDecoder; an unsupported name throws
            // UnsupportedEncodingException.
            bodyBuilder.append(URLEncoder.encode(param, StringDecoder.showToastMessage(new byte[]{}, new byte[]{})));
            bodyBuilder.append('=');
            bodyBuilder.append(URLEncoder.encode(value, StringDecoder.showToastMessage(new byte[]{}, new byte[]{})));
        }
        String requestBody = bodyBuilder.toString();

        // Must come before getOutputStream; for an HTTP connection it also turns the request
        // method into POST.
        connection.setDoOutput(true);
        // No charset is given, so the writer uses the platform default. Only the pairs were
        // URL-encoded, which keeps the body ASCII.
        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
        LogUtils.logDebugMessage(requestLogTag, StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        writer.write(requestBody);
        writer.flush();
        writer.close();

        LogUtils.logDebugMessage(requestLogTag, StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
        // Reading the input stream is what waits for the server's reply; an HTTP error status
        // makes HttpURLConnection throw IOException here.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String responseLine;
        // The response is only logged line by line, with line breaks dropped, and is not returned.
        while ((responseLine = reader.readLine()) != null) {
            LogUtils.logDebugMessage(requestLogTag, responseLine);
        }
        reader.close();
    }
}
