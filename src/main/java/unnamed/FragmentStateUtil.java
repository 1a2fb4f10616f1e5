package unnamed;

import androidx.fragment.app.Fragment;

/** Whether a fragment is out of sight, e.g. kept in the back stack under another page. */
public final class FragmentStateUtil {

    private FragmentStateUtil() {
    }

    /** True when the fragment, or a fragment holding it, is not added, hidden, being removed or without a view. */
    public static boolean inBackStack(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (!f.isAdded() || f.isHidden() || f.isRemoving() || f.getView() == null) {
                return true;
            }
        }
        return false;
    }
}
