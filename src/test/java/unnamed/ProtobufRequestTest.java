/*
 * Starts a JDK HttpServer on the loopback address at a free port and builds a ProtobufRequest
 * carrying a CSJS2SBiddingBean request message. The Volley request it creates is queued on the
 * disk request queue. The server's handler records the HTTP method and body bytes and answers with
 * an empty NetProtobuf.Response. The test waits up to ten seconds for that record and expects a
 * POST whose body is exactly the serialized request message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A protobuf request against a small server on the loopback interface. */
@RunWith(RobolectricTestRunner.class)
public class ProtobufRequestTest {

    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            // A delay of 0 stops the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    @Test
    public void requestMessageIsPostedAsTheBody() throws Exception {
        // The handler runs on the server's own thread, so what it saw is passed back through a
        // blocking queue the test can wait on.
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " "
                    + Arrays.toString(exchange.getRequestBody().readAllBytes()));
            byte[] body = NetProtobuf.Response.newBuilder().build().toByteArray();
            // An empty default message serializes to zero bytes; in the HttpServer API a length of
            // -1 means no body while 0 means chunked, hence the mapping.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/bid";

        Context app = ApplicationProvider.getApplicationContext();
        CSJS2SBiddingBean.Req req = CSJS2SBiddingBean.Req.newBuilder().setToken("t1").build();
        // The message passed to setResponseMessage is the one whose bytes the server is expected
        // to receive as the body.
        ProtobufRequest<?> request = (ProtobufRequest<?>) ProtobufRequest.builder(app, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setResponseMessage(req)
                .setUrl(url)
                .self();
        RequestQueues.getDiskQueue(app).add(request.createRequest("", new JSONObject()));

        // poll returns null when it times out, which fails the equality check instead of leaving
        // the test hanging.
        assertEquals("POST " + Arrays.toString(req.toByteArray()), received.poll(10, TimeUnit.SECONDS));
    }
}
