/* Part of the stand-in for the Pangle content SDK (not served): the widget factory DPSdk.factory() hands out. Its
 * news feeds are plain lists of the stand-in catalogue (title and summary) with one ad row, reporting refresh,
 * item clicks and the ad row's request/show/click to the app's listeners. */
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ContentListFragment;
import standin.DramaCatalogue;

final class DPWidgetFactoryStandIn implements IDPWidgetFactory {

    /** Where the feed's ad row goes. */
    private static final int AD_POSITION = 2;

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return create(params, null);
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return create(params, params.channelCategory);
    }

    private static Map<String, Object> itemMap(DramaCatalogue.Drama item, String category) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", item.id);
        map.put("title", item.title);
        map.put("content", item.desc);
        map.put("category_name", category == null ? item.category : category);
        return map;
    }

    private IDPWidget create(DPWidgetNewsParams params, String category) {
        IDPNewsListener newsListener = params.listener;
        IDPAdListener adListener = params.adListener;
        // A channel named after a catalogue category lists that category; any other channel lists everything.
        List<DramaCatalogue.Drama> items = new ArrayList<>();
        for (DramaCatalogue.Drama drama : DramaCatalogue.all()) {
            if (category == null || category.equals(drama.category)) {
                items.add(drama);
            }
        }
        if (items.isEmpty()) {
            items.addAll(DramaCatalogue.all());
        }
        if (newsListener != null) {
            List<Map<String, Object>> maps = new ArrayList<>();
            for (DramaCatalogue.Drama item : items) {
                maps.add(itemMap(item, category));
            }
            List<Long> dropped = newsListener.onDPNewsFilter(maps);
            if (dropped != null) {
                items.removeIf(item -> dropped.contains(item.id));
            }
        }
        List<DramaCatalogue.Drama> byRow = new ArrayList<>();
        List<ContentListFragment.Row> rows = new ArrayList<>();
        for (DramaCatalogue.Drama item : items) {
            if (rows.size() == AD_POSITION && adListener != null) {
                rows.add(new ContentListFragment.Row("feed", "", true));
                byRow.add(null);
            }
            rows.add(new ContentListFragment.Row(item.title, item.desc, false));
            byRow.add(item);
        }
        Map<String, Object> adMap = new HashMap<>();
        adMap.put("ad_id", "dp-feed-ad");
        adMap.put("category_name", category);
        ContentListFragment fragment = new ContentListFragment().setup(rows, new ContentListFragment.Listener() {
            @Override
            public void onShown(List<ContentListFragment.Row> shown) {
                // Refresh start and finish, then the ad row's request, success and show, are all
                // reported together as soon as the list is shown, since nothing is fetched; the
                // real content SDK loads the feed and its ad over the network first.
                if (newsListener != null) {
                    newsListener.onDPRefreshStart();
                    newsListener.onDPRefreshFinish();
                }
                if (adListener != null && byRow.contains(null)) {
                    adListener.onDPAdRequest(adMap);
                    adListener.onDPAdRequestSuccess(adMap);
                    adListener.onDPAdShow(adMap);
                }
            }

            @Override
            public void onRowClick(int position, ContentListFragment.Row row) {
                DramaCatalogue.Drama item = byRow.get(position);
                if (item == null) {
                    if (adListener != null) {
                        adListener.onDPAdClicked(adMap);
                    }
                } else if (newsListener != null) {
                    newsListener.onDPNewsItemClick(itemMap(item, category));
                }
            }
        });
        return () -> fragment;
    }
}
