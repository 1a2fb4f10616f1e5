/*
 * Pairs a tab's title text with the Fragment shown for that tab.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 一个页签：标题与对应的 Fragment
 */
public interface TabInfo {
    Fragment getFragment();

    String title();
}
