/*
 * Shows a row of tabs above a ViewPager of child fragments, where tapping a tab switches the page
 * and highlights that tab. onViewCreated finds the two views first, then initData builds the
 * shared tabs list of four or five TabInfo entries, each pairing a title and two icons with a
 * fragment. Most of these fragments come from ARouter routes given an environment-based URL and
 * two flags. The same list, in the same order, feeds both the tab adapter and the pager, so list
 * index, tab row and page index always match. Each entry's selected flag decides how its tab is
 * drawn, and refreshTabUI is the only code that changes it.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.AppConstants6;
import unnamed.DebugConfig;
import unnamed.DeviceInfoHelper2;
import unnamed.EnvironmentChecker;
import unnamed.FragmentTab;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    /**
     * Binds each TabInfo to one tab cell, taking the title, the text color and the icon from the
     * item, with color and icon picked by its selected flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabInfo<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        /**
         * Repeats the full binding done in convert, so a partial rebind still shows the current
         * selection state. Color.parseColor throws if the decoded text is not a valid color
         * string.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabInfo<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);

            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);

        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabInfo item) {
            helper.setText(R.id.tv_tab_text, item.title);

            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);

        }
    }

    private AsyncListDiffer<TabInfo<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;
    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Shared by the tab adapter and the pager adapter; position i in this list is both tab row i
     * and page i.
     */
    private List<TabInfo<LayoutBaseFragment>> tabs = new ArrayList<>();

    /**
     * Must run after initView, since it uses rlTab and viewPager. Clearing tabs first and creating
     * a fresh adapter keeps a repeated call from stacking duplicate tabs.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();

        rlTab.setAdapter(tabAdapter);

        // The cast assumes this route yields a LayoutBaseFragment; any other type throws
        // ClassCastException here. The URL is the environment's prefix joined to a fixed suffix,
        // and the two boolean extras differ from those of the later routed tabs.
        LayoutBaseFragment tqFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getUrlPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabInfo<LayoutBaseFragment> lookTqTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tqFragment);
        lookTqTab.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        lookTqTab.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(lookTqTab);

        LayoutBaseFragment ysFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getUrlPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabInfo<LayoutBaseFragment> lookYsTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), ysFragment);
        lookYsTab.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        lookYsTab.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(lookYsTab);

        // 配置存在且两项环境检查都不满足时，才加入新闻页签
        if (!TextUtils.isEmpty(AppConstants6.newsTabKey) && !EnvironmentChecker.matchesGroupFive(getContext()) && !EnvironmentChecker.matchesGroupTwo(getContext())) {
            // When added, this tab is third, so the later tabs shift up by one index; for example,
            // the last tab moves from index 3 to 4.
            TabInfo<LayoutBaseFragment> newsTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            newsTab.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            newsTab.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(newsTab);
        }

        LayoutBaseFragment mwFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getUrlPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabInfo<LayoutBaseFragment> mwTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mwFragment);
        mwTab.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        mwTab.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(mwTab);

        LayoutBaseFragment wdFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getUrlPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabInfo<LayoutBaseFragment> lookWdTab = new TabInfo<>(StringDecoder.decode(new byte[]{}, new byte[]{}), wdFragment);
        lookWdTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        lookWdTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(lookWdTab);

        // One grid column per tab keeps all tabs in a single row, so this must come after the last
        // tabs.add; with the news tab, that is 5 columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both checks use TabInfo.equals, which compares title, fragment, both icons and the
        // selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabInfo<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(fragmentAdapter);
        // Keeps every page alive: with 5 tabs the limit is 4, so switching never recreates a
        // fragment. ViewPager raises values below 1 to 1.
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

        // The clicked row's position is used directly as the page index, which relies on both
        // adapters sharing the tabs order.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Every TabInfo starts with selected false, so this call is what first highlights tab 0
        // and shows page 0.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Sets selected only at pos and clears it elsewhere, notifying only rows whose flag actually
     * changed. For example, moving from 0 to 2 rebinds rows 0 and 2 and leaves the rest untouched.
     * A pos outside the list clears every tab.
     */
    private void refreshTabUI(int pos) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == pos) {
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
     * Moves the pager, then updates the tab flags; ViewPager clamps an out-of-range index, but
     * refreshTabUI does not.
     */
    private void setCurrentItem(int i) {
        viewPager.setCurrentItem(i);
        refreshTabUI(i);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    /**
     * Sets a light status bar on the host activity, then finds the views before initData uses
     * them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBar(getActivity());

        initView(view);
        initData();
    }

    /**
     * Links one pager page to its tab cell, exposing the fragment and title through FragmentTab,
     * plus the two icons and a mutable selection flag used for drawing.
     */
    public static final class TabInfo<T extends BaseFragment> implements FragmentTab {
        /**
         * 文字
         */
        public final String title;

        /**
         * 选中时候的icon
         */
        @DrawableRes
        public int selectedIconRes;


        /**
         * 未选中的icon
         */
        @DrawableRes
        public int unselectedIconRes;

        /**
         * 是否被选中
         */
        public boolean selected;

        /**
         * Equality and hashCode include the mutable selected flag and icon fields, so toggling
         * selection changes a TabInfo's hash. An entry stored in a hash-based collection would
         * then stop matching after a tab switch.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabInfo<?> tabInfo = (TabInfo<?>) o;
            return selectedIconRes == tabInfo.selectedIconRes && unselectedIconRes == tabInfo.unselectedIconRes && selected == tabInfo.selected && Objects.equals(title, tabInfo.title) && Objects.equals(fragment, tabInfo.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        /**
         * 对应的Fragment
         */
        private final T fragment;

        /**
         * Icons default to 0 and selected to false until they are set after construction, as
         * initData does for each tab.
         */
        public TabInfo(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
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
}
