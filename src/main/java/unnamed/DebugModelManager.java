/*
 * Keeps one process-wide list of debug models, filled through chained calls, and show() lists them
 * as text in a dialog over the activity on top. The list lives in the singleton, so models stay
 * until clearModels is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the debug models of the debug menu and shows them as a list over the top activity.
 */
public final class DebugModelManager {

    private static volatile DebugModelManager instance;

    private final List<DebugModel> models = new ArrayList<>();

    private DebugModelManager() {
    }

    /**
     * Double-checked locking on the class with the volatile field creates the single instance
     * once; the context argument is not used.
     */
    public static DebugModelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager();
                }
            }
        }
        return instance;
    }

    public DebugModelManager clearModels() {
        models.clear();
        return this;
    }

    /**
     * Null models are dropped. Returning this lets calls chain, e.g.
     * clearModels().appendModel(a).appendModel(b).show().
     */
    public DebugModelManager appendModel(DebugModel model) {
        if (model != null) {
            models.add(model);
        }
        return this;
    }

    public DebugModelManager addDebugModel(DebugModel model) {
        return appendModel(model);
    }

    /** Lists the models (by their text) in a dialog over the activity on top. */
    public void show() {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null || top.isFinishing() || models.isEmpty()) {
            return;
        }
        CharSequence[] titles = new CharSequence[models.size()];
        for (int i = 0; i < titles.length; i++) {
            // Each row's text is String.valueOf of the model, that is its toString().
            titles[i] = String.valueOf(models.get(i));
        }
        new AlertDialog.Builder(top)
                .setItems(titles, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
