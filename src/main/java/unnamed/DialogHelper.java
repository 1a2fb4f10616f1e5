/*
 * Dismisses a dialog only when it is showing and the activity behind its context is neither
 * finishing nor destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/** Dismisses a dialog unless its activity is already gone. */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void dismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        // Unwraps wrappers such as a themed context down to the Activity; a context with no
        // Activity beneath it ends the loop, and the dialog is then dismissed.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dialog.dismiss();
    }
}
