package com.syvetor.drama.home;

import static com.syvetor.drama.BrowseTestKit.drama;
import static com.syvetor.drama.BrowseTestKit.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.Drama;
import unnamed.DramaSummary;

/** A category page of the home feed shows the dramas of its own category. */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeDetailFragmentTest {

    private static DramaSummary category(int type, String name, Drama... dramas) {
        DramaSummary summary = new DramaSummary();
        summary.type = type;
        summary.typeName = name;
        summary.dramas = Arrays.asList(dramas);
        return summary;
    }

    @Test
    public void categoryPageListsItsOwnDramas() throws Exception {
        // as DramaHomeFragment builds its pages: one per category, named by typeName, handed the loaded categories
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Factory.newInstance("古装");
        page.setDramaList(Arrays.asList(
                category(1, "都市", drama("7002", "逆风律师", "都市")),
                category(2, "古装", drama("7003", "剑雪长歌", "古装"), drama("7010", "长安夜雨", "古装"))));
        page.setUserByRecommend(false);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // checked before the grid lays out: binding a card sets its tip colour from a hidden (empty) string
        RecyclerView grid = page.requireView().findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("7003", "7010"), ids(((DramaHomeDetailAdapter) grid.getAdapter()).getData()));
    }

    /**
     * A page whose view is destroyed and made anew (a pager paging it away and back) lists its dramas in
     * the new view. Page B puts its type name and order under the same hidden (empty) key, so it reads
     * the type name "".
     */
    @Test
    public void categoryPageListsItsDramasAgainInANewView() throws Exception {
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Factory.newInstance("古装");
        page.setDramaList(Arrays.asList(category(2, "古装", drama("7003", "剑雪长歌", "古装"), drama("7010", "长安夜雨", "古装"))));
        DramaHomeDetailFragmentB pageB = DramaHomeDetailFragmentB.Companion.newInstance("古装", 1);
        pageB.setDramaList(Arrays.asList(category(2, "", drama("7003", "剑雪长歌", "古装"), drama("7010", "长安夜雨", "古装"))));

        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        for (Fragment p : Arrays.<Fragment>asList(page, pageB)) {
            fm.beginTransaction().add(android.R.id.content, p).commitNow();
            fm.beginTransaction().detach(p).commitNow();
            fm.beginTransaction().attach(p).commitNow();
            RecyclerView grid = p.requireView().findViewById(R.id.recycler_view);
            assertNotNull(p.getClass().getSimpleName(), grid.getLayoutManager());
            assertEquals(Arrays.asList("7003", "7010"), ids(((BaseQuickAdapter<Drama, ?>) grid.getAdapter()).getData()));
            fm.beginTransaction().remove(p).commitNow();
        }
    }

    /** Cards that come fully into view when the grid stops scrolling are reported as shown. */
    @Test
    public void cardsFullyShownAfterScrollAreTracked() throws Exception {
        SensorsDataAPI.sharedInstance().enableDataCollect(); // as once the user agrees to the privacy policy
        List<Drama> dramas = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Drama d = drama("70" + (10 + i), "剧" + i, "古装");
            d.gzType = 1; // no free-episode tip: its colour is a hidden (empty) string
            dramas.add(d);
        }
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Factory.newInstance("古装");
        page.setDramaList(Arrays.asList(category(2, "古装", dramas.toArray(new Drama[0]))));
        page.setUserByRecommend(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        RecyclerView grid = page.requireView().findViewById(R.id.recycler_view);
        int shownBefore = SensorsDataAPI.sharedInstance().getEvents().size();
        // the first card only partly in view
        int partly = -1;
        for (int i = 0; i < grid.getChildCount() && partly < 0; i++) {
            if (grid.getChildAt(i).getBottom() > grid.getHeight()) {
                partly = i;
            }
        }
        View card = grid.getChildAt(partly);
        grid.smoothScrollBy(0, card.getBottom() - grid.getHeight() + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals(2, SensorsDataAPI.sharedInstance().getEvents().size() - shownBefore);
    }
}
