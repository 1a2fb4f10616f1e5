/*
 * Robolectric tests that host DramaMainFragment in a bare FragmentActivity and drive it three
 * ways: through its presenter, through EventBus posts and through back presses. They then inspect
 * the latest dialog, the overlay views among the fragment root's direct children, and the
 * GuideViewFragment instances in the activity's fragment manager. Backend sets the data profile,
 * user state and operate mode before each step and is restored after each test, so one test's
 * settings do not reach the next. After each action the main looper is idled so posted work runs
 * before the assertions. Countdowns that run on RxJava's own scheduler also need real sleeps.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Backend;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.guide.GuideViewFragment;
import com.syvetor.drama.play.UnlockDramaDialog;
import com.syvetor.drama.view.DramaAdLoadingView;
import com.syvetor.drama.view.NewUserRedPocketLoadingView;
import com.syvetor.drama.view.NewUserRedPocketLoadingView2;
import com.syvetor.drama.web.DramaOverallWebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AwardBean;
import unnamed.DramaHolder;
import unnamed.MainTab;
import unnamed.NewUserRedPocketSuccessDialog;

/** The new-user red pocket on the main screen and the new-user guide overlay, on DramaMainFragment. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {
    /**
     * Kept so that tearDown can take the activity through pause, stop and destroy, unless a test
     * has already done so.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private DramaMainFragment fragment;

    /** The main screen with no tab data yet (the index never answers), as while the home feed loads. */
    @Before
    public void setUp() throws Exception {
        // Set before the activity and fragment exist, so the fragment's creation already reads
        // this offline profile and operate mode 3.
        Backend.offline("{}");
        Backend.operateMode(3);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        // The fragment is added to R.id.fra_container, so a plain FrameLayout with that id becomes
        // the activity's content.
        FrameLayout host = new FrameLayout(activity);
        host.setId(R.id.fra_container);
        activity.setContentView(host);
        fragment = new DramaMainFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the first idle
        // and before any test step.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fra_container, fragment).commitNow();
        // One second of looper time lets the fragment's posted start-up work finish before each
        // test begins.
        idle(1);
    }

    @After
    public void tearDown() throws Exception {
        // One test destroys the activity itself, and this check keeps the lifecycle from being
        // driven a second time.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // @After runs even when an assertion failed, so every test leaves Backend at its defaults.
        Backend.restore();
    }

    /**
     * Advances the main looper's clock by the given seconds and runs everything due in that
     * window; idle(0) runs only what is already due.
     */
    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Searches only the direct children of the fragment's root view, where the tests expect
     * overlays such as DramaAdLoadingView. It returns the first instance of the type, or null if
     * none is there.
     */
    private <T extends View> T child(Class<T> type) {
        ViewGroup root = (ViewGroup) fragment.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (type.isInstance(root.getChildAt(i))) {
                return type.cast(root.getChildAt(i));
            }
        }
        return null;
    }

    /**
     * Returns the first GuideViewFragment the activity's fragment manager holds; null means no
     * guide is currently added.
     */
    private GuideViewFragment guide() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuideViewFragment) {
                return (GuideViewFragment) f;
            }
        }
        return null;
    }

    /** The tab bar as ShowTabsCallback fills it (its pages need hidden routes: plain pages here); a tap, then the activity closes. */
    @Test
    public void theMainScreenClosesAfterATapOnItsFilledTabBar() throws Exception {
        // Three tabs, each backed by a plain Fragment, are handed to showTabPage as the tab
        // callback would hand them.
        fragment.showTabPage(List.of(new MainTab(new Fragment()), new MainTab(new Fragment()), new MainTab(new Fragment())));
        idle(1);
        RecyclerView tabBar = fragment.requireView().findViewById(R.id.weather_tab_container);
        // The RecyclerView's children are the bound tab items, so a count of 3 shows that every
        // tab was laid out after the idle.
        assertEquals(3, tabBar.getChildCount());
        tabBar.getChildAt(1).performClick();
        idle(1);
        // The step under test: destroying the activity after the tap must complete without
        // throwing, and tearDown then skips its own destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void presenterOpensTheRedPocketDialogWhoseOpenButtonStartsTheAdLoading() throws Exception {
        // User state 1001 is set before the presenter call that opens the red pocket; the asserted
        // dialog type is the one shown for this state.
        Backend.userState(1001);
        fragment.presenter.showNewUserRedPocketDialog(false);
        idle(1);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnlockDramaDialog);
        assertTrue(dialog.isShowing());
        // While the dialog is up, newUserRedPocketDialogIsDismiss answers false.
        assertFalse(fragment.newUserRedPocketDialogIsDismiss());
        // The open button both dismisses the dialog and adds DramaAdLoadingView; both effects are
        // checked after one second of looper time.
        dialog.findViewById(R.id.iv_open).performClick();
        idle(1);
        assertFalse(dialog.isShowing());
        assertNotNull("the ad loading view covers the main screen", child(DramaAdLoadingView.class));
    }

    @Test
    public void redPocketOpensItselfWhenItsCountdownRunsOut() throws Exception {
        // redPacketAutoOpenSec of 2 gives a two-second auto-open countdown, and withdrawGuide is
        // the same 1001 group as in the previous test.
        Backend.offline("{\"withdrawGuide\":1001,\"fastAdConfig\":{\"redPacketAutoOpenSec\":2}}");
        fragment.presenter.showNewUserRedPocketDialog(true);
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No loading view exists yet; only the end of the countdown should add it.
        assertNull(child(DramaAdLoadingView.class));
        // the ad loading then waits for an ad config: the test stops before the ad and the award request
        Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "fastAdConfig", null);

        // Polls for at most 50 × 100 ms = 5 s of real time, which is more than the 2 s countdown,
        // and stops as soon as the dialog closes. idle(0) delivers what the Rx timer posted to the
        // main thread.
        for (int i = 0; i < 50 && dialog.isShowing(); i++) {
            Thread.sleep(100); // the countdown ticks on Rx's clock
            idle(0);
        }
        idle(1);
        assertFalse(dialog.isShowing());
        assertNotNull(child(DramaAdLoadingView.class));
    }

    @Test
    public void awardForAnAdFreeUserEndsInTheSuccessDialog() throws Exception {
        // User state 7 is the ad-free case the test name refers to, and receiveAward is called
        // directly with an award of 0.3.
        Backend.userState(7);
        AwardBean award = new AwardBean();
        award.amount = 0.3;
        fragment.receiveAward(true, award);
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewUserRedPocketSuccessDialog);
        assertTrue(dialog.isShowing());
        // The amount 0.3 is shown with a leading plus sign, as "+0.3".
        assertEquals("+0.3", ((TextView) dialog.findViewById(R.id.tv_balance_num)).getText().toString());
    }

    /** Mode 1 hands the user's group code on to the new-user flow: groups 1004 and 1005 each get their own loading view. */
    @Test
    public void modeOneNewUserGetsTheLoadingViewOfTheirGroup() throws Exception {
        // Backend.answer makes requests succeed with this profile, unlike offline. withdrawGuide
        // 1004 is the first group checked.
        Backend.answer("{\"userMode\":\"lottery\",\"firstUnlockAwardStatus\":1,\"withdrawGuide\":1004}");
        // autoPlay is written straight into the field of the DataCenter singleton.
        Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "autoPlay", true);
        Backend.operateMode(1);
        // loadData reads operate mode 1 and the answered profile, then passes the group code to
        // the new-user flow.
        fragment.presenter.loadData();
        idle(1);
        assertNotNull(child(NewUserRedPocketLoadingView.class));

        // Only the user state changes before the second load, to 1005; the answered profile stays
        // the same.
        Backend.userState(1005);
        fragment.presenter.loadData();
        idle(1);
        // Only the presence of the second view is checked, since the first loading view may still
        // be among the children.
        assertNotNull(child(NewUserRedPocketLoadingView2.class));
    }

    /**
     * Counts DramaOverallWebView instances directly under the activity's content frame, where the
     * float window is attached rather than inside the fragment.
     */
    private int floatWindows() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int n = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            n += content.getChildAt(i) instanceof DramaOverallWebView ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aDramaReadyOnTheHomeListBringsUpTheGuideWhoseBackKeyHandsOverToTheFloatWindow() throws Exception {
        Backend.userState(3);
        // cachedTag is written on the DataCenter singleton before the event, which the guide check
        // then reads.
        Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "cachedTag", "lottery");
        // Posting a DramaHolder on the default EventBus is how the fragment learns that a drama is
        // ready on the home list; its subscriber adds the guide.
        EventBus.getDefault().post(new DramaHolder(new View(activity), 8));
        idle(1);
        GuideViewFragment guide = guide();
        assertNotNull(guide);
        assertTrue(guide.isAdded());
        // No float window exists while the guide is showing.
        assertEquals(0, floatWindows());

        // The fragment consumes the back key (true). Once the looper runs, the guide is removed
        // and exactly one float window has been added.
        assertTrue(fragment.onBackPressed());
        idle(1);
        assertNull(guide());
        assertEquals(1, floatWindows());
    }

    @Test
    public void guideIsSkippedDelayedOrLockedByTheUsersGroup() throws Exception {
        Backend.userState(5);
        EventBus.getDefault().post(new DramaHolder(new View(activity), 8));
        idle(1);
        assertNull("group 5 gets no guide", guide());

        // For group 15 the same event adds nothing; the guide appears only after checkShowGuide is
        // called.
        Backend.userState(15);
        EventBus.getDefault().post(new DramaHolder(new View(activity), 8));
        idle(1);
        assertNull("group 15 waits until the main screen allows the guide", guide());
        fragment.checkShowGuide();
        idle(1);
        assertNotNull(guide());
    }

    @Test
    public void strictGuideUsersCannotBackOutOfTheGuide() throws Exception {
        // Group 12 with the same cachedTag: back is still consumed, but the guide stays and no
        // float window appears.
        Backend.userState(12);
        Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "cachedTag", "lottery");
        EventBus.getDefault().post(new DramaHolder(new View(activity), 8));
        idle(1);
        assertTrue(fragment.onBackPressed());
        idle(1);
        assertNotNull(guide());
        assertEquals(0, floatWindows());
    }
}
