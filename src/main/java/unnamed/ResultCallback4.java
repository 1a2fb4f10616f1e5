/*
 * Single-method callback that is handed a ValueSnapshot, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback4 {
    void onResult(@Nullable ValueSnapshot snapshot);
}
