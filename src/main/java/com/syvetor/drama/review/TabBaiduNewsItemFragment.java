/*
 * Shows one channel's content inside a tab page. newInstance stores the channel, a refresh flag
 * and two content-position strings in the arguments, and onViewCreated reads them back and calls
 * refreshData. refreshData either runs the refresh Runnable kept from an earlier delivery, when
 * the held content fragment is still added, or asks the content component to load content through
 * a FragmentCallback given this fragment. A delivered fragment and Runnable go through
 * applyDpFragment, which shows the fragment in id_dp_content and keeps the Runnable for the next
 * refresh.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;

import unnamed.FragmentCallback;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    private String channel;
    private boolean needRefresh;
    private String contentPosName;
    private String contentPosId;
    /**
     * newInstance writes and onViewCreated reads under these same constants, so the two stay
     * matched.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays null until the first content fragment is delivered.
     */
    @Nullable
    private Fragment dpFragment;
    /**
     * Once the content fragment is added, refreshData runs this instead of starting a new load.
     */
    private Runnable refreshFragmentRunnable;

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh,
                                                       String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The fragment is shown before the runnable is stored, and both are set before the next
     * refreshData call.
     */
    private Unit applyDpFragment(Fragment fragment, Runnable runnable) {
        showDpFragment(fragment);
        refreshFragmentRunnable = runnable;
        return null;
    }

    /**
     * dpFragment is recorded even when this fragment is not added, but the transaction runs only
     * when it is; any exception from the transaction is caught and not rethrown.
     */
    private void showDpFragment(Fragment fragment) {
        dpFragment = fragment;
        if (isAdded()) {
            try {
                final FragmentManager fragmentManager = getChildFragmentManager();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // replace removes whatever is in the container, so a second delivery swaps the
                // content; commitNowAllowingStateLoss runs it at once, even after state is saved.
                fragmentManager.beginTransaction().replace(R.id.id_dp_content, (Fragment) fragment)
                    .commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else {
            if (null != getView()) {
            }
        }
    }

    /**
     * Left empty, so saved state that FragmentStatePagerAdapter passes in is not applied and the
     * page is rebuilt from its arguments.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields keep their defaults and no load starts.
        if (null == getArguments()) return;
        this.channel = getArguments().getString(CHANNEL);
        this.needRefresh = getArguments().getBoolean(NEED_REFRESH);
        this.contentPosName = getArguments().getString(CONTENT_POS_NAME);
        this.contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    public void refreshData() {
        // On the first call dpFragment is null, so a load starts; after a delivery whose fragment
        // is still added, only the runnable runs.
        if (null != dpFragment && dpFragment.isAdded() && null != refreshFragmentRunnable) {
            refreshFragmentRunnable.run();
            return;
        }
        // A null or empty channel skips the load; the 2 is passed to loadContent unchanged.
        if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getContentComponent().loadContent(getContext(), contentPosId, channel,
                needRefresh, 2, new FragmentCallback(this));
        }
    }

    /** Shows the loaded content fragment and keeps the refresh the content service hands with it. */
    public void attachFragment(Fragment fragment, Runnable runnable) {
        applyDpFragment(fragment, runnable);
    }

    /**
     * Returns null as the Kotlin Unit result and takes the same path as attachFragment.
     */
    public Unit onDpFragmentReady(Fragment fragment, Runnable runnable) {
        applyDpFragment(fragment, runnable);
        return null;
    }
}
