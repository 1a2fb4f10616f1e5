/*
 * Callbacks for when a download of a given GdtApkType.Type starts and finishes.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

public interface ApkDownloadListener {
    void onDownloadStarted(GdtApkType.Type type);

    void onDownloadFinished(GdtApkType.Type type);
}
