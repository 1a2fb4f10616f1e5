/*
 * Shows a list of content items with an AdPlacement inserted after every BAIDU_COUNT items,
 * fetching pages through a loader the fragment receives in a callback. initData reads the content
 * id from the arguments, creates the adapter and data list, then calls initSetup, which uses
 * mLoadView and mRecyclerView, so initView must have run first. initSetup asks AdSdk to load a
 * view config naming this fragment as renderer and wires refresh, load-more and item clicks.
 * onLoaded stores the loader and channels and requests the first channel; onLoadedContent or the
 * error callbacks then update mInfoData, the adapter and the load view. onDestroy releases the
 * banners held by visible ad item views.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdPlacement;
import unnamed.AdSdk;
import unnamed.AppContentInfo;
import unnamed.ContentFragmentProvider;
import unnamed.ContentLoadListener;
import unnamed.ContentLoadListener2;
import unnamed.InfoProvider;
import unnamed.LoadingListener;
import unnamed.StateListener;
import unnamed.StringDecoder;
import unnamed.TimedInfoWrapper;
import unnamed.ToastUtils2;
import unnamed.ViewConfig;
import unnamed.ViewUtils;

public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingListener,
        ContentLoadListener, ContentLoadListener2 {


    /**
     * Placement ids handed out in turn, one per inserted AdPlacement, with mAdIdIndex wrapping
     * back to the start once it reaches the array length.
     */
    private static final String[] XM_AD_POSITION = {};

    /**
     * Content items between ad placements: with 3, items 1–3 are followed by a placement, then
     * items 4–6, and so on.
     */
    private static final int BAIDU_COUNT = 3;

    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;
    private ContentBaiduInfoAdapter mAdapter;
    private List<InfoProvider> mInfoData;
    /**
     * Set through setLoading and possibly never set, so every use is null-checked.
     */
    private StateListener mPluginViewState;

    private String mContentId;
    /**
     * Content items added since the last placement; it carries across pages, so a page of 2
     * followed by a page of 4 puts the ad after the first item of the second page.
     */
    private int mCount = 0;
    /**
     * Channels and loader from the latest onLoaded, kept so refresh and load-more can repeat the
     * request.
     */
    private List<String> mChannels;
    private ContentFragmentProvider mLoader;
    /**
     * Next index into XM_AD_POSITION; reset to 0 whenever arguments carry a ContentConfig.
     */
    private int mAdIdIndex;

    /**
     * Starts the config load, then wires the list; until the first onLoaded, refresh and load-more
     * return early because mChannels is still null.
     */
    private void initSetup() {
        long start = System.currentTimeMillis();
        loadData();
        mLoadView.setListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onLoadMore() {
                long start = System.currentTimeMillis();
                onLoaded(mLoader, mChannels);
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1717410525406L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onRefresh() {
                long start = System.currentTimeMillis();
                // Restarts ad spacing for the refreshed list, which onLoadedContent clears while
                // the load view reports refreshing.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1717410525406L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long start = System.currentTimeMillis();
                // Positions at or past the data size have no entry in mInfoData, so they are only
                // reported to the analytics helper.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1717410525406L) {
                        System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                InfoProvider p = mInfoData.get(position);
                // Only content wrappers handle clicks here; ad placements get no click handling
                // from this listener.
                if (p instanceof TimedInfoWrapper) {
                    ((TimedInfoWrapper) p).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view,  position);
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1717410525406L) {
                    System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void loadData() {
        long start = System.currentTimeMillis();
        // Without a content id nothing is loaded and the load view stays hidden, since only
        // onLoadedContent shows it.
        if (TextUtils.isEmpty(mContentId)) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1717410525407L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Passes this fragment, which implements the loading listener interfaces, as the renderer
        // of the config.
        ViewConfig config = ViewConfig.newBuilder(mContentId)
                .setRenderer(this)
                .build();
        AdSdk.getInstance().loadViewConfigForActivity(requireActivity(), config);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int ret = R.layout.content_sdk_fragment_content_baidu;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    @Override
    public void initData() {
        long start = System.currentTimeMillis();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only a ContentConfig stored under this key sets the content id; any other value
            // leaves mContentId null.
            Serializable s = bundle.getSerializable(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (s instanceof ContentConfig) {
                mContentId = ((ContentConfig)s).contentPosId;
                mAdIdIndex = 0;
            }
        }
        // Adapter and list must exist before initSetup, which attaches the adapter to the list
        // view.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void initView() {
        long start = System.currentTimeMillis();
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Hidden until the first content page arrives in onLoadedContent.
        ViewUtils.hideView(mLoadView);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        // Only children currently attached to the list are visited; ad item views release their
        // banners before the fragment is torn down.
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View v = mRecyclerView.getChildAt(i);
                if (v instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) v).release();
                }
            }
        }
        super.onDestroy();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentFragmentProvider loader, List<String> channels) {
        long start = System.currentTimeMillis();
        // Stored so later refresh and load-more calls reuse the same loader and channels.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        // An empty channel list requests nothing, and finishLoad is not called on this path.
        if (channels == null || channels.isEmpty()) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1717410525407L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Only the first channel is requested; the result returns through this fragment's
        // onLoadedContent or error callbacks.
        mLoader.loadContent(channels.get(0), this);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLoadedContent(String channelId, List<AppContentInfo> infoList) {
        long start = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        // Before initData the adapter is null, so nothing is added, but finishLoad below still
        // runs.
        if (mAdapter != null) {
            ViewUtils.showView(mLoadView);
            // A refresh replaces the list, while load-more appends to it.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (infoList != null && !infoList.isEmpty()) {
                for (int i = 0;i < infoList.size(); i++) {
                    AppContentInfo info = infoList.get(i);
                    TimedInfoWrapper wrapper = new TimedInfoWrapper(info);
                    mInfoData.add(wrapper);
                    mCount++;
                    if (mCount == BAIDU_COUNT) {
                        // Wraps the index, e.g. with 2 ids, index 2 becomes 0.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex %= XM_AD_POSITION.length;
                        }
                        AdPlacement placement = new AdPlacement(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(placement);
                        mCount = 0;
                    }
                }
                // Reinstalled on every non-empty page; when an item view reports a removed
                // AdPlacement, it is dropped from the list and the adapter is refreshed.
                mAdapter.setOnItemRemovedListener(new ContentBaiduInfoItemXmView.OnItemRemovedListener() {
                    @Override
                    public void onItemRemoved(InfoProvider p) {
                        long start = System.currentTimeMillis();
                        synchronized (this) {
                            if (p instanceof AdPlacement) {
                                // remove returns false if the placement is already gone, so the
                                // adapter is left alone.
                                if (mInfoData.remove(p)) {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        long end = System.currentTimeMillis();
                        long time = end - start;
                        if (time > 1717410525406L) {
                            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
                // The adapter gets the same list instance each time, followed by a full
                // data-changed notice.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs whether or not items arrived, so the load view always leaves its loading state.
        mLoadView.finishLoad();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLoadedContentError(String msg) {
        long start = System.currentTimeMillis();
        // Only a failed refresh shows a toast; a failed load-more just updates the footer.
        if (mLoadView.isRefreshing()) {
            ToastUtils2.showToast(requireContext(), msg);
        }
        mLoadView.updateFooter();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLoadedError(String msg) {
        long start = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setLoading(StateListener listener) {
        long start = System.currentTimeMillis();
        // Kept for reporting loading and error states from the load callbacks.
        mPluginViewState = listener;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1717410525407L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
