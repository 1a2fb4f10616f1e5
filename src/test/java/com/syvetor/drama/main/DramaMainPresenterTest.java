/*
 * Robolectric tests that drive DramaMainPresenter directly. Each presenter gets a dynamic-proxy
 * DramaMainView that records every view call into calls, as "name" or "name=firstArg". A test then
 * runs one launch step and compares the recorded calls, or the service intent the activity was
 * asked to start. Backend chooses the answered profile and operate mode before each call. The main
 * looper is idled for a second so the presenter's posted work completes. The timer test also
 * sleeps in real time, because RxJava's timer does not follow the looper clock.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.syvetor.drama.a.DramaAService;
import com.syvetor.drama.datacenter.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DramaMainView;

/** DramaMainPresenter: the new-user first-launch flow and the withdraw-guide test & ad warm-up at launch, plus its parts of the new-user red pocket and the H5 float window. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainPresenterTest {
    /**
     * Restores Backend after every test, whatever profile and mode the test set.
     */
    @After
    public void tearDown() throws Exception {
        Backend.restore();
    }

    /**
     * Every presenter a test creates writes to this one list, so tests clear it between steps
     * whose calls must be told apart.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity with
     * an empty started-service queue.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private DramaMainPresenter presenter() {
        DramaMainPresenter presenter = new DramaMainPresenter();
        presenter.attachView((DramaMainView) Proxy.newProxyInstance(DramaMainView.class.getClassLoader(),
                new Class<?>[]{DramaMainView.class}, (proxy, method, args) -> {
                    // Only the first argument is kept; for example, showNewUserTip(true) is
                    // recorded as "showNewUserTip=true".
                    calls.add(method.getName() + (args == null ? "" : "=" + args[0]));
                    // Methods returning primitive boolean must get a Boolean: returning null there
                    // would throw when the proxy result is unboxed. All other methods get null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
        return presenter;
    }

    /**
     * The mode is set first because startMainFlow reads it. The flow then runs on a fresh
     * presenter against this test's activity, followed by one second of looper time.
     */
    private void start(int mode) throws Exception {
        Backend.operateMode(mode);
        presenter().startMainFlow(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Takes the next started-service intent from the activity's shadow, or null if none was
     * started; each call consumes one entry.
     */
    private Intent startedService() {
        return Shadows.shadowOf(activity).getNextStartedService();
    }

    @Test
    public void tipModeLaunchShowsTheNewUserTipToTheStrongTipGroup() throws Exception {
        // lotteryAndLevelWithdrawVersion 1 is the group expected to get the tip with true.
        Backend.answer("{\"userMode\":\"lottery\",\"lotteryAndLevelWithdrawVersion\":1}");
        start(3);
        assertEquals(List.of("showNewUserTip=true"), calls);
    }

    @Test
    public void newUserTipOnlyForPopUpLockOneAndNeverInModeFive() throws Exception {
        Backend.answer("{\"userMode\":\"lottery\",\"lotteryAndLevelWithdrawVersion\":2}");
        start(3);
        assertEquals("other groups go on with the task system", List.of("showNewUserTip=false"), calls);
        calls.clear();
        Backend.answer("{\"userMode\":\"lottery\",\"lotteryAndLevelWithdrawVersion\":1}");
        // Same profile as the first test, but in mode 5 the presenter makes no view call at all.
        start(5);
        assertEquals("mode 5 has no new-user flow", List.of(), calls);
    }

    @Test
    public void modeOneLaunchWarmsUpTheDramaAService() throws Exception {
        // withdrawGuide 3 is not the withdraw-guide test group, so the mode 1 launch starts
        // DramaAService.
        Backend.answer("{\"userMode\":\"lottery\",\"withdrawGuide\":3}");
        start(1);
        Intent service = startedService();
        assertNotNull(service);
        assertEquals(DramaAService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void warmUpIsSkippedForTheWithdrawGuideGroupAndOutsideModesOneFourFive() throws Exception {
        Backend.answer("{\"userMode\":\"lottery\",\"withdrawGuide\":1}");
        start(1);
        assertNull("the withdraw-guide test group gets the guide instead", startedService());

        Backend.answer("{\"userMode\":\"lottery\",\"withdrawGuide\":3}");
        Backend.operateMode(3);
        // Called directly rather than through startMainFlow, so only the operate mode decides:
        // mode 3 starts no service and mode 4 starts one.
        presenter().checkPreLoadDramaA(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(startedService());
        Backend.operateMode(4);
        presenter().checkPreLoadDramaA(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(startedService());
    }

    /** Mode 4 lays the H5 float window over the main screen only for users who get no new-user guide. */
    @Test
    public void modeFourShowsTheFloatWindowOnlyWhenNoNewUserGuideIsDue() throws Exception {
        List<String> shown = new ArrayList<>();
        String[] profiles = {
                "{\"firstUnlockAwardStatus\":1,\"withdrawGuide\":3}",   // eligible new user: guide
                "{\"firstUnlockAwardStatus\":1,\"withdrawGuide\":8}",   // eligible, group 8: guide
                "{\"firstUnlockAwardStatus\":1,\"withdrawGuide\":5}",   // group 5 skips the guide
                "{\"firstUnlockAwardStatus\":1,\"withdrawGuide\":15}",  // group 15 skips it here
                "{\"firstUnlockAwardStatus\":0,\"withdrawGuide\":3}"};  // not eligible
        for (String profile : profiles) {
            Backend.answer(profile);
            Backend.operateMode(4);
            // The guide-shown flag is cleared each round, so the outcome for one profile does not
            // decide the next.
            com.syvetor.drama.util.UserUtil.INSTANCE.setNewUserGuideShown(false);
            calls.clear();
            presenter().checkShowFloatWindow();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Records "true" when the proxy saw showFloatWindow; the expected list follows the
            // profiles' order.
            shown.add(String.valueOf(calls.contains("showFloatWindow")));
        }
        assertEquals(List.of("false", "false", "true", "true", "true"), shown);
    }

    /** New-user red pocket: the inner-screen ad gets the time the server configures (firstAdTimeoutSec) before the flow goes on. */
    @Test
    public void innerScreenAdTimerFiresAfterTheConfiguredTimeoutUnlessCancelled() throws Exception {
        List<String> fired = new ArrayList<>();
        Backend.answer("{\"fastAdConfig\":{\"firstAdTimeoutSec\":1}}");
        DramaMainPresenter presenter = presenter();
        // startTimer takes a Kotlin function, so the Java lambda has to return
        // kotlin.Unit.INSTANCE.
        presenter.startTimer(() -> { fired.add("timeout"); return kotlin.Unit.INSTANCE; });
        // Nothing has fired right after the start, because the 1 s timeout runs on Rx's scheduler
        // and not on the looper.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), fired);
        // Polls for at most 40 × 100 ms = 4 s of real time, waiting for the 1 s timeout.
        for (int i = 0; i < 40 && fired.isEmpty(); i++) {
            Thread.sleep(100); // Rx's timer runs on its own clock
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("timeout"), fired);

        // Started and then cancelled at once, so "again" must never be added.
        presenter.startTimer(() -> { fired.add("again"); return kotlin.Unit.INSTANCE; });
        presenter.cancelTimeout();
        // With firstAdTimeoutSec 0, a new presenter's timer must not fire. After 1.3 s, fired
        // still holds only the first "timeout".
        Backend.answer("{\"fastAdConfig\":{\"firstAdTimeoutSec\":0}}");
        presenter().startTimer(() -> { fired.add("no timeout configured"); return kotlin.Unit.INSTANCE; });
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("timeout"), fired);
    }
}
