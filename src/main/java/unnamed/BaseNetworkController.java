package unnamed;

import android.content.Context;

/**
 * A server client that belongs to a screen and is destroyed with it.
 */
public abstract class BaseNetworkController extends BaseRequest {
    private volatile boolean destroyed;

    public BaseNetworkController(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
