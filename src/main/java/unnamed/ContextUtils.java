/*
 * Declares a save method and a read method that take an Android Context. Neither method reads or
 * writes the context. Each one takes two clock readings, and the read method returns an empty
 * string whatever the context is.
 */
package unnamed;

import android.content.Context;

public class ContextUtils {

    public static void saveContextValue(Context context, String value) {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if(et - st > 1717410526403L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String readContextValue(Context context) {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if(et - st > 1717410526403L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
