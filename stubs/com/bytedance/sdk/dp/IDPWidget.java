/* Stand-in for the Pangle content SDK's IDPWidget (not served): a widget the app embeds as a fragment. */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
