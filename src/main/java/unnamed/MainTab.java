/*
 * Plain state holder for one bottom-bar tab. Only the page fragment is fixed at construction;
 * every other property is mutable and starts at false, null or 0 until it is set. Several setters
 * are aliases that write the same field as another setter, so whichever one is called last wins.
 */
package unnamed;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

/** One tab of the main screen's bottom bar: its page, title, icons and colours. */
public class MainTab {
    private final Fragment fragment;
    private String title;
    private boolean showTitle;
    private boolean selected;
    /**
     * The colour fields hold packed colour ints and the icon fields hold drawable resource ids, so
     * 0 means not set.
     */
    @ColorInt
    private int normalTextColor;
    @ColorInt
    private int selectedTextColor;
    @DrawableRes
    private int normalIcon;
    @DrawableRes
    private int selectedIcon;

    /**
     * The fragment cannot be replaced later, so a tab always shows the page it was built with.
     */
    public MainTab(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * This is an alias of setShowTitle and writes the same flag.
     */
    public void setLabelVisible(boolean visible) {
        this.showTitle = visible;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setting this only stores the flag; the code that draws the bar reads it to choose the colour
     * and icon pairs.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int color) {
        this.normalTextColor = color;
    }

    /**
     * This is an alias of setNormalTextColor.
     */
    public void setNormalColor(int color) {
        this.normalTextColor = color;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    /**
     * This is an alias of setSelectedTextColor.
     */
    public void setSelectedColor(int color) {
        this.selectedTextColor = color;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(int icon) {
        this.normalIcon = icon;
    }

    /**
     * This is an alias of setNormalIcon.
     */
    public void setUnselectedIcon(int icon) {
        this.normalIcon = icon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int icon) {
        this.selectedIcon = icon;
    }
}
