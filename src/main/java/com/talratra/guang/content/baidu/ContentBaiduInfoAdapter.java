/*
 * ListView adapter over a list of InfoProvider items that picks one of two row views per item.
 * AdPlacement items render through ContentBaiduInfoItemXmView with the removal listener attached,
 * and other items through ContentBaiduInfoItemBaiduView, which is bound only for TimedInfoWrapper.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPlacement;
import unnamed.InfoProvider;
import unnamed.TimedInfoWrapper;

/** The Baidu information feed: news items, with an ad slot among them now and then. */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    /**
     * These must stay 0 and 1, below getViewTypeCount's 2, because ListView needs view types in
     * that range.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<InfoProvider> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.OnItemRemovedListener onItemRemovedListener;

    public ContentBaiduInfoAdapter() {
    }

    /**
     * A null list just clears the items. Nothing here calls notifyDataSetChanged, so the caller
     * must do so to redraw.
     */
    public void setData(List<InfoProvider> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setOnItemRemovedListener(ContentBaiduInfoItemXmView.OnItemRemovedListener listener) {
        this.onItemRemovedListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public InfoProvider getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof AdPlacement ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoProvider item = data.get(position);
        if (item instanceof AdPlacement) {
            // The instanceof check reuses a recycled row only if it is the right class and
            // otherwise builds a new one.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView
                    : new ContentBaiduInfoItemXmView(parent.getContext());
            // The listener is reassigned on every bind so a recycled row picks up the current one.
            view.setListener(onItemRemovedListener);
            view.showAdView((AdPlacement) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView
                : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // An item that is neither an ad nor a TimedInfoWrapper is left unbound, so a recycled row
        // keeps its old content.
        if (item instanceof TimedInfoWrapper) {
            view.bindInfo((TimedInfoWrapper) item);
        }
        return view;
    }
}
