/*
 * Dialog that inflates a caller-chosen layout when constructed and uses it as its content,
 * remembers once it has stopped, and swallows exceptions thrown while showing or dismissing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.syvetor.basis.R;

public class AdDialog extends Dialog {

    private int layoutId;
    private boolean isStopped;
    public View contentView;

    public AdDialog(Activity activity, int layoutId) {
        this(activity, R.style.customDialog, layoutId);
    }

    /**
     * The layout is inflated here with no parent, so callers can fill contentView before show();
     * onCreate then installs this same view.
     */
    public AdDialog(Activity activity, int themeResId, int layoutId) {
        super(activity, themeResId);
        this.layoutId = layoutId;
        contentView = LayoutInflater.from(getContext()).inflate(
                this.layoutId, null);
    }

    public boolean isStopped() {
        return isStopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before the superclass call and never cleared, so isStopped() stays true from then
        // on.
        isStopped = true;
        super.onStop();
    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignore) {
            // failures while dismissing are ignored
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // The exception from showing is dropped; its message is logged only when DebugConfig
            // reports debug.
            if (DebugConfig.isDebug()) {
                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
