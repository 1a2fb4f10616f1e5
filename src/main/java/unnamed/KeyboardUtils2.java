/*
 * Shows, hides and queries the soft keyboard through the InputMethodManager obtained from the
 * Context's system services.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    public static void showKeyboard(Context context, View focusView) {
        // Expects the service lookup to return a manager; only isKeyboardActive checks it for
        // null.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        manager.showSoftInput(focusView, 0);
    }


    public static boolean isKeyboardActive(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // isActive() reports whether any view is active in the input method, which is not exactly
        // whether the keyboard is visible.
        return manager != null && manager.isActive();
    }


    public static void hideKeyboard(Context context, View activeFocusView) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the view's window token, so the view must be attached to a window for the hide to
        // apply.
        manager.hideSoftInputFromWindow(activeFocusView.getWindowToken(), 0);
    }

    public static void hideKeyboardIfShown(Context context, View activeFocusView) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, activeFocusView);
        }
    }
}
