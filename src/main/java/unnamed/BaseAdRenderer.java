/*
 * Passes the data and an optional listener up to AbstractAdView and gives onBindView an empty
 * body, so subclasses add binding only where they need it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdRenderer<T> extends AbstractAdView<T> {

    public BaseAdRenderer(T data, @Nullable AdEventListener2 listener) {
        super(data, listener);
    }

    @Override
    public void onBindView(@NonNull ViewGroup container, @NonNull View clickView) {

    }
}
