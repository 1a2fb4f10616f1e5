/*
 * Tests under Robolectric check the presenter's free-unlock path, its rule for which user groups
 * skip the unlock interstitial, and the radar red-packet scan. The free-unlock tests change the
 * DataCenter singleton's user type and undo it in a finally block, so later tests see the prior
 * group. ShadowDramaNetModel replaces the backend client. It records each drama request with its
 * listener, and a test then calls that listener itself to play the server's answer. The radar test
 * shares one RadarRedPacketsCenter singleton and clears its listener and scan state afterward.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.drama.BrowseTestKit;
import com.syvetor.drama.datacenter.Backend;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.model.DramaNetModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import unnamed.Drama;
import unnamed.DramaPlayView;
import unnamed.DramaRequest;
import unnamed.MmkvManager;

/** Branches the unlock, radar red packet and interstitial flows rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {

    @Test
    public void freeUnlockGroupUnlocksWithoutAnAd() {
        // DataCenter is a process-wide singleton, so the current user type is saved here and put
        // back in the finally block.
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        Integer type = dataCenter.getUserType$drama();
        try {
            dataCenter.setUserType$drama(17); // free-unlock user group
            DramaPlayPresenter presenter = new DramaPlayPresenter(null);
            Drama drama = DramaPlayActivityTest.drama7001();
            List<Boolean> results = new ArrayList<>();
            // Index 10 is the eleventh episode. The Kotlin callback must return Unit and adds each
            // answer it gets to results.
            presenter.watchUnlockMovieSkitAd(drama, 1, drama.episodes.get(10), ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
            // A list holding exactly one true shows the callback ran once, before
            // watchUnlockMovieSkitAd returned.
            assertEquals(List.of(true), results); // answered at once, no ad loaded
        } finally {
            dataCenter.setUserType$drama(type);
        }
    }

    /** The backend client, whose address and keys are hidden: a drama request is kept for its answer, an index refresh gets none. */
    @Implements(value = DramaNetModel.class, isInAndroidSdk = false)
    public static class ShadowDramaNetModel {
        /**
         * Static because Robolectric builds the shadow instance itself, and the test can only
         * reach the recorded calls through the class.
         */
        static final List<Object[]> sent = new ArrayList<>();

        @Implementation
        protected void postDramaRequest(DramaRequest request, Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
            // Keeps the request with its listener and sends nothing, so the test decides when and
            // how the answer arrives.
            sent.add(new Object[]{request, listener});
        }

        /**
         * An empty body, so playback reports go nowhere during these tests.
         */
        @Implementation
        protected void reportPlayback(boolean z, Response.Listener<JSONObject> listener,
                                      Response.ErrorListener errorListener) {
        }
    }

    /**
     * DramaNetModel is not an Android SDK class, so its package must be instrumented for the
     * shadow to replace its methods.
     */
    @Test
    @Config(shadows = ShadowDramaNetModel.class, instrumentedPackages = "com.syvetor.drama.model")
    @SuppressWarnings("unchecked")
    public void freeUnlockSendsTheEpisodeAndUnlocksItOnTheAnswer() throws Exception {
        try {
            String profile = "{\"balanceInfo\":{\"balance\":0.8}}";
            Backend.answer(profile);
            MmkvManager.getInstance().getMmkv("").encode("", profile); // the stored profile, under its hidden key
            // Writes the userType field directly rather than through the setter. Backend.restore
            // in the finally block runs whatever the outcome.
            Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "userType", 17); // free-unlock group
            List<Object[]> calls = new ArrayList<>();
            DramaPlayPresenter presenter = new DramaPlayPresenter(BrowseTestKit.recorder(DramaPlayView.class, calls));
            Drama drama = DramaPlayActivityTest.drama7001();
            presenter.watchUnlockMovieSkitAd(drama, 3, drama.episodes.get(10), ok -> kotlin.Unit.INSTANCE);

            assertEquals(1, ShadowDramaNetModel.sent.size());
            DramaRequest request = (DramaRequest) ShadowDramaNetModel.sent.get(0)[0];
            assertEquals("7001", request.dramaId);
            // The episode taken at list index 10 is sent as episodeNo 11.
            assertEquals(11, request.episodeNo);
            ((Response.Listener<JSONObject>) ShadowDramaNetModel.sent.get(0)[1])
                    .onResponse(new JSONObject().put("", "{\"currMovieTicket\":0}")); // its data key is hidden (empty)
            // The success call can arrive after later main-looper work, so this waits up to 3000
            // ms for it to be recorded.
            BrowseTestKit.pumpUntil(() -> !BrowseTestKit.named(calls, "addMovieTicketSuccess").isEmpty(), 3000);
            Object[] success = BrowseTestKit.named(calls, "addMovieTicketSuccess").get(0);
            // Slot 2 holds the current episode, 3, that was passed to watchUnlockMovieSkitAd. Slot
            // 3 holds the very episode object that was unlocked.
            assertEquals(3, success[2]); // the current episode
            assertSame(drama.episodes.get(10), success[3]); // the unlocked one
        } finally {
            Backend.restore();
        }
    }

    @Test
    public void radarScanReportsNothingWhilePausedAndAnEmptyPoolOtherwise() {
        RadarRedPacketsCenter radar = RadarRedPacketsCenter.Companion.getInstance();
        List<Set<? extends ValidCache>> reports = new ArrayList<>();
        // The listener stays on the singleton until the finally block clears it, so later tests
        // get no stray reports.
        radar.setOnRedPacketsChanged(found -> { reports.add(found); return kotlin.Unit.INSTANCE; });
        try {
            radar.pauseScan(); // app in background or a dialog on top
            radar.checkScanRedPacket(false);
            // While paused, a scan check sends no report at all, not even an empty one.
            assertTrue(reports.isEmpty());

            radar.resumeScan();
            radar.checkScanRedPacket(false); // no high-eCPM ad cached offline
            assertEquals(1, reports.size());
            // After resuming, the check reports once, with an empty set.
            assertTrue(reports.get(0).isEmpty());
            // With an empty pool there is no red packet to show, so this returns false.
            assertFalse(radar.showNextRedPacket());
        } finally {
            radar.setOnRedPacketsChanged(null);
            radar.stopScan();
        }
    }

    @Test
    public void unlockInterstitialSkipsOnlyTheTargetUserGroups() {
        DramaPlayPresenter presenter = new DramaPlayPresenter(null);
        // Only the points 0 through 12 and 17 are checked: false for each of groups 1 to 11, and
        // true for 0, 12 and 17.
        for (int group = 1; group <= 11; group++) assertFalse("group " + group, presenter.checkExcludedUser(group));
        assertTrue(presenter.checkExcludedUser(0));
        assertTrue(presenter.checkExcludedUser(12));
        assertTrue(presenter.checkExcludedUser(17));
    }
}
