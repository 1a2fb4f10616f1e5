/*
 * Checks that a 404 answer makes ResourceDownloader report failure through its callback and leave
 * nothing cached under the key. The test starts an in-process HTTP server on the loopback address
 * and builds an AutoStrategyManager through its declared Context constructor. It then starts a
 * load and waits on a queue for the callback's answer before it checks the cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Download of a strategy file into the cache, against a small server on the loopback interface. */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloaderTest {

    /**
     * Kept in a field so that stop can shut the server down after each test, even one that fails
     * midway; it stays null if creation throws.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            // A delay of 0 closes the server at once instead of waiting for open exchanges to
            // finish.
            server.stop(0);
        }
    }

    @Test
    public void notFoundIsReportedAsFailureAndNotCached() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/stg";

        // setAccessible lets the test call this constructor even if it is not public.
        Constructor<AutoStrategyManager> constructor = AutoStrategyManager.class.getDeclaredConstructor(Context.class);
        constructor.setAccessible(true);
        AutoStrategyManager storage = constructor.newInstance((Context) ApplicationProvider.getApplicationContext());
        // The callback may run on another thread, so the queue carries its answer to the test
        // thread. poll waits up to 10 seconds and returns null on timeout, so the assert fails
        // instead of hanging.
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(2);
        new ResourceDownloader(storage).load("stg-1", url, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String path) {
                answers.add("success");
            }

            @Override
            public void onFail(String error) {
                answers.add("fail");
            }
        });

        assertEquals("fail", answers.poll(10, TimeUnit.SECONDS));
        assertNull(storage.getCachedFile("stg-1"));
    }
}
