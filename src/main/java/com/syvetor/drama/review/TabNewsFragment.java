/*
 * Builds a tabbed news screen in which each tab hosts a channel-specific item fragment. Every new
 * instance fills GREEN_TABS with eleven title and channel pairs. onViewCreated copies them into
 * SHOW_TABS and attaches a fresh TabNewsItemFragment to each item. It then hands the list to
 * TabPagerAdapter and links the TabLayout to the ViewPager so tab labels come from the items'
 * titles.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

    /**
     * Filled by the instance initializer below, so each fragment instance builds its own eleven
     * items; the TabItem objects are shared by reference with SHOW_TABS.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList<>();
    {
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * The list the adapter actually reads; it is rebuilt on every onViewCreated and holds the same
     * TabItem objects as GREEN_TABS.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    private TabLayout newTopTab;
    private ViewPager viewPager;

    public static TabNewsFragment newInstance() {
        // Defaults to no status-bar spacing.
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View divider = view.findViewById(R.id.v_divider);

        // The flag is absent unless created through newInstance(boolean), and a missing value
        // reads as false; when true, the placeholder view is resized to the status bar's height.
        if (getArguments() != null
                && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)){
            View statusBar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = unnamed.StatusBarUtils2.getStatusBarHeight(getActivity());
        }

        divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // Clearing before refilling keeps a recreated view from doubling the tabs, since the
        // fragment instance and its lists outlive the view.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);

        // Each view creation overwrites every item's fragment with a new instance, always with the
        // refresh flag set to true, so the adapter never sees a null fragment.
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabItem item = SHOW_TABS.get(i);
            item.fragment = TabNewsItemFragment.newInstance(item.channel, true);
        }

        // The adapter uses this fragment's child fragment manager, so the pages live and die with
        // this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page and labels it from getPageTitle.
        newTopTab.setupWithViewPager(viewPager);
    }

    public static TabNewsFragment newInstance(boolean isTopMarginStatusBar) {
        TabNewsFragment fragment = new TabNewsFragment();

        Bundle args = new Bundle();
        // The same key is read back in onViewCreated.
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isTopMarginStatusBar);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Pages are served from a caller-owned list, which is stored by reference rather than copied,
     * so later changes to that list change what the adapter reports.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt fragment rather than creating one; it depends on onViewCreated
            // having filled every item's fragment first.
            return tabs.get(i).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }

    /**
     * Title labels the tab and channel selects the content. The fragment field stays null until
     * the host assigns one.
     */
    public static class TabItem {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }
}
