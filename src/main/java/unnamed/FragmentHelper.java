package unnamed;

import androidx.fragment.app.Fragment;

/** Fragment nesting checks. */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /** Whether parent is an added fragment that hosts child. */
    public static boolean isParentFragment(Fragment child, Fragment parent) {
        return child != null && parent != null && parent.isAdded() && child.getParentFragment() == parent;
    }
}
