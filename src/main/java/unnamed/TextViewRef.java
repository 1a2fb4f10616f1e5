/*
 * Base for banner presenters that hold their TextView weakly, so the presenter does not keep the
 * view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewRef implements BannerPresenter {
    private WeakReference<TextView> viewRef;

    public TextViewRef(TextView view) {
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
        }
    }

    /**
     * Returns null both when no view was given and after the view has been collected; callers must
     * check.
     */
    public TextView getView() {
        long startTime = System.currentTimeMillis();
        TextView view = viewRef == null ? null : viewRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525079L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
