/*
 * Each draw widget is a fragment whose arguments hold the refresh flag and progress style, with
 * the handler set on it as a field. The fragment's root FrameLayout holds the handler's cell view.
 * Once that view exists, the handler hears of a load with an empty map, and it hears onClose when
 * the fragment is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collections;

/**
 * Builds draw widgets: a fragment whose page is the cell view the handler creates; the handler
 * hears when the page is loaded and when it closes.
 */
public class DrawHelper {

    /**
     * Argument keys under which buildWidget stores the two flags in the fragment's Bundle.
     */
    static final String ARG_REFRESH = "enable_refresh";
    static final String ARG_PROGRESS_STYLE = "progress_style";

    public DrawHelper() {
    }

    public DrawWidgetHandler.DrawWidgetInfo buildWidget(boolean enableRefresh, int progressBarStyle, DrawWidgetHandler handler) {
        DrawWidgetFragment fragment = new DrawWidgetFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_REFRESH, enableRefresh);
        args.putInt(ARG_PROGRESS_STYLE, progressBarStyle);
        fragment.setArguments(args);
        // The handler lives only in this field, not in the arguments, so a fragment the system
        // recreates from saved state has a null handler; each callback below checks for that.
        fragment.handler = handler;
        // Every call of fragment() on the result returns this same instance.
        return () -> fragment;
    }

    /** Page of a draw widget. */
    public static class DrawWidgetFragment extends Fragment {
        DrawWidgetHandler handler;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            if (handler != null) {
                root.addView(handler.createView(root));
            }
            return root;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (handler != null) {
                // This runs after onCreateView, so the handler's cell view is already attached
                // when it hears of the load.
                handler.onDataLoaded(Collections.emptyMap());
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (handler != null) {
                handler.onClose();
            }
        }
    }
}
