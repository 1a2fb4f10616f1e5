package com.syvetor.drama.home;

import static com.syvetor.drama.BrowseTestKit.drama;
import static com.syvetor.drama.BrowseTestKit.ids;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.syvetor.drama.R;
import java.util.Arrays;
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
}
