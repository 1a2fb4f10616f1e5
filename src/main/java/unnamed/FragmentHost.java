/*
 * Defines a host that creates a content Fragment and accepts a content callback and a visibility
 * hint. EmptyFragmentHost is a do-nothing implementation that reports ContentType.UNKNOWN.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentHost extends ContentHost {
    //创建内容展示的Fragment
    Fragment createFragment();
    /**
     * 设置内容回调接口
     */
    void setContentListener(ResultCallback5 listener);
    /**
     * 设置Fragment的可见提示
     */
    void setUserVisibleHint(boolean isVisibleToUser);


public final class EmptyFragmentHost implements FragmentHost {
    @Override
    public ContentType getType() {
        return ContentType.UNKNOWN;
    }

    @Override
    public void setContentListener(ResultCallback5 contentListener) {

    }

    @Override
    public Fragment createFragment() {
        // Returns a new blank Fragment on each call, so callers always get a non-null Fragment.
        return new Fragment();
    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void setUserVisibleHint(boolean visibleHint) {

    }
}
}
