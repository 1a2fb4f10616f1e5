/*
 * Works like the plain news tab screen, but with its own layout and a title TextView whose text is
 * set from a decoded string. onViewCreated wires the views, may size the status-bar spacer, and
 * asks the content component for channels through a ChannelsCallback2 that is given this fragment.
 * onChannelsLoaded rebuilds SHOW_TABS from the list, and the pager and tabs are then bound to a
 * TabPagerAdapter over it. Each page fragment is built while the channel list is parsed.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.ChannelsCallback2;
import unnamed.ChannelSource;
import unnamed.ResourceRequest;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private TabLayout newTopTab;

    /**
     * The same list instance is shared with the adapter and is refilled in place on each load.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<TabItem>();

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored for populateTabs, which runs after this method and needs both views.
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View v_divider = view.findViewById(R.id.v_divider);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The decoded key must match the one newInstance(boolean) writes; when the arguments or
        // the key are missing the result is false, and no resize happens.
        if (null != getArguments() && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusBar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            // The existing LayoutParams are edited during onViewCreated, before the view is first
            // laid out.
            layoutParams.height = StatusBarUtils2.getStatusBarHeight(getActivity());
        }
        v_divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The channel id comes from ChannelSource's shared config, so every instance requests the
        // same channels.
        ResourceRequest resourceRequest = new ResourceRequest();
        resourceRequest.key = StringDecoder.decode(new byte[]{}, new byte[]{});
        resourceRequest.value = ChannelSource.getInstance().getConfig().getChannelId();
        ComponentManager.Companion.getInstance().getContentComponent().requestChannels(
            getContext(), resourceRequest, new ChannelsCallback2(this));
    }

    @NonNull
    public static TabBaiduNewsFragment4 newInstance() {
        // Equivalent to newInstance(false): the status-bar spacer is left at its layout height.
        return newInstance(false);
    }

    @NonNull
    public static TabBaiduNewsFragment4 newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        // Keeping the flag in the arguments means it is still there when the framework recreates
        // the fragment.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Unit onChannelsLoaded(List channels) {
        populateTabs(channels);
        return null;
    }

    /**
     * The list must hold Strings, because the loop casts it unchecked. A null list skips
     * everything, so the earlier adapter stays.
     */
    private Unit populateTabs(List channels) {
        if (null != channels) {
            SHOW_TABS.clear();
            for (String channel : (List<String>) channels) {
                // An entry without the marker is dropped. One such as "News" + separator + "42"
                // yields title "News" and channel "42", and the item fragment is given the full
                // entry.
                if (channel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] split = channel.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabItem item = new TabItem(split[0], split[1]);
                    item.fragment = TabBaiduNewsItemFragment.newInstance(channel, true,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(item);
                }
            }
            // A new adapter is set on each load, replacing any previous one on the pager.
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(tabPagerAdapter);
            // For example, 3 incoming channels give a limit of 2, which keeps every page of a
            // three-tab pager alive.
            viewPager.setOffscreenPageLimit(channels.size() - 1);
            // Makes one tab per page, titled by getPageTitle.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }


    /**
     * Pages are children of the host fragment's child FragmentManager; getItem reuses the fragment
     * in each TabItem, and the position must be below getCount().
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
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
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
     * Title and channel come from the split entry; fragment is assigned afterwards.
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
