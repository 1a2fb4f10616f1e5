/*
 * Adapts a Kotlin two-argument function into a call on TabBaiduNewsItemFragment.onDpFragmentReady,
 * passing along the fragment and runnable it receives.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

public final class FragmentCallback implements kotlin.jvm.functions.Function2 {

    public final TabBaiduNewsItemFragment tabFragment;

    public FragmentCallback(TabBaiduNewsItemFragment fragment) {
        this.tabFragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be a Fragment and a Runnable, in that order, or the casts throw
        // ClassCastException. A null argument passes the casts.
        tabFragment.onDpFragmentReady((Fragment) obj, (Runnable) obj2);
        return null;
    }
}
