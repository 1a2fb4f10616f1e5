/*
 * Runs two independent runtime-permission tracks, storage and phone state, for a
 * MustCheckPermissionActivity. A request method first checks whether the permissions are already
 * held. If they are not and a rationale should be shown, it hands the activity a retry callback;
 * otherwise it asks the system directly with request code 0 or 1. The activity must forward its
 * permission results to onRequestPermissionsResult, which maps the code back to its track and
 * calls exactly one of the granted, never-ask-again or denied hooks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * Storage permission request helper.
 */
public final class StoragePermissions
{
    /**
     * These codes must match between the requestPermissions calls and the switch in
     * onRequestPermissionsResult, or results reach the wrong track.
     */
    private static final int STORAGE_REQUEST = 0;
    private static final int PHONE_STATE_REQUEST = 1;

    /**
     * The getters return these arrays themselves, not copies, so changing a returned array changes
     * what is requested.
     */
    private static final String[] storagePermissions = {};
    private static final String[] phoneStatePermissions = {};

    private StoragePermissions()
    {
    }

    /**
     * Handle the result of permission request.
     *
     * @param activity the activity
     *
     * @param requestCode the request code
     *
     * @param results the grant results
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] results)
    {
        switch (requestCode)
        {
            case STORAGE_REQUEST:
                // A denial with no rationale to show is reported as never-ask-again; a denial
                // where a rationale can still be shown is reported as an ordinary denial.
                if (PermissionCheckUtils.verifyPermissions(results))
                {
                    activity.checkStorageNeedPermission();
                }
                else if (!PermissionCheckUtils.shouldShowRequestPermissionRationale(activity, storagePermissions))
                {
                    activity.onStorageNeverAskAgain();
                }
                else
                {
                    activity.onStorageDenied();
                }
                break;
            case PHONE_STATE_REQUEST:
                if (PermissionCheckUtils.verifyPermissions(results))
                {
                    activity.checkStorageNotPhoneStateNeedPermission();
                }
                else if (!PermissionCheckUtils.shouldShowRequestPermissionRationale(activity, phoneStatePermissions))
                {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                }
                else
                {
                    activity.onStorageNotPhoneStateDenied();
                }
                break;
            default:
                // Codes other than 0 and 1 are ignored, so results for other requests pass through
                // without side effects.
                return;
        }
    }

    /**
     * Get the permissions requested under {@link #PHONE_STATE_REQUEST}.
     *
     * @return the permissions
     */
    public static String[] getPhoneStatePermissions()
    {
        return phoneStatePermissions;
    }

    /**
     * Check and, if needed, request the permissions of {@link #PHONE_STATE_REQUEST}.
     *
     * @param activity the activity
     */
    public static void requestPhoneState(@NonNull MustCheckPermissionActivity activity)
    {
        if (PermissionCheckUtils.hasSelfPermissions(activity, phoneStatePermissions))
        {
            activity.checkStorageNotPhoneStateNeedPermission();
        }
        else if (PermissionCheckUtils.shouldShowRequestPermissionRationale(activity, phoneStatePermissions))
        {
            // The activity shows its rationale and later calls release to ask again or cancel to
            // report denial.
            activity.onStorageNotPhoneStateShowRationale(new PhoneStateRetryCallback(activity));
        }
        else
        {
            // The outcome arrives later through onRequestPermissionsResult with code 1.
            ActivityCompat.requestPermissions(activity, phoneStatePermissions, PHONE_STATE_REQUEST);
        }
    }

    /**
     * Check and, if needed, request the storage permissions.
     *
     * @param activity the activity
     */
    public static void requestStorage(@NonNull MustCheckPermissionActivity activity)
    {
        if (PermissionCheckUtils.hasSelfPermissions(activity, storagePermissions))
        {
            activity.checkStorageNeedPermission();
        }
        else if (PermissionCheckUtils.shouldShowRequestPermissionRationale(activity, storagePermissions))
        {
            activity.onStorageShowRationale(new StorageRetryCallback(activity));
        }
        else
        {
            // The outcome arrives later through onRequestPermissionsResult with code 0.
            ActivityCompat.requestPermissions(activity, storagePermissions, STORAGE_REQUEST);
        }
    }

    public static String[] getStoragePermissions()
    {
        return storagePermissions;
    }

    public static final class PhoneStateRetryCallback implements Releasable
    {
        /**
         * Held weakly so that a rationale still waiting for an answer does not keep a finished
         * activity in memory.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStateRetryCallback(@NonNull MustCheckPermissionActivity activity)
        {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel()
        {
            MustCheckPermissionActivity activity = activityRef.get();

            // If the activity has already been collected, cancel does nothing and no denial hook
            // fires.
            if (activity == null)
            {
                return;
            }

            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void release()
        {
            MustCheckPermissionActivity activity = activityRef.get();

            if (activity == null)
            {
                return;
            }

            // This re-issues the system request, and the answer comes back through
            // onRequestPermissionsResult under code 1.
            ActivityCompat.requestPermissions(activity,
                                              StoragePermissions.getPhoneStatePermissions(),
                                              PHONE_STATE_REQUEST);
        }
    }

    public static final class StorageRetryCallback implements Releasable
    {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRetryCallback(@NonNull MustCheckPermissionActivity activity)
        {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel()
        {
            MustCheckPermissionActivity activity = activityRef.get();
            // If the activity is gone, nothing is reported.
            if (activity == null)
            {
                return;
            }

            activity.onStorageDenied();
        }

        @Override
        public void release()
        {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null)
            {
                return;
            }

            // This re-issues the storage request, and the answer again arrives under code 0.
            ActivityCompat.requestPermissions(activity,
                                              StoragePermissions.getStoragePermissions(),
                                              STORAGE_REQUEST);
        }
    }
}
