/*
 * Callbacks for an update check: start and finish, whether an update was found, download
 * completion and errors.
 */
package unnamed;

public interface UpdateCallback {
    void onStart();

    void onUpdateFound(UpdateInfo updateInfo);

    void onNoUpdate(UpdateInfo updateInfo);

    void onFinish();

    void onDownloaded();

    void onError(Throwable e);
}
