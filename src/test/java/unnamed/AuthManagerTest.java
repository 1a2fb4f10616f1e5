package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

/**
 * The silent device login. With no server, every caller waiting on the login hears the failure,
 * and a later caller starts a new login instead of waiting on a finished one. A failed user info
 * that came later does not keep turning the account login away.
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

    @Test
    public void loginIsNotTurnedAwayOnceTheUserInfoCameAfterAFailure() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AccountManager account = AccountManager.getInstance();
        account.onNetworkChanged(false); // the user info could not be had
        account.onNetworkChanged(true); // and came later

        // online: the connectivity service is looked up by a hidden (empty) name
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        account.requestLoginInfo(3, info -> heard.add("login " + info.statusCode));
        context.removeSystemService("");
        ShadowLooper.idleMainLooper();
        assertEquals("the login goes to the server, not answered as logged out (-2)", List.of(), heard);
    }
}
