package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

/** Callbacks of a draw (full-screen video feed) widget: custom ad views and widget events. */
public interface DrawWidgetHandler {

    /** Creates the view of a custom ad cell. */
    View createView(ViewGroup parent);

    /** Fills an ad cell: its texts, the product type, its position and the action of its button. */
    void bindView(View view, List<String> info, int product, int position, DrawAdAction action, Map<String, Object> extra);

    void onDataLoaded(Map<String, Object> extra);

    void onAdError(int errCode, Map<String, Object> extra);

    void onAdClick(Map<String, Object> extra);

    void onReport(Map<String, Object> extra);

    void onClose();

    /** Button action of an ad cell. */
    interface DrawAdAction {
        void onClick(View view);
    }

    /** A built draw widget. */
    interface DrawWidgetInfo {
        Fragment fragment();
    }
}
