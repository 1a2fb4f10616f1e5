package com.syvetor.drama.review;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The review-mode shell. The shells (ReviewFragment..4) build their tab routes from hidden,
 * empty paths, which ARouter refuses; the test enters at the shell's video tab, by its literal route.
 */
@RunWith(RobolectricTestRunner.class)
public class CSJVideoFragmentTest {

    @Test
    public void videoTabShowsTheContentSdkDrawFeed() throws Exception {
        ComponentManager.getInstance().sdkProvider().onLaunch(); // the app's session has started
        Fragment tab = (Fragment) ARouter.getInstance().build("/Drama/CSJVideoFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        Fragment feed = null;
        for (int i = 0; i < 100 && feed == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            feed = tab.getChildFragmentManager().findFragmentById(R.id.container);
        }
        assertNotNull(feed);
        assertTrue(feed.isAdded());
        assertNotNull(feed.getView());
    }
}
