package unnamed;

/** Follows a runtime-permission request the main business service makes. */
public interface PermissionCallback {
    /** The permission dialog is about to be shown. */
    void onRequest();

    void onGranted();

    void onDenied();

    /** The request is over; drop references. */
    void clear();
}
