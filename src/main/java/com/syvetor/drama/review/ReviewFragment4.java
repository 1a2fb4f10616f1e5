/*
 * Builds a screen of three or four tabs: a row of tab buttons in a RecyclerView grid above a
 * ViewPager of child fragments, both driven by one shared list of TabItem entries. onViewCreated
 * sets the status bar, finds the two views, then initData fills the list with three routed
 * fragments and, unless the channel and environment checks exclude it, a news fragment as the
 * second entry. The same list feeds the tab adapter through a diff callback and the pager through
 * CommonFragmentAdapter, so list index equals page index. Tapping a tab calls setCurrentItem,
 * which moves the pager and flips the selected flags that the tab adapter reads when it redraws.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.EnvironmentChecker;
import unnamed.AppConstants6;
import unnamed.StatusBarUtils2;
import unnamed.TabInfo;
import unnamed.DeviceInfoHelper2;

@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    /**
     * Shared by both adapters; entries are added in display order in initData, and afterwards only
     * their selected flag changes.
     */
    private final List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();


    /**
     * Draws one tab cell: the title, a text color picked by the selected flag from two decoded
     * color strings, and the icon matching that flag.
     */
    public static final class TabAdapter
            extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color format it accepts.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.iconSelected : item.iconNormal);
        }

        /**
         * Rebinds the same three fields as convert, so a row redrawn through either path shows the
         * same state.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.iconSelected : item.iconNormal);
        }
    }

    /**
     * Pairs a tab's title and icons with the fragment shown for it; implementing TabInfo lets the
     * pager adapter read the fragment and title.
     */
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        public final String title;
        @DrawableRes
        public int iconSelected;
        @DrawableRes
        public int iconNormal;
        /**
         * Mutable selection state, changed only by refreshTabUI; it takes part in equals and
         * hashCode, so a selected item no longer equals its unselected copy.
         */
        public boolean selected;

        private final T fragment;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TabItem<?> tabItem = (TabItem<?>) o;
            return iconSelected == tabItem.iconSelected && iconNormal == tabItem.iconNormal && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the five fields that equals compares, keeping the two consistent; a
            // change to selected therefore changes the hash too.
            return Objects.hash(title, fragment, iconSelected, iconNormal, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());
        // initView must run before initData, which dereferences viewPager and rlTab.
        initView(view);
        initData();
    }

    private void initView(final View root) {
        viewPager = root.findViewById(R.id.viewPager);
        rlTab = root.findViewById(R.id.rl_tab);
    }

    private void initData() {
        // Clearing first means a repeated call on this instance rebuilds the tabs instead of
        // appending a second set.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // Each routed tab fragment is built by path and receives a string argument made from the
        // device identifier plus a decoded suffix, and two boolean flags; the cast assumes the
        // route yields a LayoutBaseFragment.
        LayoutBaseFragment webView = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> tabLive = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), webView);
        tabLive.iconSelected = R.drawable.review4_topic_sel;
        tabLive.iconNormal = R.drawable.review4_topic_nor;
        tabs.add(tabLive);

        // The news tab is left out in some environments and channels
        if (!EnvironmentChecker.matchesGroupFive(getContext()) && !isKsdjZiXunHideChannel()) {
            // Inserted between the first and second routed tabs, so when this tab is left out the
            // later pages sit one index lower.
            TabItem<LayoutBaseFragment> tabNews = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            tabNews.iconSelected = R.drawable.review4_new_sel;
            tabNews.iconNormal = R.drawable.review4_new_nor;
            tabs.add(tabNews);
        }

        LayoutBaseFragment webView2 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> tabVideo = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), webView2);
        tabVideo.iconSelected = R.drawable.review4_text_sel;
        tabVideo.iconNormal = R.drawable.review4_text_nor;
        tabs.add(tabVideo);

        // This third routed page gets its two boolean flags in the reverse order from the first
        // two, true then false.
        LayoutBaseFragment webView3 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tabMe = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), webView3);
        tabMe.iconSelected = R.drawable.review4_mine_sel;
        tabMe.iconNormal = R.drawable.review4_mine_nor;
        tabs.add(tabMe);

        // Column count equals the tab count, so all tabs share one row: three or four columns
        // depending on whether the news tab was added.
        final GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), tabs.size());
        rlTab.setLayoutManager(layoutManager2);
        // Diffs the adapter's current list, still empty here, against tabs; with nothing to match,
        // this first call inserts each tab.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                // Identity is full equality, selected flag included, so a tab whose selection
                // changed counts as a different item rather than a changed one.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // Takes the same list object as the tab adapter, so page positions line up with tab
        // positions.
        final CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Keeps every page other than the current one alive off screen, for example 3 with four
        // tabs, so switching tabs does not recreate pages.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap goes through setCurrentItem so the pager and the tab highlight change
                // together.
                setCurrentItem(position);
            }
        });

        // Opens on the first tab; no tab is selected before this, so this first pass notifies only
        // index 0.
        setCurrentItem(0);
    }

    private boolean isKsdjZiXunHideChannel() {
        // True only when the constant equals a decoded string and at least one of four environment
        // checks matches; matchesGroupFive is also tested on its own at the call site.
        return AppConstants6.stringConstant42.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (EnvironmentChecker.matchesGroupTwo(getContext()) || EnvironmentChecker.matchesGroupFive(getContext()) || EnvironmentChecker.matchesGroupFour(getContext()) || EnvironmentChecker.matchesGroupThree(getContext()));
    }

    private void setCurrentItem(int position) {
        // Moves the pager first, then updates the highlights from the same position.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Keeps at most one tab selected and notifies only rows whose flag actually changes: going
     * from tab 0 to tab 2 sets index 2, clears index 0 and leaves index 1 untouched, so just two
     * rows rebind.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (tabs.get(i).selected == false) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }
}
