package unnamed;

import java.io.File;

/**
 * Tells where an update package goes. A resolver overrides either the download / update file
 * pair or the file / alternate-file pair; the other pair follows it. Without either the package
 * goes to the app's cache directory, named after its version.
 */
public abstract class FileResolver {

    /** The file the download of this update is written to. */
    public File download(UpdateInfo updateInfo, AdRequestBuilder downloader) {
        return getDownloadFile(updateInfo);
    }

    public File getDownloadFile(UpdateInfo updateInfo) {
        return getFile(updateInfo);
    }

    public File getUpdateFile(UpdateInfo updateInfo) {
        return getAlternateFile(updateInfo);
    }

    public File getFile(UpdateInfo updateInfo) {
        return new File(AppUtils3.getApplication().getCacheDir(), updateInfo.getVersionName() + ".apk");
    }

    public File getAlternateFile(UpdateInfo updateInfo) {
        return getFile(updateInfo);
    }
}
