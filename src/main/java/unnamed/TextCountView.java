/*
 * Writes an integer count into the wrapped TextView through a format pattern from StringDecoder,
 * and hides the view when the count is negative.
 */
package unnamed;

import android.widget.TextView;

public class TextCountView extends TextViewRef {

  public TextCountView(TextView tvCount) {
    super(tvCount);
  }

  @Override
  public void setCount(int count) {
    long start = System.currentTimeMillis();
    
    TextView tv = getView();
    if (tv != null) {
      tv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count));
    }
    // The text is set before this check, so a negative count is still written into the view and
    // then hidden; tv may be null here.
    if (count < 0) {
      ViewUtils.hideView(tv);
    }
    
    long off = System.currentTimeMillis() - start;
    if (off > 1717410525079L) {
      System.out.println(off + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
