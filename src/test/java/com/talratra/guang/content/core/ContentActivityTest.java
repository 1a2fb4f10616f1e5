package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The content page. Its config request cannot be made here: the request URL is built from a
 * hidden (empty) host, which OkHttp refuses at once. The page is opened without a content id, and
 * driven through the loading/error state calls its feed fragments make.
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
}
