package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The silent device login. With no server, every caller waiting on the login hears the failure,
 * and a later caller starts a new login instead of waiting on a finished one.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    private final List<String> heard = new ArrayList<>();

    private AuthCallback caller(String name) {
        return new AuthCallback() {
            @Override
            public void onFailure(String error) {
                heard.add(name + " failed");
            }

            @Override
            public void onResponse(AuthInfo info) {
                heard.add(name + " logged in");
            }
        };
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 200 && heard.size() < count; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    @Test
    public void offlineLoginFailsForEveryWaitingCallerAndCanBeRetried() throws Exception {
        AuthManager.reset(); // not logged in yet
        AuthManager auth = AuthManager.getInstance();
        auth.requestAuth(caller("first"));
        auth.requestAuth(caller("second"));
        waitFor(2);
        assertEquals(List.of("first failed", "second failed"), heard);

        auth.requestAuth(caller("third"));
        waitFor(3);
        assertEquals(List.of("first failed", "second failed", "third failed"), heard);
    }
}
