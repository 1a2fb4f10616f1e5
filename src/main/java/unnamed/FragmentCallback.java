package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.jvm.functions.Function2;

public final class FragmentCallback implements Function2<Object, Object, Object> {

    public final TabBaiduNewsItemFragment tabFragment;

    public FragmentCallback(TabBaiduNewsItemFragment fragment) {
        this.tabFragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tabFragment.attachFragment((Fragment) obj, (Runnable) obj2);
        return null;
    }
}
