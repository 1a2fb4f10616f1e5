/*
 * Dialog subclass that stores an ExpandItemListener, whose single callback receives the chosen
 * ExpandItem. The constructor passes only the context to Dialog, and each setListener call
 * replaces the stored listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class DebugExpandDialog extends Dialog {
    private ExpandItemListener listener;

    public DebugExpandDialog(Context context, String title, List<ExpandItem> expandItemList) {
        super(context);
    }

    public void setListener(ExpandItemListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410526399L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ExpandItemListener {
        void onItemSelected(ExpandItem itemInfo);
    }
}
