/*
 * Finds where an update's downloaded file lives on disk: a file named after its version, inside a
 * named subdirectory of the app cache. Each lookup first queues a background sweep that deletes
 * the other plain files in that directory, then creates the directory and returns the target path.
 * The sweep runs asynchronously, so it may finish after the path has already been returned.
 */
package unnamed;

import java.io.File;

public class DiskFileResolver extends FileResolver {

    private final String subDirectory;

    public DiskFileResolver(String subDirectory) {
        this.subDirectory = subDirectory;
    }

    // Returns the cache directory and deletes, in the background, every file in it except keepName
    private File clearExcept(String keepName) {
        File file = getCacheRoot(subDirectory);
        BackgroundExecutor.getInstance().execute(() -> {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Subdirectories are left alone, and the file being kept is spared so a
                    // download of the same version is not lost.
                    if (!child.isDirectory() && !child.getName().equals(keepName)) {
                        child.delete();
                    }
                }
            }
        });
        return file;
    }

    public static File getCacheRoot(String name) {
        // Uses external cache storage when it is present, and falls back to internal cache when
        // the external directory is null.
        File externalCacheDir = AppUtils3.getApplication().getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = AppUtils3.getApplication().getCacheDir();
        }
        return new File(externalCacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), name);
    }

    public static String alternateFileNameOf(String versionName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName;
    }

    public static String fileNameOf(String versionName) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName;
    }

    @Override
    public File getAlternateFile(UpdateInfo updateInfo) {
        // If the sweep runs before mkdirs on a new directory, listFiles returns null and nothing
        // is deleted.
        File directory = clearExcept(alternateFileNameOf(updateInfo.getVersionName()));
        directory.mkdirs();
        return new File(directory, alternateFileNameOf(updateInfo.getVersionName()));
    }

    @Override
    public File getFile(UpdateInfo updateInfo) {
        File directory = clearExcept(fileNameOf(updateInfo.getVersionName()));
        directory.mkdirs();
        return new File(directory, fileNameOf(updateInfo.getVersionName()));
    }
}
