/*
 * Runs a loopback HttpServer that records each request's method and body and returns a fixed
 * reply. Each test posts JSON through either ApiClient2.postJson, which sends the body compressed,
 * or AltPostClient.send. Both callbacks feed one answers queue, so a test polls it and checks
 * whether a VolleyError came back. The server is stopped after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The backend client's POST channel (ApiClient2 / AltPostClient, which DramaNetModel routes to),
 * against a small server on the loopback interface.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClient2Test {

    private HttpServer server;
    /**
     * The server's thread fills this queue and the test drains it with a timed poll, so the test
     * waits for the request instead of racing it.
     */
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
    private final BlockingQueue<Object> answers = new ArrayBlockingQueue<>(4);

    private String serve(String reply) throws Exception {
        // Port 0 lets the system pick a free port, and the returned URL uses the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void send(boolean compressed, String url, JSONObject body) {
        // Success and failure both land in answers, so the test tells them apart by the type of
        // the polled object.
        Response.Listener<JSONObject> ok = answers::add;
        Response.ErrorListener error = answers::add;
        if (compressed) {
            ApiClient2.postJson(url, body, ok, error);
        } else {
            AltPostClient.send(url, body, ok, error);
        }
    }

    @Test
    public void postReachesTheServerAndAnUnreadableAnswerComesBackAsError() throws Exception {
        String url = serve("{\"unexpected\":true}");
        JSONObject body = new JSONObject().put("dramaId", "d1");
        send(false, url, body);

        assertEquals("POST " + body, received.poll(10, TimeUnit.SECONDS));
        Object answer = answers.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof VolleyError);
        // The reply is valid JSON but not the shape the client expects; the call still fails and
        // carries the raw reply text as its message.
        assertEquals("{\"unexpected\":true}", ((VolleyError) answer).getMessage());
    }

    @Test
    public void compressedBodyAndTransportFailures() throws Exception {
        String url = serve("not json");
        JSONObject body = new JSONObject().put("score", 2);
        send(true, url, body);
        String request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(request);
        // The received body equals the JSON text only after GZEncodeUtils.aDe3, so the compressed
        // channel does not send the JSON as plain text.
        assertEquals(body.toString(), GZEncodeUtils.aDe3(request.substring("POST ".length())));
        assertTrue(answers.poll(10, TimeUnit.SECONDS) instanceof VolleyError);

        int closedPort;
        // Binding port 0 and then closing the socket yields a port with no listener, so the next
        // post fails at the transport level.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        send(false, "http://localhost:" + closedPort + "/api", body);
        Object failure = answers.poll(20, TimeUnit.SECONDS);
        assertTrue(String.valueOf(failure), failure instanceof VolleyError);
    }
}
