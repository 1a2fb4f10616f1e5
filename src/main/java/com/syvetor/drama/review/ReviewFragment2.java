/*
 * Shows two video pages in a ViewPager under a RecyclerView tab bar, where each tab item carries
 * its own title, icons and selected flag. onViewCreated binds the views, then initData builds both
 * tabs through ARouter, lays the bar out as one row with a column per tab, and wires bar clicks to
 * setCurrentItem. setCurrentItem resumes or pauses a video fragment and moves the pager. It then
 * calls refreshTabUI, which flips the selected flags and rebinds only the rows that changed. Tab
 * is the page model that ReviewFragment also uses, and TabAdapter draws each row's label color and
 * icon from its Tab's selected flag.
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
import unnamed.DeviceInfoHelper2;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabInfo;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    /**
     * An ordered page list in which index i is both pager page i and bar row i. The Tab objects'
     * selected flags hold the bar's selection state.
     */
    private List<Tab<LayoutBaseFragment>> tabs = new ArrayList<>();

    private RecyclerView rlTab;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<Tab<LayoutBaseFragment>> diffUtil;

    /**
     * Must run after initView, because it uses rlTab and viewPager. tabs is cleared first so that
     * a second call does not append duplicates of the two tabs built here.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // This video page is created from its ARouter route with no extras. The second page below
        // gets a device-identifier string extra and a boolean extra.
        LayoutBaseFragment csjVideoFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .navigation();
        Tab<LayoutBaseFragment> csjTab = new Tab<>(StringDecoder.decode(
            new byte[]{}, new byte[]{}), csjVideoFragment);
        csjTab.selectedIcon = R.drawable.review2_tab_video_sj_select;
        csjTab.unselectedIcon = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(csjTab);

        LayoutBaseFragment videoFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            DeviceInfoHelper2.getDeviceIdentifier(DebugConfig.isDebugEnabled()) +
                                    StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        Tab<LayoutBaseFragment> myTab = new Tab<>(StringDecoder.decode(
                new byte[]{}, new byte[]{}), videoFragment);
        myTab.selectedIcon = R.drawable.review2_tab_look_wd_select;
        myTab.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(myTab);

        // The span count is read from tabs.size() here, so both tabs must already be added. Two
        // tabs give a two-column grid, one column per tab.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Hands the list to the adapter through a diff. Both callbacks use Tab.equals, which
        // compares every field including selected, so a tab whose flag changed counts as a
        // different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<Tab<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull Tab<LayoutBaseFragment> oldItem,
                                              @NonNull Tab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Tab<LayoutBaseFragment> oldItem,
                                                 @NonNull Tab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<Tab<LayoutBaseFragment>> viewpagerAdapter =
                new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(viewpagerAdapter);
        // With two tabs the limit is 1, so the page that is not shown stays created.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A row's position in the bar equals its page index, so a click selects the matching page.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }

        });

        // Selects the first tab so its flag is set and its row is drawn as selected. Until this
        // call no Tab is selected.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);

    }

    /**
     * 刷新选中UI
     * @param position
     */
    private void refreshTabUI(int position) {
        // Only rows whose flag actually changes are notified. Moving from 0 to 1 clears tab 0 and
        // sets tab 1, notifying both, while selecting the current tab again notifies neither.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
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

    /**
     * Resumes or pauses a video fragment depending on whether its tab is the chosen one, then
     * moves the pager and refreshes the bar.
     */
    private void setCurrentItem(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = (LayoutBaseFragment) Tab.fragmentOf(tabs.get(i));

            // The loop stops at the first tab holding a CSJVideoFragment or MyVideoFragment, so
            // only that one fragment is resumed or paused.
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                break;
            }
            if (fragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }
        // The bar selection changes only through this method, because the page listener set in
        // initData takes no action.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }


    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());
        // initView must come before initData, which uses the views that initView finds.
        initView(view);
        initData();
    }

    /**
     * A page model that pairs a title with a fragment and adds the icon pair and selected flag the
     * tab bar draws from.
     */
    public static final class Tab<T extends BaseFragment> implements TabInfo {
        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;
        /**
         * Mutable selection state toggled by refreshTabUI. Because it is part of equals and
         * hashCode, a Tab's hash changes whenever it is selected or cleared.
         */
        public boolean selected;

        public Tab(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * A static accessor for the private fragment, typed as BaseFragment, so callers cast it to
         * the subtype they expect.
         */
        public static BaseFragment fragmentOf(Tab<?> tab) {
            return tab.fragment;
        }

        /**
         * Two tabs are equal only when the title, fragment, both icons and the selected flag all
         * match. Fragments are compared with their own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Tab.class != o.getClass()) return false;
            Tab<?> tab = (Tab<?>) o;
            return selectedIcon == tab.selectedIcon && unselectedIcon == tab.unselectedIcon && selected == tab.selected && Objects.equals(title, tab.title) && Objects.equals(fragment, tab.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, which keeps the two consistent.
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }

        /**
         * These TabInfo accessors return the stored fragment and title.
         */
        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    /**
     * Draws one bar row per Tab from the video_fragment_audit_review_2_tab layout. It starts with
     * an empty list that setNewDiffData fills.
     */
    public static final class TabAdapter extends BaseQuickAdapter<Tab<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Tab<LayoutBaseFragment> item) {
            // Sets the label, text color and icon from the selected flag. Color.parseColor throws
            // IllegalArgumentException if the decoded text is not a color it can parse.
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(
                new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }


        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, Tab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Runs the base payload handling, then repeats the full bind from convert so that a
            // payload update shows the same selected-state styling.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(
                new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(
                            new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
