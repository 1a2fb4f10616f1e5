package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The review-mode shell. The shells (ReviewFragment..4) build their tab routes from hidden,
 * empty paths, which ARouter refuses; the tests enter at the shell's tabs: the video tab by its literal
 * route, the news tab by its own factory.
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

    /** The news tab whose view is destroyed and made anew (as from the back stack) keeps one tab per channel. */
    @Test
    public void newsTabKeepsOneTabPerChannelInANewView() throws Exception {
        TabNewsFragment news = TabNewsFragment.newInstance();
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, news).commitNow();
        int channels = ((ViewPager) news.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount();
        assertTrue(channels > 0);

        fm.beginTransaction().detach(news).commitNow();
        fm.beginTransaction().attach(news).commitNow();
        assertEquals(channels, ((ViewPager) news.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount());
        assertEquals(channels, ((TabLayout) news.requireView().findViewById(R.id.news_top_tab)).getTabCount());
    }
}
