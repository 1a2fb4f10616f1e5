/*
 * Wraps AlertDialog.Builder so a page can ask yes or no with two callbacks, and skips the dialog
 * when the activity can no longer host it.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** A two-button confirm dialog over an activity. */
public class DialogBuilder {

    private final Activity activity;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Shows title and message; onConfirm runs on the positive button, onCancel on the negative one. */
    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        // With no usable activity the call does nothing, and neither callback runs.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Because it is not cancelable, back and outside taps do nothing, so the dialog closes
        // only through one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The dialog is dismissed before the callback runs; a null callback just
                    // closes it.
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }
}
