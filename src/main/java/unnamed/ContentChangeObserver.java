/*
 * Adapts the platform ContentObserver so that content-change notifications reach one optional
 * listener that is set after construction. The Handler given to the constructor goes straight to
 * the base class, which uses it to choose the thread onChange is delivered on. setListener
 * replaces any earlier listener, and onChange drops a notification when no listener is set yet or
 * the Uri is null, so listeners never see a null Uri.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {
    private OnChangeListener listener;

    public interface OnChangeListener {
        void onContentChanged(boolean z, Uri uri);
    }

    /**
     * Overwrites any earlier listener; passing null stops forwarding without unregistering the
     * observer.
     */
    public void setListener(OnChangeListener onChangeListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = onChangeListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525043L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onChange(z, uri);
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if setListener runs on another thread in between.
        OnChangeListener onChangeListener = this.listener;
        if (onChangeListener != null && uri != null) {
            onChangeListener.onContentChanged(z, uri);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525043L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
