package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

/** Shows a draw widget inside a host fragment, in place of the host's own page. */
public final class DrawWidgetLauncher {

    private final Fragment host;
    private final boolean isVideo;
    private final int position;

    private DrawWidgetLauncher(Fragment host, boolean isVideo, int position) {
        this.host = host;
        this.isVideo = isVideo;
        this.position = position;
    }

    public static DrawWidgetLauncher create(Fragment host, boolean isVideo, int position) {
        return new DrawWidgetLauncher(host, isVideo, position);
    }

    public void show() {
        View root = host.getView();
        if (root == null || !host.isAdded()) {
            return;
        }
        if (root.getId() == View.NO_ID) {
            root.setId(View.generateViewId());
        }
        Fragment widget = new DrawHelper().buildWidget(isVideo, position, new PlainCells()).fragment();
        host.getChildFragmentManager().beginTransaction()
                .replace(root.getId(), widget)
                .commitAllowingStateLoss();
    }

    /** Cells without ads: an empty frame each. */
    private static final class PlainCells implements DrawWidgetHandler {
        @Override
        public View createView(ViewGroup parent) {
            return new FrameLayout(parent.getContext());
        }

        @Override
        public void bindView(View view, List<String> info, int product, int position, DrawAdAction action, Map<String, Object> extra) {
            view.setTag(info);
        }

        @Override
        public void onDataLoaded(Map<String, Object> extra) {
            // nothing loaded beyond the cells
        }

        @Override
        public void onAdError(int errCode, Map<String, Object> extra) {
            // no ads in plain cells
        }

        @Override
        public void onAdClick(Map<String, Object> extra) {
            // no ads in plain cells
        }

        @Override
        public void onReport(Map<String, Object> extra) {
            // no ads in plain cells
        }

        @Override
        public void onClose() {
            // nothing to release
        }
    }
}
