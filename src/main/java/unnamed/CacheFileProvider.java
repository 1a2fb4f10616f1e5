/*
 * Works out where update files and download files are stored for an UpdateInfo. Both go in a fixed
 * subdirectory of the app's cache, on external storage when available and on internal storage
 * otherwise. Each getter creates that directory if needed and returns a File named by a fixed
 * prefix plus the version name, without creating the file itself.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends FileResolver
{
    // Prefers the external cache directory and falls back to the internal one.
    private File getCacheRoot() {
        // The context is read again on every call, so the root can change if external storage
        // appears or disappears.
        final Context context = AppContextHolder.getInstance().getContext();
        final File externalCacheDir = context.getExternalCacheDir();
        File cacheDir = externalCacheDir;
        if (externalCacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getUpdateFile(final UpdateInfo updateInfo) {
        final File cacheRoot = this.getCacheRoot();
        // The directory is created through TextUtil and again with mkdirs, whose false result when
        // it already exists is ignored.
        TextUtil.makeDirs(this.getCacheRoot().getAbsolutePath());
        cacheRoot.mkdirs();
        // For version name 1.2.0 the file name is the decoded prefix followed by 1.2.0, so each
        // version gets its own file.
        return new File(cacheRoot, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getVersionName());
    }

    @Override
    public File getDownloadFile(final UpdateInfo updateInfo) {
        final File cacheRoot = this.getCacheRoot();
        TextUtil.makeDirs(this.getCacheRoot().getAbsolutePath());
        cacheRoot.mkdirs();
        // Uses its own prefix and the same version suffix as getUpdateFile.
        return new File(cacheRoot, StringDecoder.decode(new byte[]{}, new byte[]{}) + updateInfo.getVersionName());
    }
}
