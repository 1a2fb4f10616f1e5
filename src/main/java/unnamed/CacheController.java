/*
 * Contract for a component that sets up and clears a cache, each given a Context.
 */
package unnamed;

import android.content.Context;

public interface CacheController extends AdComponent2 {
    void initCache(Context context);

    void clearCache(Context context);
}
