/*
 * Wraps a TextViewHolder, handing it to the NativeAdWrapper base and forwarding visibility changes
 * and TextView lookups to that same holder.
 */
package unnamed;

import android.widget.TextView;

public class DelegatingTitleView extends NativeAdWrapper implements TextViewHolder {
    public final TextViewHolder delegate;

    public DelegatingTitleView(TextViewHolder viewHolder) {
        super(viewHolder);
        delegate = viewHolder;
    }

    @Override
    public void setVisibility2(int visible) {
        delegate.setVisibility2(visible);
    }

    @Override
    public TextView getTextView() {
        return delegate.getTextView();
    }

}
