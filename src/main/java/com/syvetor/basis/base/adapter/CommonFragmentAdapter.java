/*
 * Feeds a list of tab objects to FragmentPagerAdapter, taking each page's Fragment and title from
 * TabInfo or FragmentTab elements. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
 * page's fragment reach the resumed state.
 */
package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.FragmentTab;
import unnamed.TabInfo;

/**
 * ViewPager 的页签适配器：每个页签（{@link TabInfo} 或 {@link FragmentTab}）给出标题和 Fragment
 */
public class CommonFragmentAdapter<T> extends FragmentPagerAdapter {

    private final List<T> tabs;

    public CommonFragmentAdapter(@NonNull FragmentManager fragmentManager, List<T> tabs) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Object tab = tabs.get(position);
        if (tab instanceof TabInfo) {
            return ((TabInfo) tab).getFragment();
        }
        if (tab instanceof FragmentTab) {
            return ((FragmentTab) tab).getFragment();
        }
        // Any other element type has no fragment to give, so this throws instead of breaking the
        // @NonNull return.
        throw new IllegalArgumentException("not a tab: " + tab);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Object tab = tabs.get(position);
        if (tab instanceof TabInfo) {
            return ((TabInfo) tab).title();
        }
        if (tab instanceof FragmentTab) {
            return ((FragmentTab) tab).title();
        }
        // Unrecognized elements get no title, where getItem would throw for them.
        return null;
    }
}
