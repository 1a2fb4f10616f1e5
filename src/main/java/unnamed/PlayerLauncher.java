/*
 * Implements the SdkSettings entry points by building a new ContentAdController for each call and
 * starting its config fetch. Each method takes the content id from its source object, attaches
 * that source in its own slot on the controller, and then calls fetchConfig. A null source gives a
 * null content id and is still attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class PlayerLauncher implements SdkSettings
{
    private BaseLoginCallbacks controller;

    @Override
    public void loadConfig(Activity activity, final RequestConfig requestConfig) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The content id comes from the request key.
        new ContentAdController(activity).setActivity(activity).setContentId((requestConfig == null) ? null : requestConfig.getKey()).setVideoSource(requestConfig).fetchConfig();
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long n = currentTimeMillis2 - currentTimeMillis;
        if (n > 1717410525412L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadViewConfigForActivity(final Activity activity, final ViewConfig viewConfig) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Passes the activity only as a Context, so this path never calls setActivity.
        this.loadViewConfig(activity, viewConfig);
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long n = currentTimeMillis2 - currentTimeMillis;
        if (n > 1717410525412L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadContentConfig(Activity activity, ContentConfig2 nativeSource) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Here the content id comes from the text of the native source.
        new ContentAdController(activity).setActivity(activity).setContentId((nativeSource == null) ? null : nativeSource.getText()).setNativeSource(nativeSource).fetchConfig();
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long n = currentTimeMillis2 - currentTimeMillis;
        if (n > 1717410525412L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadViewConfig(Context context, final ViewConfig viewConfig) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Unlike the other two loaders, this one does not call setActivity, because it has only a
        // Context.
        new ContentAdController(context).setContentId((viewConfig == null) ? null : viewConfig.getKey()).setInfoSource(viewConfig).fetchConfig();
        final long currentTimeMillis2 = System.currentTimeMillis();
        final long n = currentTimeMillis2 - currentTimeMillis;
        if (n > 1717410525412L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
