package unnamed;

import androidx.fragment.app.Fragment;

/** Hands a built draw widget on as {@link DrawWidgetHandler.DrawWidgetInfo}. */
public class DrawWidgetInfoWrapper implements DrawWidgetHandler.DrawWidgetInfo {

    private final DrawWidgetHandler.DrawWidgetInfo widget;

    public DrawWidgetInfoWrapper(DrawWidgetHandler.DrawWidgetInfo widget) {
        this.widget = widget;
    }

    @Override
    public Fragment fragment() {
        return widget.fragment();
    }
}
