/*
 * Holds one lazily created ApiUrlProvider and uses it to delete a URL's cached file and its partly
 * downloaded file. The provider is built from the application context, so the shared instance
 * keeps that context rather than the caller's.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 视频缓存存储：全局共用一个 ApiUrlProvider；播放出错时清掉该地址的缓存
 */
public final class StorageFactory {

    private static ApiUrlProvider storage;

    private StorageFactory() {
    }

    /**
     * synchronized, so two first callers cannot both create a provider; later calls return the
     * first one whatever context they pass.
     */
    public static synchronized ApiUrlProvider createStorage(Context context) {
        if (storage == null) {
            storage = new ApiUrlProvider(context.getApplicationContext());
        }
        return storage;
    }

    /**
     * 删除该地址已缓存和未下载完的文件
     */
    public static void clearProgress(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        ApiUrlProvider provider = createStorage(context);
        File cached = provider.getCachedFile(url);
        // Each file is deleted only if the provider returns one and it exists. The delete results
        // are not checked.
        if (cached != null && cached.exists()) {
            cached.delete();
        }
        File partial = provider.getPartialFile(url);
        if (partial != null && partial.exists()) {
            partial.delete();
        }
    }
}
