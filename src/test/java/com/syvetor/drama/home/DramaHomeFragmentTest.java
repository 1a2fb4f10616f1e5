/*
 * Drives DramaHomeFragment's view callbacks directly to check the loading state, the recent-watch
 * row and the search entry. The header binding logic is checked through
 * DramaHomePresenter.applyFetchedUserInfo with a recorded DramaHomeView listener. The fragment is
 * attached only up to STARTED, and main-looper work is pumped wherever a layout or a toast has to
 * appear.
 */
package com.syvetor.drama.home;

import static com.syvetor.drama.BrowseTestKit.drama;
import static com.syvetor.drama.BrowseTestKit.named;
import static com.syvetor.drama.BrowseTestKit.pumpUntil;
import static com.syvetor.drama.BrowseTestKit.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.drama.R;
import com.syvetor.drama.search.DramaSearchActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.DramaHomeView;
import unnamed.UserInfo3;

/** The home drama feed, and binding Alipay / logging in from its header. */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentTest {

    /**
     * The home page is held at STARTED: its onResume reads the cached user under a hidden key that every
     * hidden key shares on this build, and fastjson then fails on whatever else sits there.
     */
    private static DramaHomeFragment startHome(FragmentActivity activity) {
        DramaHomeFragment home = new DramaHomeFragment();
        // The lifecycle is capped at STARTED, so onResume never runs while the fragment sits in
        // the activity.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home)
                .setMaxLifecycle(home, Lifecycle.State.STARTED)
                .commitNow();
        return home;
    }

    @Test
    public void homeShowsLoadingRecentWatchAndOpensSearch() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeFragment home = startHome(activity);
        View root = home.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.page_loading).getVisibility());

        // An empty history hides both the recent-watch list and its title.
        home.dramaListHistoryCallback(Collections.emptyList());
        assertEquals(View.GONE, root.findViewById(R.id.recent_watch_recycler_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.recent_watch_title_tv).getVisibility());

        home.dramaListHistoryCallback(Arrays.asList(drama("7002", "逆风律师", "都市"), drama("7003", "剑雪长歌", "古装")));
        RecyclerView recent = root.findViewById(R.id.recent_watch_recycler_view);
        // Children exist only after layout, so the main looper is pumped for up to 2000 ms until
        // the first card is bound.
        pumpUntil(() -> recent.getChildCount() > 0, 2000);
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.recent_watch_title_tv).getVisibility());
        assertEquals(2, recent.getAdapter().getItemCount());
        android.widget.TextView firstTitle = recent.getChildAt(0).findViewById(R.id.title_tv);
        assertEquals("逆风律师", firstTitle.getText().toString());

        // An empty heat-type result still ends the loading state.
        home.allDramaListByHeatTypeCallback(Collections.emptyList());
        assertEquals(View.GONE, root.findViewById(R.id.page_loading).getVisibility());

        root.findViewById(R.id.search_ll).performClick();
        // The search click has to start DramaSearchActivity, which is read back from the shadow
        // activity's started intents.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DramaSearchActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The header shows the bound account once; an unbound user gets the default head. */
    @Test
    public void boundAccountShownOnceUnboundResets() throws Exception {
        List<Object[]> calls = new ArrayList<>();
        DramaHomePresenter presenter = new DramaHomePresenter();
        presenter.setListener(recorder(DramaHomeView.class, calls));
        UserInfo3 bound = new UserInfo3();
        bound.bindAccount = "alipay-1";
        bound.bindNickname = "";
        bound.bindFallback = "https://img/avatar.png";

        // With no nickname, the first bound call shows the fallback image; the identical second
        // call shows nothing new; the unbound user gets an empty url; and a changed nickname shows
        // that nickname's url, which gives three calls in all.
        DramaHomePresenter.Companion.applyFetchedUserInfo(presenter, bound);
        DramaHomePresenter.Companion.applyFetchedUserInfo(presenter, bound);
        UserInfo3 unbound = new UserInfo3();
        DramaHomePresenter.Companion.applyFetchedUserInfo(presenter, unbound);
        bound.bindNickname = "https://img/nick.png";
        DramaHomePresenter.Companion.applyFetchedUserInfo(presenter, bound);

        List<Object[]> shown = named(calls, "userBindInfoCallback");
        assertEquals(3, shown.size());
        // Index 1 of each recorded entry is read as the url that was passed to
        // userBindInfoCallback.
        assertEquals("https://img/avatar.png", shown.get(0)[1]);
        assertEquals("", shown.get(1)[1]);
        assertEquals("https://img/nick.png", shown.get(2)[1]);

        // without the phone permission the header click only explains itself: nothing is bound
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeFragment home = startHome(activity);
        // An empty url puts the default head drawable back on the header.
        home.userBindInfoCallback("");
        ImageView head = home.requireView().findViewById(R.id.user_head_iv);
        assertEquals(R.drawable.drama_user_head_default_icon, shadowOf(head.getDrawable()).getCreatedFromResId());
        int toasts = ShadowToast.shownToastCount();
        home.requireView().findViewById(R.id.user_level_cl).performClick();
        // The condition never holds, so this only idles for 100 ms to let the toast post.
        pumpUntil(() -> false, 100);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
