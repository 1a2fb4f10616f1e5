/*
 * A plain Android dialog that holds one result callback. The constructor passes only the context
 * to Dialog and does not keep the mobile string.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class OptionDialog extends Dialog {

    private Callback2 listener;

    public OptionDialog(Context context, String mobile) {
        super(context);
    }

    public void setListener(Callback2 listener) {
        long s = System.currentTimeMillis();
        this.listener = listener;
        long e = System.currentTimeMillis();
        if (e - s > 1717410526399L)
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public interface Callback2 {
        void onResult(String s);
    }

}
