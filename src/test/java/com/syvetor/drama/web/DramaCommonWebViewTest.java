package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.syvetor.drama.datacenter.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 24 (H5 earning float window): DramaCommonWebView lays the H5 page over the current screen. */
@RunWith(RobolectricTestRunner.class)
public class DramaCommonWebViewTest {

    private static int overlays(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int n = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof DramaOverallWebView) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void showLaysTheH5PageOverTheScreenAndHideTakesItAway() throws Exception {
        Backend.answer("{\"userMode\":\"lottery\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaCommonWebView.getInstance().show(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, overlays(activity));

        DramaCommonWebView.getInstance().show(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("shown once per screen", 1, overlays(activity));

        DramaCommonWebView.getInstance().hide();
        assertEquals(0, overlays(activity));
    }
}
