/*
 * Robolectric tests of the play screen. openPlayScreen builds DramaPlayActivity and carries it
 * past the HandlerException thrown by its create step. Helpers add a player fragment by its route,
 * wire it to the activity's private listener and hand it a 30-episode drama. Each test then calls
 * one callback class, dialog or presenter method directly, and checks statuses, dialogs, views,
 * EventBus play events or the play records kept by ShadowPlayRecords. Tests that change Backend
 * restore it in finally. ShadowLooper advances the main looper, and pump adds real sleeps where
 * RxJava timers run on their own clock.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.syvetor.drama.BrowseTestKit;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Backend;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.model.DramaNetModel;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.csj.DramaDetailResultCallback;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.syvetor.drama.util.OperateModeUtil;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AwardBean;
import unnamed.Drama;
import unnamed.DramaAdListener;
import unnamed.DramaInfo;
import unnamed.DramaPlayView;
import unnamed.LocalStore;
import unnamed.MmkvManager;
import unnamed.PlayEvent;
import unnamed.ProgressRedpackBean;
import unnamed.UserInfo2;
import unnamed.UserProfile;

/**
 * The play screen and its flows. DramaPlayActivity.initDrama always builds its player fragment through a
 * hidden (empty) ARouter path, so onCreate throws HandlerException after the layout and presenter are set;
 * the tests take the activity from there and enter each flow one step later (fragment by its literal route,
 * the callbacks the backend would answer through). Offline, backend (DataCenter) requests and ads never succeed.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    /**
     * Because create throws, the catch lets the controller continue through start, postCreate,
     * resume and visible. The layout and presenter set up before the throw are then usable.
     */
    static DramaPlayActivity openPlayScreen() {
        ActivityController<DramaPlayActivity> c = Robolectric.buildActivity(DramaPlayActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DramaPlayActivity.class));
        try {
            c.create();
        } catch (HandlerException hiddenFragmentRoute) {
            // ARouter.build("") in initDrama: see the class comment
        }
        return c.start().postCreate(null).resume().visible().get();
    }

    /**
     * Drama 7001 has 30 episodes; the second argument of create is i > 5, so episodes 1 to 5 are
     * free and 6 to 30 are locked. Index 2 is therefore free episode 3, and index 10 is locked
     * episode 11.
     */
    static Drama drama7001() {
        DramaInfo info = new DramaInfo();
        info.dramaId = "7001";
        info.title = "归乡的灯";
        info.scriptName = "归乡的灯";
        info.totalEpisodes = 30;
        Drama drama = new Drama();
        drama.gzdpDrama = info;
        drama.episodes = new ArrayList<>();
        for (int i = 1; i <= 30; i++) drama.episodes.add(Drama.Episode.create(i, i > 5));
        return drama;
    }

    /** The CSJ player in the play screen, wired to the activity's listener as initDramaPlayFragment does. */
    static CSJDramaPlayFragment addCsjPlayer(DramaPlayActivity activity, Drama drama) throws Exception {
        // The fragment is built through ARouter by its literal route and carries the string
        // "7001".
        CSJDramaPlayFragment fragment = (CSJDramaPlayFragment) ARouter.getInstance()
                .build("/Drama/CSJDramaPlayFragment").withString("", "7001").navigation();
        // Uses the activity's own listener, read by reflection, so the fragment's callbacks reach
        // the activity as in the screen's own wiring.
        fragment.setDramaPlayCallBack(playListener(activity));
        // commitNow makes the fragment's view exist before requestDramaDetailResult binds the
        // drama to it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_play_container, fragment).commitNow();
        try {
            fragment.requestDramaDetailResult(drama);
        } catch (LinkageError hiddenNotificationId) {
            // its last line: DramaNotificationManagement parses a hidden (empty) id in its static init
        }
        return fragment;
    }

    /**
     * dramaPlayCallBack is a private field, so it is read by reflection after setAccessible(true).
     */
    static DramaPlayActivity.DramaPlayListener playListener(DramaPlayActivity activity) throws Exception {
        Field listener = DramaPlayActivity.class.getDeclaredField("dramaPlayCallBack");
        listener.setAccessible(true);
        return (DramaPlayActivity.DramaPlayListener) listener.get(activity);
    }

    /**
     * Each step sleeps 100 ms of real time for Rx schedulers and advances the looper by 100 ms.
     * pump(10) therefore gives about one second on both clocks.
     */
    static void pump(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void csjPlayerShowsTheDramaAndHandsItToThePlayScreen() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        Drama drama = drama7001();
        CSJDramaPlayFragment fragment = addCsjPlayer(activity, drama);

        // requestDramaDetailResult hands the very same Drama object on to the activity.
        assertSame(drama, activity.getDramaItem());
        View page = fragment.getView();
        assertEquals("归乡的灯", ((TextView) page.findViewById(R.id.drama_title)).getText().toString());
        // The total-episodes label begins with the drama's 30 episodes.
        assertTrue(((TextView) page.findViewById(R.id.drama_episode_total)).getText().toString().startsWith("30"));
    }

    @Test
    public void innerPlayerOpensInThePlayScreenAndShowsItsDrama() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        InnerDramaPlayFragment fragment = (InnerDramaPlayFragment) ARouter.getInstance()
                .build("/Drama/InnerDramaPlayFragment").withString("", "z7001").navigation();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_play_container, fragment).commitNow();
        assertTrue(fragment.isResumed()); // resuming plays the current episode

        UserProfile.ActivityConfig.TopDrama top = new UserProfile.ActivityConfig.TopDrama();
        top.dramaId = "z7001";
        top.dramaName = "逆风律师";
        top.maxEpisodeNo = 40;
        top.current = 1;
        Drama drama = new Drama();
        // sourceType 3 with a TopDrama in gzZpDrama; the title shown is read from dramaName, as
        // the last assertion checks.
        drama.sourceType = 3;
        drama.gzZpDrama = top;
        fragment.setDramaPlayCallBack(playListener(activity));
        try {
            fragment.requestDramaDetailResult(drama);
        } catch (LinkageError hiddenNotificationId) {
            // see addCsjPlayer
        }
        assertSame(drama, activity.getDramaItem());
        assertEquals("逆风律师", ((TextView) fragment.getView().findViewById(R.id.drama_title)).getText().toString());
    }

    @Test
    @Config(shadows = ShadowPlayRecords.class, instrumentedPackages = "com.syvetor.drama.model")
    public void csjPlayerSavesTheTimeWatchedWithoutThePause() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        Drama drama = drama7001();
        drama.gzdpDrama.type = ""; // sent with each play record
        CSJDramaPlayFragment fragment = addCsjPlayer(activity, drama);
        DramaAdListener player = fragment.requestDramaDetailOnIGZDPDramaListener(drama); // what the Pangle player reports to

        player.onVideoPlay(null); // episode 1 starts
        // Ten seconds played, twenty paused, five played: the saved position should be 15000 ms,
        // within 100 ms either way.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        player.onVideoPause(null);
        // These 20 s of pause must not count toward the saved position.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        player.onVideoContinue(null);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow(); // leaving saves the position
        String saved = MmkvManager.getInstance().getMmkv("").decodeString("7001", ""); // "episode,position"
        assertEquals(15000, Long.parseLong(saved.substring(saved.indexOf(',') + 1)), 100); // 10 s + 5 s, not the pause
    }

    @Test
    @Config(shadows = ShadowPlayRecords.class, instrumentedPackages = "com.syvetor.drama.model")
    public void csjEpisodeIsReportedWatchedOnceThoughPausedAndResumedAfterwards() throws Exception {
        try {
            Backend.answer("{\"configInfo\":{\"viewFinishEpisodeRatio\":0.5}}"); // watched at half the episode
            DramaPlayActivity activity = openPlayScreen();
            Drama drama = drama7001();
            drama.gzdpDrama.type = ""; // sent with each play record
            DramaAdListener player = addCsjPlayer(activity, drama).requestDramaDetailOnIGZDPDramaListener(drama);
            java.util.Map<String, Object> episode = new java.util.HashMap<>();
            episode.put("", 6); // its keys are hidden (empty): episode 6, of 6 s
            // Cleared after the player setup, so only records from this episode's events are
            // compared.
            ShadowPlayRecords.sent.clear();

            player.onVideoPlay(episode);
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            // After 4 s of a 6 s episode, past the 0.5 ratio (3 s), one record of kind 1 and one
            // of kind 2 (watched) have been sent.
            assertEquals(Arrays.asList("7001/6/1", "7001/6/2"), ShadowPlayRecords.sent);
            player.onVideoPause(episode);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            player.onVideoContinue(episode);
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            // A pause and a continue after the threshold send no further record for the episode.
            assertEquals(Arrays.asList("7001/6/1", "7001/6/2"), ShadowPlayRecords.sent);
        } finally {
            ShadowPlayRecords.sent.clear();
            Backend.restore();
        }
    }

    @Test
    public void csjPlayerLeavesASlowShortVerticalDragToThePlayer() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        CSJDramaPlayFragment fragment = addCsjPlayer(activity, drama7001());
        ViewGroup frame = fragment.getView().findViewById(R.id.fl_container); // hosts the Pangle player
        List<Integer> seen = new ArrayList<>();
        View pager = new View(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                seen.add(event.getActionMasked());
                return true;
            }
        };
        frame.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ShadowLooper.idleMainLooper();

        float step = ViewConfiguration.get(activity).getScaledTouchSlop() / 2f; // each move below the touch slop
        float x = frame.getWidth() / 2f;
        float y = frame.getHeight() / 2f;
        float end = y - frame.getHeight() / 8f; // up, by less than a quarter of the height
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move is half the touch slop and 16 ms after the last, so no single step exceeds the
        // slop, and the drag stays under a quarter of the height.
        for (float at = y - step; at > end; at -= step) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, at, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, end, 0));
        // Had the frame intercepted the drag, the pager would have received ACTION_CANCEL as its
        // last event instead of ACTION_UP.
        assertEquals(MotionEvent.ACTION_UP, (int) seen.get(seen.size() - 1)); // the drag ends in the player, not cancelled
    }

    /** The backend client, whose address and keys are hidden: keeps each play record sent (drama/episode/kind, 2: watched), no index refresh. */
    @Implements(value = DramaNetModel.class, isInAndroidSdk = false)
    public static class ShadowPlayRecords {
        /**
         * The list is static and shared across tests, so the test that reads it clears it before
         * its events and in finally.
         */
        static final List<String> sent = new ArrayList<>();

        @Implementation
        protected void submitRecord(String dramaId, int episode, int kind, String title, String type, int source,
                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            // Recorded as "dramaId/episode/kind", for example "7001/6/2"; no request is made and
            // neither listener is called.
            sent.add(dramaId + "/" + episode + "/" + kind);
        }

        /**
         * An empty body, so playback reports make no request during these tests.
         */
        @Implementation
        protected void reportPlayback(boolean z, Response.Listener<JSONObject> listener,
                                      Response.ErrorListener errorListener) {
        }
    }

    @Test
    public void pickingAnEpisodeSeeksOrAsksForATicket() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        Drama drama = drama7001();
        DramaDetailResultCallback pick = new DramaDetailResultCallback(addCsjPlayer(activity, drama), drama);

        pick.invoke(null); // dialog cancelled
        // getOnVideoStatus holds the outcome of the last pick: 4 after a cancel or a locked pick,
        // and 1 when a free episode plays.
        assertEquals(4, activity.getOnVideoStatus());
        pick.invoke(drama.episodes.get(2)); // episode 3 is free: play it
        assertEquals(1, activity.getOnVideoStatus());
        pick.invoke(drama.episodes.get(10)); // episode 11 is locked: check the user's tickets, loading shown
        assertEquals(4, activity.getOnVideoStatus());
        // 400 ms of looper time lets the ticket check's loading dialog appear before it is
        // checked.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.syvetor.basis.base.dialog.LoadingV2Dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lockedEpisodeShowsTheUnlockDialogWhoseOpenButtonStartsTheUnlock() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        Drama drama = drama7001();
        // The drama is set on the activity, and then the unlock dialog is shown for locked episode
        // 11 (index 10).
        activity.setDramaItem(drama);
        activity.unlockDramaDialogShow(drama.episodes.get(10));

        UnlockDramaDialog dialog = activity.getUnlockDramaDialog();
        assertTrue(dialog.isShowing());
        boolean[] opened = {false};
        // The open runnable is replaced by a recorder, so the tap shows that the button runs it
        // without starting a real unlock.
        dialog.setOpenRunnable(() -> opened[0] = true);
        dialog.findViewById(R.id.iv_open).performClick();
        // About one second of real and looper time for the click handling and the dialog's
        // dismissal.
        pump(10);
        assertTrue(opened[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ticketAnswerPicksUnlockOrUse() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        Drama drama = drama7001();
        activity.setDramaItem(drama);
        Drama.Episode locked = drama.episodes.get(10);

        // The two ints are the ticket answer; each step checks only whether the unlock dialog was
        // given an open runnable.
        new RequestUserMovieTicketCallback(drama.episodes.get(2), activity.getPresenter(), null).invoke(0, 0);
        assertNull("a free episode never asks to unlock", activity.getUnlockDramaDialog().getOpenRunnable());
        new RequestUserMovieTicketCallback(locked, activity.getPresenter(), null).invoke(2, -1);
        assertNull("a ticket in hand is used", activity.getUnlockDramaDialog().getOpenRunnable());
        new RequestUserMovieTicketCallback(locked, activity.getPresenter(), null).invoke(0, 3);
        assertNotNull("no ticket: the unlock dialog is prepared", activity.getUnlockDramaDialog().getOpenRunnable());
    }

    @Test
    public void ticketSuccessOfTheBalanceGroupAsksForTheTicketOnce() throws Exception {
        try {
            Backend.answer("{}");
            Backend.userState(1103); // balance group
            Backend.operateMode(1);
            // Writes OperateModeUtil's static realOperateMode (null target) as 3, apart from the
            // operate mode 1 set through Backend.
            Backend.set(OperateModeUtil.class, null, "realOperateMode", 3);
            DramaPlayActivity activity = openPlayScreen();
            Drama drama = drama7001();
            activity.setDramaItem(drama);
            List<Object[]> calls = new ArrayList<>();
            // A recording DramaPlayView replaces the presenter's view, so every view call made by
            // the ticket flow lands in calls.
            activity.setPresenter(new DramaPlayPresenter(BrowseTestKit.recorder(DramaPlayView.class, calls)));
            UserInfo2 award = new UserInfo2();
            award.currMovieTicket = 1;
            award.nickname = "0.5"; // the award's and the balance's shown texts
            award.token = "0.8";
            new AddMovieTicketSuccessCallback(award, activity, drama.episodes.get(10)).invoke(null);
            pump(10);
            // canUserMovieTicket and canNotUserMovieTicket are the two possible answers, so their
            // sum being 1 shows the ticket was asked for exactly once.
            int answers = BrowseTestKit.named(calls, "canUserMovieTicket").size()
                    + BrowseTestKit.named(calls, "canNotUserMovieTicket").size();
            assertEquals("one ticket request, one answer", 1, answers);
        } finally {
            Backend.restore();
        }
    }

    @Test
    public void unlockAdThatCannotLoadKeepsTheEpisodeLocked() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        Drama drama = drama7001();
        Drama.Episode locked = drama.episodes.get(10);
        // Stays null until the callback runs, so the loop can tell "no answer yet" from false.
        Boolean[] watched = {null};
        activity.getPresenter().watchUnlockMovieSkitAd(drama, 1, locked, ok -> { watched[0] = ok; return kotlin.Unit.INSTANCE; });
        // At most 100 pumps, about 10 s, stopping at the first answer.
        for (int i = 0; i < 100 && watched[0] == null; i++) pump(1); // offline: no ad configuration, no ad
        assertEquals(Boolean.FALSE, watched[0]);
        // The failed ad leaves the episode's locked flag set.
        assertTrue(locked.locked);
    }

    @Test
    public void unlockDialogStyleFollowsUserGroupAndBackEnd() throws Exception {
        try {
            Backend.userState(1105); // server-set user group
            assertEquals(R.drawable.drama_unlock_drama_dialog_open7, unlockOpenButtonImage(false));
            assertEquals(R.drawable.d1_open_button, unlockOpenButtonImage(true)); // Kuaishou: style 2
            Backend.userState(0);
            assertEquals(R.drawable.d1_open_button, unlockOpenButtonImage(false));
        } finally {
            Backend.restore();
        }
    }

    /**
     * Opens a fresh play screen for each call; for Kuaishou it sets a KSDramaPlayFragment first.
     * It then shows the unlock dialog for locked episode 11 and returns the resource id the open
     * button's image was created from.
     */
    private static int unlockOpenButtonImage(boolean kuaishou) {
        DramaPlayActivity activity = openPlayScreen();
        if (kuaishou) activity.setKsDramaPlayFragment(new KSDramaPlayFragment());
        activity.unlockDramaDialogShow(Drama.Episode.create(11, true));
        ImageView open = activity.getUnlockDramaDialog().findViewById(R.id.iv_open);
        return shadowOf(open.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void successDialogMarksTheFinishedDramaAward() throws Exception {
        try {
            Backend.answer("{\"balanceInfo\":{\"withdrawMinMoney\":2.0}}"); // the least one can withdraw
            Backend.operateMode(1);
            DramaPlayActivity activity = openPlayScreen();
            UserInfo2 award = new UserInfo2();
            award.currMovieTicket = 3;
            award.awardMovieTicket = 2;
            award.awardBalance = 0.5;
            award.nickname = "0.5"; // the award's shown text, which DataCenter puts here when the award arrives
            award.balance = 0.8;    // the balance with the award
            // Called with false; because tickets were awarded, this opens
            // SuccessMovieTicketDramaDialog1.
            new OverSuccessDialogResult(activity, award).invoke(false);
            pump(5);
            SuccessMovieTicketDramaDialog1 dialog = (SuccessMovieTicketDramaDialog1) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_success_over_title).getVisibility());
            assertEquals("+0.5", ((TextView) dialog.findViewById(R.id.tv_balance_num)).getText().toString());
            // The ticket count shown is awardMovieTicket, 2, and not currMovieTicket, 3.
            assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_tickect_num)).getText().toString());
            // still needed to withdraw: 2.0 - 0.8 (the words around it are hidden)
            assertEquals("1.2", ((TextView) dialog.findViewById(R.id.tv_balance_desc)).getText().toString());
        } finally {
            Backend.restore();
        }
    }

    @Test
    public void expAndBalanceDialogHandsBackItsRedPocketSpot() throws Exception {
        try {
            Backend.answer("{\"balanceInfo\":{\"withdrawMinMoney\":2.0}}");
            DramaPlayActivity activity = openPlayScreen();
            SuccessMovieTicketDramaDialog5 dialog = new SuccessMovieTicketDramaDialog5(activity);
            UserInfo2 award = new UserInfo2();
            award.awardBalance = 0.5; // a balance award: the exp-and-balance layout
            award.nickname = "0.5";
            award.awardExp = 10;
            award.profile = drama7001();
            dialog.setDialogConfig(award);
            int[][] spots = new int[2][];
            // The positive callback receives two positions; the second is where the red pocket
            // starts.
            dialog.setPositiveCallback((first, second) -> { spots[0] = first; spots[1] = second; return kotlin.Unit.INSTANCE; });
            dialog.show();
            pump(5);
            int[] redPocketIcon = new int[2];
            dialog.findViewById(R.id.iv_move_tickect).getLocationInWindow(redPocketIcon); // shows the red pocket here
            dialog.findViewById(R.id.iv_close).performClick();
            assertNotNull(spots[1]);
            // Only the y coordinate of the close callback's second position is compared with the
            // icon's window position.
            assertEquals("the red pocket flies from its own icon", redPocketIcon[1], spots[1][1]);
        } finally {
            Backend.restore();
        }
    }

    @Test
    public void finishedDramaShowsTheOverDialog_orNothingWithoutTickets() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        UserInfo2 noTicket = new UserInfo2();
        // With an empty UserInfo2 and false, no dialog is shown at all.
        new OverSuccessDialogResult(activity, noTicket).invoke(false);
        assertNull(ShadowDialog.getLatestDialog());

        new OverSuccessDialogResult(activity, noTicket).invoke(true);
        DramaOverDramaDialog over = activity.getDramaOverDramaDialog();
        assertTrue(over.isShowing());
        over.findViewById(R.id.iv_close).performClick();
        pump(5);
        assertFalse(over.isShowing());

        Drama drama = drama7001();
        activity.setDramaItem(drama);
        activity.addMovieTicketByOverSuccess(new UserInfo2(), 1); // the backend granted the finish award
        // One finish award raises the current drama's finishedNum to 1.
        assertEquals(1, drama.finishedNum);
    }

    /**
     * A three-step progress with the given current step and a sweep value per step, and balances
     * of 0.1, 0.2 and 0.3 for its steps.
     */
    private static ProgressRedpackBean ringOfThreeSteps(int current, int sweepAngle) {
        ProgressRedpackBean bean = new ProgressRedpackBean();
        ProgressRedpackBean.ProgressInfo info = new ProgressRedpackBean.ProgressInfo();
        info.setTotal(3);
        info.setCurrent(current);
        info.setSweepAngle(sweepAngle);
        info.setBalances(Arrays.asList(0.1, 0.2, 0.3));
        bean.setInfo(info);
        return bean;
    }

    @Test
    public void fullProgressRingOpensTheRedEnvelope_takenOneStaysHidden() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        View ring = activity.findViewById(R.id.doubleItRedEnvelopeViewLargePayoutsModel);
        ProgressRedpackBean bean = ringOfThreeSteps(3, 1); // every step watched (a partial ring reports steps to the backend)

        bean.setStatus(1); // already taken
        // A taken envelope (status 1) keeps the ring invisible, even though every step is done.
        activity.applyProgressRedpackBean(bean);
        pump(2);
        assertEquals(View.INVISIBLE, ring.getVisibility());

        bean.setStatus(0);
        unnamed.EarnProgressResult answer = new unnamed.EarnProgressResult(); // DataCenter.queryEarnProgressRedEnvelope
        answer.progressRedpackBean = bean;
        answer.radarRedpackBean = new unnamed.RadarRedpackBean(); // the progress envelope wins
        // The envelope enters through the query callback, as the backend answer would deliver it,
        // rather than through applyProgressRedpackBean.
        new QueryEarnProgressRedEnvelopeCallback(activity.getPresenter()).invoke(answer);
        pump(5);
        assertEquals(View.VISIBLE, ring.getVisibility());
        // The step text is current/total, here 3/3.
        assertEquals("3/3", ((TextView) ring.findViewById(R.id.tv_circle)).getText().toString());
        // Clicking the full ring opens DoubleItRedEnvelopeViewDialog.
        ring.findViewById(R.id.double_it_red_envelope_cirque_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DoubleItRedEnvelopeViewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closingThePlayScreenMidStepLeavesTheRingUnfilled() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        DoubleItRedEnvelopeView ring = activity.findViewById(R.id.doubleItRedEnvelopeViewLargePayoutsModel);
        ProgressRedpackBean bean = ringOfThreeSteps(1, 10); // seconds a step
        bean.setStatus(0);
        activity.applyProgressRedpackBean(bean); // on the main thread: the step sweep starts at once
        TextView steps = ring.findViewById(R.id.tv_circle);
        assertEquals("1/3", steps.getText().toString());

        ring.resetView(); // what the play screen's onDestroy does
        // After resetView the step text stays at 1/3 and visible and the full tip stays hidden, so
        // a sweep cut short never shows the ring as filled.
        assertEquals("1/3", steps.getText().toString());
        assertEquals(View.VISIBLE, steps.getVisibility());
        assertEquals(View.INVISIBLE, ring.findViewById(R.id.iv_full_tip).getVisibility());
    }

    @Test
    public void radarRedPacketWhoseAdCannotLoadNeverStartsTheWatch() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        unnamed.RadarRedpackBean radar = new unnamed.RadarRedpackBean();
        radar.setRedpackId(9);
        java.util.List<String> watches = new ArrayList<>();
        // The watch callback collects any transaction id it is handed; none may arrive when the ad
        // cannot load.
        new ApplyRadarRedpackBeanCallback4(activity, radar).invoke(2, transId -> { watches.add(transId); return kotlin.Unit.INSTANCE; });
        pump(30); // offline the big-video ad fails: a short hint, then the loading is hidden again
        assertTrue(watches.isEmpty());
        // The last dialog is the loading dialog, which is dismissed again.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.syvetor.basis.base.dialog.LoadingV2Dialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void levelUpDialogShowsAndCloseReportsNoWithdraw() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        // Running the runnable the activity keeps for the level-up dialog shows that dialog.
        activity.getUpLevelDramaDialogRunnable().run();
        UpLevelDramaDialog dialog = activity.getUpLevelDramaDialog();
        assertTrue(dialog.isShowing());
        Boolean[] closed = {null};
        // The close callback receives whether to go on to withdrawal; the close button must pass
        // false.
        dialog.setCloseRunnable(gotoWithdraw -> { closed[0] = gotoWithdraw; return kotlin.Unit.INSTANCE; });
        dialog.findViewById(R.id.iv_close).performClick();
        pump(5);
        assertEquals(Boolean.FALSE, closed[0]);
    }

    @Test
    public void newUserAwardShowsItsSuccessDialog() {
        DramaPlayActivity activity = openPlayScreen();
        AwardBean award = new AwardBean();
        activity.receiveAwardNewUserSuccess(award);
        // not idled: the dialog's Lottie view loads a hidden (empty) asset name and fails on the looper
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewUserRedPocketSuccessDialogV3);
        NewUserRedPocketSuccessDialogV3 dialog = (NewUserRedPocketSuccessDialogV3) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog holds the very same AwardBean instance it was given.
        assertSame(award, dialog.getReceiveAwardBean());
    }

    @Test
    public void unlockInterstitialThatCannotLoadReportsNotShown() throws Exception {
        DramaPlayActivity activity = openPlayScreen();
        Boolean[] shown = {null};
        // With no ad available, showAdWithDefaultDelay reports false through its callback.
        activity.getPresenter().showAdWithDefaultDelay(activity, ok -> { shown[0] = ok; return kotlin.Unit.INSTANCE; });
        for (int i = 0; i < 100 && shown[0] == null; i++) pump(1); // offline: no ad configuration, no ad
        assertEquals(Boolean.FALSE, shown[0]);
    }

    @Test
    public void modeOneUnlockDialog2OpensTheUnlockTheFlagPicksAndCloseResumes() throws Exception {
        PlayEvents played = new PlayEvents();
        try {
            // with this ad config and one counted dialog time, GuideTestCallback sets the watch-video flag
            String profile = "{\"fastAdConfig\":{\"forceViewAdStartRedPacketIndex\":1,\"forceViewAdIntervalTimes\":1}}";
            Backend.answer(profile);
            // An empty UserStatistics is written into the DataCenter singleton's configData field.
            Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "configData", new UserProfile.UserStatistics());
            Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "userType", 17); // free unlock: no ad
            Backend.operateMode(1);
            // Raised once here; the assertion below expects 0 after the open tap.
            LocalStore.INSTANCE.incrementIntCounter();
            DramaPlayActivity activity = openPlayScreen();
            activity.setDramaItem(drama7001());
            UnlockDramaDialog2 dialog = activity.getUnlockDramaDialog2();
            // Registered only after the setup, so only the play events of the steps below are
            // collected.
            EventBus.getDefault().register(played);

            // Locked episode 11 with no usable ticket shows UnlockDramaDialog2.
            activity.canNotUserMovieTicket(activity.getDramaItem().episodes.get(10));
            pump(5);
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.iv_close).performClick();
            pump(5);
            assertEquals("paused for the dialog, resumed on close", Arrays.asList(0, 1), played.types);

            // The same dialog is shown a second time, to follow the open path.
            activity.canNotUserMovieTicket(activity.getDramaItem().episodes.get(10));
            pump(5);
            Backend.offline(profile); // no answer from here on: the unlock's award refresh stops on a hidden service name
            dialog.findViewById(R.id.iv_open).performClick();
            pump(5);
            assertEquals("the watch-video unlock ran, not the splash one", 0, LocalStore.INSTANCE.getIntCounter());
        } finally {
            // Unregistered in finally, so the subscriber does not stay on the default bus for
            // later tests.
            EventBus.getDefault().unregister(played);
            // Resets the counter raised above, whatever the outcome of the test.
            LocalStore.INSTANCE.resetIntCounter();
            Backend.restore();
        }
    }

    public static class PlayEvents {
        final java.util.List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(PlayEvent event) {
            types.add(event.getType());
        }
    }
}
