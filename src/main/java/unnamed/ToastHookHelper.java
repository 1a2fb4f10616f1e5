/*
 * Uses reflection to wrap the Handler inside a Toast's inner object in a ToastHandlerProxy. The
 * static block resolves two private fields once, by decoded names, on Toast and on that field's
 * type. replaceHandler then reads the toast's inner object, takes its current Handler and stores
 * the proxy built around it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHookHelper extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        // If either lookup fails, the exception is ignored and a field stays null, so
        // replaceHandler then throws a NullPointerException that its catch prints.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);

            Class<?> tnType = tnField.getType();
            handlerField = tnType.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public ToastHookHelper(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast) {
        long ts = System.currentTimeMillis();
        try {
            Object tnObject = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tnObject);
            // The proxy receives the previous Handler, so the toast's own handler is kept inside
            // the wrapper.
            handlerField.set(tnObject, new ToastHandlerProxy(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long checkTime = System.currentTimeMillis() - ts;
        if (checkTime > 1717410525499L) {
            System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
