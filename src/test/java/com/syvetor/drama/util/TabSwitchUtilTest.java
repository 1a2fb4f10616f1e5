/*
 * Drives TabSwitchUtil's tab-switch interstitial and counts the resulting ad loads as the Request2
 * keys in ACompareLoadCenter's private mLoaders map. setUp puts the app in mode 1, clears the
 * per-tab requested flags, the last load time and both fragments' load-finished flags, and marks
 * the first tab as not selected. tearDown clears the loads and flags and selects the first tab
 * again. After each step the main looper idles for one second, so that posted or delayed work runs
 * before anything is counted.
 */
package com.syvetor.drama.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.drama.a.ACompareLoadCenter;
import com.syvetor.drama.datacenter.Backend;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.mine.DramaMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Tab-switch interstitial: leaving the first tab for the Fuli or Mine tab starts the tab-switch
 * ad loads once that tab's web page has loaded (the Fuli and Mine tabs report the load), at most once per interval.
 */
@RunWith(RobolectricTestRunner.class)
public class TabSwitchUtilTest {
    /**
     * The activity is built through setup(), so it is fully started when it is passed to
     * showSwitchAd.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TabSwitchUtil tabs = TabSwitchUtil.Companion.getInstance();

    @Before
    public void setUp() throws Exception {
        Backend.answer("{\"userMode\":\"lottery\"}");
        Backend.operateMode(1);
        // TabSwitchUtil keeps these as static fields that outlive a single test, so each test
        // resets them; a lastLoadTime of 0 puts the last ad far outside any interval.
        Backend.set(TabSwitchUtil.class, null, "fuliAdRequested", false);
        Backend.set(TabSwitchUtil.class, null, "mineAdRequested", false);
        Backend.set(TabSwitchUtil.class, null, "lastLoadTime", 0L);
        // Both flags start false, so each test decides on its own whether a tab page counts as
        // loaded.
        DramaFuliFragment.Companion.isFragmentLoadFinish().set(false);
        DramaMineFragment.Companion.isFragmentLoadFinish().set(false);
        loads().clear();
        tabs.setFirstTabSelected(false);
    }

    @After
    public void tearDown() throws Exception {
        loads().clear();
        DramaFuliFragment.Companion.isFragmentLoadFinish().set(false);
        DramaMineFragment.Companion.isFragmentLoadFinish().set(false);
        tabs.setFirstTabSelected(true);
        Backend.restore();
    }

    /** The ad loads ACompareLoadCenter runs for tab switches. */
    @SuppressWarnings("unchecked")
    private static Map<Object, Object> loads() throws Exception {
        // mLoaders is read by reflection from the live singleton, so clear() on the returned map
        // empties the real loader map.
        Field f = ACompareLoadCenter.class.getDeclaredField("mLoaders");
        f.setAccessible(true);
        Map<Object, Object> all = (Map<Object, Object>) f.get(ACompareLoadCenter.instance);
        List<Object> other = new ArrayList<>();
        // Keys are collected first and removed afterwards, because removing while iterating keySet
        // would throw ConcurrentModificationException.
        for (Object request : all.keySet()) {
            if (!(request instanceof ACompareLoadCenter.Request2)) {
                other.add(request);
            }
        }
        // Only Request2 keys stay in the map, so size() counts nothing but tab-switch loads.
        all.keySet().removeAll(other);
        return all;
    }

    private void leaveFor(String tab) {
        tabs.showSwitchAd(activity, tab);
        // One second of main-looper time lets any short delayed post from showSwitchAd run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void leavingForFuliLoadsTheAdOnceTheFuliPageHasLoaded() throws Exception {
        leaveFor("DramaFuliFragment");
        // The Fuli page has not reported its load yet, so leaving for Fuli must not start an ad.
        assertEquals("waits for the Fuli page", 0, loads().size());
        leaveFor("DramaFuliFragment");
        // Two leaves were made while the page was loading, but the report must start exactly one
        // load.
        DramaFuliFragment.Companion.notifyFragmentLoaded();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("one load, however often the user left meanwhile", 1, loads().size());
    }

    @Test
    public void loadedMinePageLoadsAtOnceButNotWithinTheIntervalAfterTheLastAd() throws Exception {
        // Because the Mine page is marked loaded before the leave, its load should start at once.
        DramaMineFragment.Companion.markLoaded();
        leaveFor("DramaMineFragment");
        assertEquals(1, loads().size());

        loads().clear();
        // Setting lastLoadTime to now puts the next leaves inside the interval, so neither the
        // Mine tab nor the Fuli tab may load.
        Backend.set(TabSwitchUtil.class, null, "lastLoadTime", System.currentTimeMillis());
        leaveFor("DramaMineFragment");
        leaveFor("DramaFuliFragment");
        assertEquals(0, loads().size());
    }

    @Test
    public void onlyModesOneFourAndFiveHaveTabSwitchAds() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        // The modes run from 1 to 5, so the expected list of true, false, false, true, true lines
        // up with modes 1, 4 and 5 answering true.
        for (int mode = 1; mode <= 5; mode++) {
            Backend.operateMode(mode);
            tabs.checkNeedShowSwitchAd(need -> {
                answers.add(need);
                // The callback is a Kotlin function type, so from Java it has to return
                // Unit.INSTANCE.
                return kotlin.Unit.INSTANCE;
            });
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(List.of(true, false, false, true, true), answers);
    }
}
