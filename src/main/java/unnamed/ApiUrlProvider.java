/*
 * The cache directory sits under the external cache dir, or the internal one when that is null,
 * and the constructor creates it. File names are the hex MD5 of the URL, so each URL always maps
 * to the same 32-character name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import okio.ByteString;

/**
 * 视频缓存的存储层：每个地址按其 MD5 对应缓存目录里的一个完整文件和一个未下载完的文件；
 * 已完整缓存的地址直接给出本地文件，否则仍用原地址
 */
public class ApiUrlProvider {

    private static final String PARTIAL_SUFFIX = ".download";

    private final File cacheDir;

    public ApiUrlProvider(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        cacheDir = new File(base, "video-cache");
        cacheDir.mkdirs();
    }

    public File getCachedFile(String url) {
        return new File(cacheDir, key(url));
    }

    public File getPartialFile(String url) {
        return new File(cacheDir, key(url) + PARTIAL_SUFFIX);
    }

    private static String key(String url) {
        return ByteString.encodeUtf8(url).md5().hex();
    }

    /**
     * 下载所用的地址
     */
    public String resolveUrl(String url) {
        return url;
    }

    /**
     * 播放所用的地址：已完整缓存时为本地文件
     */
    public String resolvePath(String url) {
        File cached = getCachedFile(url);
        // A zero-length file counts as not cached, so playback falls back to the network URL.
        if (cached.exists() && cached.length() > 0) {
            return Uri.fromFile(cached).toString();
        }
        return url;
    }
}
