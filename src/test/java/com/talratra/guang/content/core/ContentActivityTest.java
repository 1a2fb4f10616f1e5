package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.drama.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdPlacement;

/**
 * The content page. Its config request cannot be made here: the request URL is built from a
 * hidden (empty) host, which OkHttp refuses at once. The page is opened without a content id, and
 * driven through the loading/error state calls its feed fragments make. An ad slot of the Baidu
 * feed bound as the page closes has no page to load for and stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @Test
    public void loadingAndErrorStatesExcludeEachOtherAndBackClosesThePage() {
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class).setup().get();
        View loading = page.findViewById(R.id.content_sdk_content_layout_loading);
        View error = page.findViewById(R.id.content_sdk_content_layout_error);

        page.changeError(View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNotEquals(View.VISIBLE, loading.getVisibility());

        page.changeLoading(View.VISIBLE);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertNotEquals(View.VISIBLE, error.getVisibility());

        page.changeLoading(View.GONE);
        assertNotEquals(View.VISIBLE, loading.getVisibility());
        assertNotEquals(View.VISIBLE, error.getVisibility());

        ViewGroup actionBar = page.findViewById(R.id.content_sdk_content_layout_actionbar);
        actionBar.getChildAt(0).performClick(); // its back button
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedAdSlotBoundAsThePageClosesShowsNoAdAndDoesNotCrash() {
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class).setup().get();
        ContentBaiduInfoAdapter feed = new ContentBaiduInfoAdapter();
        feed.setData(List.of(new AdPlacement("pos-feed")));
        page.finish(); // the ad slot finds no live page to load its ad for

        View slot = feed.getView(0, null, new FrameLayout(page));
        assertEquals(0, ((ViewGroup) slot).getChildCount());
    }
}
