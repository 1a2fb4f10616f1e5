package unnamed;

import androidx.fragment.app.Fragment;

/** A tab of a tabbed page: its title and the fragment it shows. */
public interface FragmentTab {
    String title();

    Fragment getFragment();
}
