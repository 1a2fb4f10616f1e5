/*
 * Tests drive the search presenter through a recorder that stands in for SearchView and adds each
 * view call to the calls list. named then picks those calls out by method name. The history test
 * saves, loads, clears and loads again, pumping the main looper between steps so each step's work
 * finishes before the next starts. The filter test calls SearchDramaHandler directly with a
 * three-drama catalogue and waits for its callback.
 */
package com.syvetor.drama.search;

import static com.syvetor.drama.BrowseTestKit.drama;
import static com.syvetor.drama.BrowseTestKit.ids;
import static com.syvetor.drama.BrowseTestKit.named;
import static com.syvetor.drama.BrowseTestKit.pumpUntil;
import static com.syvetor.drama.BrowseTestKit.recorder;
import static org.junit.Assert.assertEquals;

import com.syvetor.drama.datacenter.SearchDramaHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.Drama;
import unnamed.SearchView;

/** Search dramas by keyword (the search screen's presenter and the data center's name filter). */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {

    /** The search screen keeps its history: saved keywords come back on the next visit, cleared ones do not. */
    @Test
    public void searchHistoryIsSavedLoadedAndCleared() throws Exception {
        List<Object[]> calls = new ArrayList<>();
        DramaSearchPresenter presenter = new DramaSearchPresenter(recorder(SearchView.class, calls));

        // The two keywords are saved in this order, and the load below must return them in the
        // same order.
        presenter.saveSearchRecords(Arrays.asList("律师", "剑雪"));
        // The condition is never true, so this only runs about 50 ms of pending work, letting the
        // save finish before the load starts.
        pumpUntil(() -> false, 50);
        presenter.loadSearchRecords();
        pumpUntil(() -> !named(calls, "searchRecordListCallback").isEmpty(), 5000);
        // Slot 1 of the recorded call holds the list passed to the view.
        assertEquals(Arrays.asList("律师", "剑雪"), named(calls, "searchRecordListCallback").get(0)[1]);

        presenter.clearSearchRecordsAsync();
        pumpUntil(() -> false, 50);
        presenter.loadSearchRecords();
        // Waits for a second callback, because the first one is still in the list.
        pumpUntil(() -> named(calls, "searchRecordListCallback").size() > 1, 5000);
        assertEquals(Collections.emptyList(), named(calls, "searchRecordListCallback").get(1)[1]);
    }

    /** A blank keyword answers an empty result at once; the data center keeps the dramas whose name holds the keyword. */
    @Test
    public void blankKeywordAndNameFilter() throws Exception {
        List<Object[]> calls = new ArrayList<>();
        DramaSearchPresenter presenter = new DramaSearchPresenter(recorder(SearchView.class, calls));
        // A keyword made only of spaces counts as blank, just as the empty tip does.
        presenter.searchDramaResult("   ", "input");
        presenter.searchDramaTip("");
        // Read without pumping, so both empty answers were delivered during the calls themselves.
        assertEquals(Collections.emptyList(), named(calls, "searchDramaResultCallback").get(0)[1]);
        assertEquals(Collections.emptyList(), named(calls, "searchDramaTipCallback").get(0)[1]);

        List<Drama> catalogue = Arrays.asList(drama("7002", "逆风律师", "都市"), drama("7003", "剑雪长歌", "古装"),
                drama("7009", "律师的春天", "都市"));
        AtomicReference<List<? extends Drama>> found = new AtomicReference<>();
        // The handler takes the keyword, an empty list and a callback, and invoke runs it over the
        // catalogue.
        new SearchDramaHandler("律师", new ArrayList<>(), list -> {
            found.set(list);
            return Unit.INSTANCE;
        }).invoke(catalogue);
        pumpUntil(() -> found.get() != null, 5000);
        // The names of 7002 and 7009 contain the keyword and 7003's name does not. The kept ids
        // follow catalogue order.
        assertEquals(Arrays.asList("7002", "7009"), ids(found.get()));
    }
}
