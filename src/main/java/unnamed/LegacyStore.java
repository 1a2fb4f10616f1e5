/*
 * Deprecated singleton with no state: the constructor ignores its Context, and sync and onEvent do
 * nothing but time themselves.
 */
package unnamed;

import android.content.Context;

@SuppressWarnings("unused")
@Deprecated
public class LegacyStore {

    /**
     * Volatile so that the first unsynchronised null check in getInstance sees a fully constructed
     * object.
     */
    private static volatile LegacyStore instance;

    private LegacyStore(Context context) {
    }

    /**
     * Double-checked lazy creation. Every later call returns the first instance whatever context
     * it passes, and a constructor failure is rethrown after timing.
     */
    public static LegacyStore getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (LegacyStore.class) {
                    if (instance == null) {
                        instance = new LegacyStore(context);
                    }
                }
            } catch (Throwable e) {
                long now = System.currentTimeMillis();
                if (now - start > 1717410524788L) {
                    System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long now = System.currentTimeMillis();
        if (now - start > 1717410524788L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Does no work besides the timing check; calling it changes nothing.
     */
    public void sync() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1717410524788L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key is ignored; like sync, this changes no state.
     */
    public void onEvent(String key) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1717410524788L) {
            System.out.println((now - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
