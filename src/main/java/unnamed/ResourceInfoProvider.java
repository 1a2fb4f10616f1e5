/*
 * Builds a fresh JSONObject of screen size, density, font scale, orientation and first locale from
 * the given Resources, through a lazily created singleton.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/** Describes the device's display and locale settings (for the device info sent to the server). */
public class ResourceInfoProvider {

    /**
     * The holder class loads on the first getInstance call, which creates the single instance
     * lazily and thread-safely under class-loading rules.
     */
    private static final class InstanceHolder {
        private static final ResourceInfoProvider INSTANCE = new ResourceInfoProvider();
    }

    private ResourceInfoProvider() {
    }

    public static ResourceInfoProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public JSONObject getInfo(Resources resources) {
        JSONObject info = new JSONObject();
        // Null resources give an empty object, not null.
        if (resources == null) {
            return info;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // put throws JSONException only for non-finite numbers, and fields put before it stay in
        // the result.
        try {
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
            info.put("density", metrics.density);
            info.put("densityDpi", metrics.densityDpi);
            info.put("fontScale", configuration.fontScale);
            info.put("orientation", configuration.orientation);
            // An empty locale list gives an empty string; orientation stays the raw Configuration
            // int constant.
            info.put("locale", configuration.getLocales().isEmpty() ? "" : configuration.getLocales().get(0).toString());
        } catch (JSONException ignored) {
        }
        return info;
    }
}
