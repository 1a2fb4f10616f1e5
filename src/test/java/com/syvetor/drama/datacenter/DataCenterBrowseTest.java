package com.syvetor.drama.datacenter;

import static com.syvetor.drama.BrowseTestKit.drama;
import static com.syvetor.drama.BrowseTestKit.ids;
import static com.syvetor.drama.BrowseTestKit.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.Drama;
import unnamed.DramaEpisode;
import unnamed.UserProfile;

/** Watch history / current drama and the drama catalogue, on DataCenter. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterBrowseTest {

    private static UserProfile.ViewedDramaRecord viewed(String id, int lastViewNo) {
        UserProfile.ViewedDramaRecord r = new UserProfile.ViewedDramaRecord();
        r.id = id;
        r.lastViewNo = lastViewNo;
        r.viewOrder = lastViewNo;
        return r;
    }

    /** The play screen records the drama it plays; the notification asks for the newest watched drama id. */
    @Test
    public void currentDramaAndNewestWatchedId() {
        DataCenter dc = DataCenter.Companion.getInstance();
        Drama playing = drama("7002", "逆风律师", "都市");
        dc.updateDrama(playing); // as the play fragments record it; the notification reads it back
        assertSame(playing, DataCenter.Companion.getInstance().getCurrentDrama2());

        dc.setDramaList(new ArrayList<>(Arrays.asList(viewed("7005", 3), viewed("7001", 9))));
        AtomicReference<String> newest = new AtomicReference<>();
        dc.requestDramaListHistoryOnlyID(id -> {
            newest.set(id);
            return Unit.INSTANCE;
        });
        assertEquals("7005", newest.get());
    }

    /** The history is the viewed records matched against the catalogue, in viewed order, with their progress, at most 8. */
    @Test
    public void historyKeepsViewedOrderProgressAndLimit() throws Exception {
        DataCenter dc = DataCenter.Companion.getInstance();
        List<UserProfile.ViewedDramaRecord> records = new ArrayList<>();
        records.add(viewed("9", 4));
        records.add(viewed("404", 1)); // not in the catalogue: skipped
        for (int i = 1; i <= 8; i++) {
            records.add(viewed(String.valueOf(i), i));
        }
        dc.setDramaList(records);
        List<Drama> catalogue = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            catalogue.add(drama(String.valueOf(i), "d" + i, "都市"));
        }
        AtomicReference<List<? extends Drama>> history = new AtomicReference<>();
        new DataCenterRequestDramaListHistory112(dc, list -> {
            history.set(list);
            return Unit.INSTANCE;
        }).invoke(catalogue);
        pumpUntil(() -> history.get() != null, 5000);

        assertEquals(Arrays.asList("9", "1", "2", "3", "4", "5", "6", "7"), ids(history.get()));
        assertEquals(4, history.get().get(0).lastViewNo);
        assertEquals(4, history.get().get(0).getCurrentNo());
        assertEquals(1, catalogue.get(8).getCurrentNo()); // the catalogue itself is left as it was

        // view order (reported with each play): the drama's own, else its viewed record's (kept on the drama)
        Drama own = drama("3", "d3", "都市");
        own.viewOrder = 6;
        assertEquals(6, dc.resolveLevel(own));
        Drama fromRecord = drama("3", "d3", "都市");
        assertEquals(3, dc.resolveLevel(fromRecord));
        assertEquals(3, fromRecord.viewOrder);
    }

    /** A home category is built from the catalogue: excluded ids out, delivered dramas first, inserted dramas at their place. */
    @Test
    public void categoryListRules() {
        DataCenter dc = DataCenter.Companion.getInstance();
        List<Drama> catalogue = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            catalogue.add(drama(String.valueOf(i), "d" + i, i % 2 == 0 ? "古装" : "都市"));
        }
        UserProfile.ActivityConfig.TopDrama top = new UserProfile.ActivityConfig.TopDrama();
        top.dramaId = "4";
        top.dramaName = "d4";
        top.typeName = "古装";
        Drama delivered = new Drama();
        delivered.gzZpDrama = top;
        delivered.setSourceType(3);
        catalogue.set(3, delivered); // "4" is a delivered drama
        UserProfile.ActivityConfig.DramaType.SpecialIdxConfig insert = new UserProfile.ActivityConfig.DramaType.SpecialIdxConfig();
        insert.id = "5";
        insert.idx = 1;

        // type 0 ("all"): every drama but the excluded "2"; "4" first, "5" inserted at place 1
        List<Drama> all = DataCenter.Companion.fetchRecords(dc, 30000L, Collections.singletonList("2"), 0, "全部",
                Collections.singletonList(insert), catalogue);
        assertEquals(Arrays.asList("4", "5", "1", "3"), ids(all));

        // another type keeps only the dramas of its category
        List<Drama> costume = DataCenter.Companion.fetchRecords(dc, 30000L, Collections.emptyList(), 41, "古装",
                Collections.emptyList(), catalogue);
        assertEquals(Arrays.asList("4", "2"), ids(costume));

        // within the cache time the cached list is served, less ids excluded since
        List<Drama> cached = DataCenter.Companion.fetchRecords(dc, Long.MAX_VALUE, Collections.singletonList("4"), 41, "古装",
                Collections.emptyList(), new ArrayList<>());
        assertEquals(Collections.singletonList("2"), ids(cached));
    }

    /** A Kuaishou drama's detail is handed over with its viewed record and episode list filled in, once the index is in. */
    @Test
    public void kuaishouDetailComesWithItsViewRecord() throws Exception {
        DataCenter dc = DataCenter.Companion.getInstance();
        Backend.answer("{\"configInfo\":{}}");
        Backend.set(DataCenter.class, dc, "lastFetchTime", 0L); // the index is stale and its request under way
        Field underWay = DataCenter.class.getDeclaredField("isRequesting");
        underWay.setAccessible(true);
        ((AtomicBoolean) underWay.get(dc)).set(true);
        try {
            UserProfile.ViewedDramaRecord record = viewed("88", 3);
            record.dramaSourceType = 2;
            dc.setDramaList(new ArrayList<>(Collections.singletonList(record)));
            DramaEpisode.EnvelopeBuilder detail = new DramaEpisode.EnvelopeBuilder();
            detail.setId(88);
            detail.totalEpisodes = 5;
            DramaEpisode ks = new DramaEpisode();
            ks.setDetail(detail);

            AtomicReference<String> handed = new AtomicReference<>();
            dc.requestDramaDetail(ks, drama -> {
                handed.set(drama.lastViewNo + "/" + (drama.episodes == null ? 0 : drama.episodes.size()));
                return Unit.INSTANCE;
            });
            pumpUntil(() -> handed.get() != null, 300);
            new DataCenterRequestIndexNeedConfig1Success2(dc).invoke(true); // the index answer arrives
            pumpUntil(() -> handed.get() != null, 5000);
            assertEquals("3/5", handed.get());
        } finally {
            ((AtomicBoolean) underWay.get(dc)).set(false);
            Backend.restore();
        }
    }
}
