package unnamed;

import android.content.Context;

/** Stands for an ad platform the app has no adapter for: it is never active and loads or shows nothing. */
public class DefaultAdSource extends AdBase {

    private static final String TAG = "DefaultAdSource";

    private final String platform;

    public DefaultAdSource(String platform) {
        this.platform = platform;
    }

    @Override
    public void init2(Context context, AdConfig4 config) {
        Logger.error(TAG, "no adapter for ad platform " + platform);
    }

    @Override
    public String getUnitId() {
        return platform;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean canLoad(int placementId) {
        return false;
    }

    @Override
    public boolean canShow(int placementId) {
        return false;
    }
}
