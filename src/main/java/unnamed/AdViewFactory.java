/*
 * Builds an AdViewHolder for an ad style inside a container, from a given AbstractAdView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewFactory {
    AdViewHolder createAdView(int adStyle, Context context, ViewGroup container, AbstractAdView<?> adView);
}
