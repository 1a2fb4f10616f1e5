package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.drama.datacenter.DataCenter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.Drama;

/** Branches the unlock, radar red packet and interstitial jobs (11, 15, 18) rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {

    @Test
    public void job11_freeUnlockGroupUnlocksWithoutAnAd() {
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        Integer type = dataCenter.getUserType$drama();
        try {
            dataCenter.setUserType$drama(17); // free-unlock user group
            DramaPlayPresenter presenter = new DramaPlayPresenter(null);
            Drama drama = DramaPlayActivityTest.drama7001();
            List<Boolean> results = new ArrayList<>();
            presenter.watchUnlockMovieSkitAd(drama, 1, drama.episodes.get(10), ok -> { results.add(ok); return kotlin.Unit.INSTANCE; });
            assertEquals(List.of(true), results); // answered at once, no ad loaded
        } finally {
            dataCenter.setUserType$drama(type);
        }
    }

    @Test
    public void job15_radarScanReportsNothingWhilePausedAndAnEmptyPoolOtherwise() {
        RadarRedPacketsCenter radar = RadarRedPacketsCenter.Companion.getInstance();
        List<Set<? extends ValidCache>> reports = new ArrayList<>();
        radar.setOnRedPacketsChanged(found -> { reports.add(found); return kotlin.Unit.INSTANCE; });
        try {
            radar.pauseScan(); // app in background or a dialog on top
            radar.checkScanRedPacket(false);
            assertTrue(reports.isEmpty());

            radar.resumeScan();
            radar.checkScanRedPacket(false); // no high-eCPM ad cached offline
            assertEquals(1, reports.size());
            assertTrue(reports.get(0).isEmpty());
            assertFalse(radar.showNextRedPacket());
        } finally {
            radar.setOnRedPacketsChanged(null);
            radar.stopScan();
        }
    }

    @Test
    public void job18_unlockInterstitialSkipsOnlyTheTargetUserGroups() {
        DramaPlayPresenter presenter = new DramaPlayPresenter(null);
        for (int group = 1; group <= 11; group++) assertFalse("group " + group, presenter.checkExcludedUser(group));
        assertTrue(presenter.checkExcludedUser(0));
        assertTrue(presenter.checkExcludedUser(12));
        assertTrue(presenter.checkExcludedUser(17));
    }
}
