package unnamed;

import android.widget.TextView;

/**
 * Adds a TextView accessor and a visibility setter to AdViewHolder.
 */
public interface TextViewHolder extends AdViewHolder {

    public void setVisibility2(int visibility);

    public TextView getTextView();

}
