/*
 * Tests DramaCommonWebView, a singleton that shows its H5 page as a DramaOverallWebView child of
 * the activity's content view. overlay() finds that child and overlays() counts such children. The
 * show and hide calls are checked to add at most one overlay and to remove it. onPageChange is
 * checked to reach the page only after the web view client reports that the page has finished. The
 * last test checks the mixed-content setting that WebViewHelper.initWebView applies.
 */
package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syvetor.drama.datacenter.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.WebViewHelper;

/** H5 earning float window: DramaCommonWebView lays the H5 page over the current screen. */
@RunWith(RobolectricTestRunner.class)
public class DramaCommonWebViewTest {
    @After
    public void tearDown() throws Exception {
        Backend.restore();
    }


    /**
     * This returns the first overlay, or null when there is none; the page-change test
     * dereferences the result directly.
     */
    private static DramaOverallWebView overlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof DramaOverallWebView) {
                return (DramaOverallWebView) content.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Every match is counted, so a duplicate overlay would show up as 2 rather than being hidden.
     */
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

        // A second show on the same activity must keep the count at one.
        DramaCommonWebView.getInstance().show(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("shown once per screen", 1, overlays(activity));

        DramaCommonWebView.getInstance().hide();
        // This is asserted without idling, so hide removes the overlay synchronously.
        assertEquals(0, overlays(activity));
    }

    @Test
    public void theScreenOnShowIsToldToTheH5PageOnceThePageHasLoaded() throws Exception {
        Backend.answer("{\"userMode\":\"lottery\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaCommonWebView window = DramaCommonWebView.getInstance();
        window.show(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        WebView page = overlay(activity).getWebView();
        // Robolectric records each loadUrl call, so the last loaded URL is the home page until
        // something else is loaded.
        String home = Shadows.shadowOf(page).getLastLoadedUrl();

        window.onPageChange(activity, "DramaFuliFragment");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The page has not finished loading, so the screen change is held back and the last URL is
        // still the home page.
        assertEquals("nothing is sent before the page has loaded", home, Shadows.shadowOf(page).getLastLoadedUrl());

        // Robolectric loads nothing, so onPageFinished is called by hand on the client that the
        // window registered.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, home);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String sent = Shadows.shadowOf(page).getLastLoadedUrl();
        // The held-back screen name is delivered through a loadUrl call whose URL contains it.
        assertTrue(sent, sent.contains("DramaFuliFragment"));
        // Hiding at the end keeps the singleton from leaving its overlay on this activity.
        window.hide();
    }

    @Test
    public void aWebViewSetUpByTheHelperLoadsNoPlainHttpContentInSecurePages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);
        WebViewHelper.initWebView(activity, page, false);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }
}
