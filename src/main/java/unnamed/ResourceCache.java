/*
 * A process-wide singleton that asks AdSdk to load a view config and keeps the resulting
 * ContentFragmentProvider under the request's key. load builds the config with a capacity of 5000,
 * a page size of 20 and a listener. Both outcomes are posted through MainThreadPoster. On success
 * the provider is stored before the callback gets the URLs; on error the callback gets null.
 * getResource returns null until a load for that key has succeeded.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class ResourceCache {
    /**
     * The JVM initialises the holder class only on its first use, so the instance is created
     * lazily and exactly once.
     */
    public static class SingletonHolder {
        private static final ResourceCache INSTANCE;
        private SingletonHolder() {}
        public static ResourceCache getInstance() {
            return INSTANCE;
        }
        static {
            INSTANCE = new ResourceCache();
        }
    }

    public static ResourceCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private final Map<String, ContentFragmentProvider> resources = new HashMap<>();

    public void load(@Nullable Context context, ResourceRequest request, @Nullable Function1<? super List<String>, Unit> resultCallback) {
        ViewConfig.Builder builder = ViewConfig.newBuilder(request.key);
        builder.setTitle(request.value);
        builder.setCapacity(5000);
        builder.setPageSize(20);
        ViewConfig config = builder.setRenderer((ContentLoadListener)(new ContentLoadListener() {
           @Override
           public void onLoaded(@NonNull final ContentFragmentProvider provider, @Nullable final List<String> urls) {
              MainThreadPoster.post((Runnable)(new Runnable() {
                 public final void run() {
                    storeAndNotify(request, provider, resultCallback, urls);
                 }
              }));
           }

           @Override
           public void onLoadedError(String message) {
              MainThreadPoster.post((Runnable)(new Runnable() {
                 public final void run() {
                    if (resultCallback != null) {
                       resultCallback.invoke(null);
                    }

                 }
              }));
           }

           private void storeAndNotify(ResourceRequest resourceRequest, ContentFragmentProvider provider, Function1 callback, List urls) {
              // A later successful load with the same key replaces the earlier provider.
              ResourceCache.getResources(ResourceCache.this).put(resourceRequest.key, provider);
              if (callback != null) {
                 callback.invoke(urls);
              }

           }
        })).build();
        AdSdk.getInstance().loadViewConfig(context, config);
    }

    public ContentFragmentProvider getResource(
             String key) {
        // Returns null for keys never stored.
        return this.resources.containsKey(key) ? this.resources.get(key) : null;
    }

    /**
     * Returns the live map, not a copy, so writes through it change the cache itself.
     */
    public static Map getResources(ResourceCache cache) {
        return cache.resources;
    }
}
