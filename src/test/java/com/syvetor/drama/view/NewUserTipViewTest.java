/*
 * Drives NewUserTipView against faked index answers. tip() builds the view with a listener that
 * logs each callback to events, adds the shown view to the activity content, and idles the main
 * looper for three seconds. One test checks that an answer without recommended dramas yields
 * nothing but "result=false". The other test feeds the two source-list callbacks by hand and
 * checks which recommended spot holds which drama.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.datacenter.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;
import unnamed.Drama;

/** New-user first-launch flow: the tip with the carousel of recommended dramas. */
@RunWith(RobolectricTestRunner.class)
public class NewUserTipViewTest {
    @After
    public void tearDown() throws Exception {
        Backend.restore();
    }

    /**
     * The activity's content view hosts the tip when the onShown callback fires.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private NewUserTipView tip() {
        NewUserTipView tip = new NewUserTipView(activity);
        tip.setListener(new NewUserTipView.TipListener() {
            @Override public void onResult(View view, boolean hasData) { events.add("result=" + hasData); }
            @Override public void onPrepare() { events.add("prepare"); }
            @Override public void onShown(View view) {
                // The view is added to the content so it is attached the way a shown tip would be.
                events.add("shown");
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
            }
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onClickStart() { events.add("click"); }
        });
        // Three seconds of looper time lets the tip's delayed steps run, so the events list is
        // complete when the test reads it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return tip;
    }

    @Test
    public void withoutRecommendedDramasTheTipClosesAtOnceWithNoData() throws Exception {
        // configInfo carries no recommendDramaConfigs, so there are no spots to fill.
        Backend.answer("{\"userMode\":\"lottery\",\"dramaSourceType\":1,\"withdrawGuide\":3,\"configInfo\":{}}");
        tip();
        assertEquals(List.of("result=false"), events);
    }

    /** The two source lists answer: each recommended spot shows its own drama, a spot with none stays empty. */
    @Test
    public void aRecommendedSpotWithoutItsDramaLeavesTheOthersInPlace() throws Exception {
        // The three config ids z1, z2 and z3 define three spots, in that order.
        Backend.answer("{\"userMode\":\"lottery\",\"dramaSourceType\":2,\"withdrawGuide\":3,\"configInfo\":"
                + "{\"recommendDramaConfigs\":[{\"id\":\"z1\"},{\"id\":\"z2\"},{\"id\":\"z3\"}]}}");
        NewUserTipView tip = tip();
        Drama first = JSON.parseObject("{\"gzZPDrama\":{\"dramaId\":\"z1\"}}", Drama.class);
        Drama third = JSON.parseObject("{\"gzZPDrama\":{\"dramaId\":\"z3\"}}", Drama.class);
        ArrayList<Drama> csj = new ArrayList<>();
        ArrayList<Drama> zp = new ArrayList<>();
        // The callbacks are wired crosswise: each one gets its own list and done flag plus the
        // other source's flag and list, so the second callback to run sees both sources as
        // answered.
        Ref.BooleanRef csjDone = new Ref.BooleanRef();
        Ref.BooleanRef zpDone = new Ref.BooleanRef();
        // The ZP source returns the dramas for z1 and z3, and the CSJ source returns none.
        new ZpDramaListCallback(zp, zpDone, csjDone, tip, 1, csj).invoke(List.of(first, third));
        new CsjDramaListCallback(csj, csjDone, zpDone, tip, 1, zp).invoke(List.of());
        // Spot z2 has no drama from either source, so it stays null while z1 and z3 keep their
        // places.
        assertEquals(Arrays.asList(first, null, third), tip.getEpisodes());
    }
}
