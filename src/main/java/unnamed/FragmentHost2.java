package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentHost2 extends ContentBase {
    Fragment getFragment();

    void startActivity();
}
