/*
 * Extends ContentHost with access to a Fragment and a no-argument startActivity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentHost2 extends ContentHost {
    Fragment getFragment();

    void startActivity();
}
