/*
 * Drives the runtime permission flow for two permission sets on the target activity. A request
 * first checks whether its set is already granted and, if so, calls the matching check method on
 * the activity directly. Otherwise, when a rationale should be shown, it gives the activity a
 * rationale object whose release() re-issues the request and whose cancel() reports denial.
 * Failing both, it asks the system using that set's request code. The activity must forward its
 * results to onRequestPermissionsResult, which uses the request code to pick the set and report
 * grant, denial or never-ask-again.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

/** 存储权限请求工具类 */
public final class StoragePermissionHelper {

    /**
     * Request codes tie a system result back to its permission set. The two values must stay
     * distinct, and each is shared by the direct request and by the matching rationale's
     * release().
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_STORAGE_NOT_PHONE_STATE = 1;

    /** 请求存储权限 */
    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = STORAGE_PERMISSIONS;

        // 判断是否有权限
        if (PermissionCheckUtils.hasSelfPermissions(target, permissions)) {
            // 已有权限
            target.checkStorageNeedPermission();
            return;
        }

        // 如果用户曾拒绝过权限
        if (PermissionCheckUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            // 显示权限说明
            target.onStorageShowRationale(new StorageRationale(target));
            return;
        }

        // 请求权限
        ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_STORAGE);
    }

    /** 请求存储不带phone状态权限 */
    public static void requestStorageNotPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = STORAGE_NOT_PHONE_STATE_PERMISSIONS;

        // 判断是否有存储不带phone状态权限
        if (PermissionCheckUtils.hasSelfPermissions(target, permissions)) {
            // 已有权限
            target.checkStorageNotPhoneStateNeedPermission();
            return;
        }

        // 判断用户是否请求过权限并被拒绝
        if (PermissionCheckUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            // 显示权限说明
            target.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(target));
            return;
        }

        // 请求权限
        ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
    }

    /** 权限请求结果回调 */
    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target, int requestCode, int[] grantResults) {
        // Results with any other request code are ignored. Example: code 1 with a denied result
        // and no rationale left to show leads to onStorageNotPhoneStateNeverAskAgain. The same
        // denial while a rationale is still available leads to onStorageNotPhoneStateDenied.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                if (PermissionCheckUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // 如果被彻底拒绝了
                    if (!PermissionCheckUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_STORAGE_NOT_PHONE_STATE:
                if (PermissionCheckUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionCheckUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /** 存储不带phone状态申请权限代理 */
    public static final class PhoneStateRationale implements Releasable {

        /**
         * A weak reference keeps a pending rationale object from holding the activity in memory.
         * Once the activity is collected, release() and cancel() return without doing anything.
         */
        private final WeakReference<DramaCheckPermissionActivity> targetRef;

        /**
         * Private constructor, so instances are created only by
         * requestStorageNotPhoneStatePermission.
         */
        private PhoneStateRationale(@NonNull DramaCheckPermissionActivity target) {
            targetRef = new WeakReference<>(target);
        }

        @Override
        public void release() {
            DramaCheckPermissionActivity target = targetRef.get();
            if (target == null) {
                return;
            }
            // Requests again under REQUEST_CODE_STORAGE_NOT_PHONE_STATE, so the answer lands in
            // the second case of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, getStorageNotPhoneStatePermissions(), REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity target = targetRef.get();
            if (target == null) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }
    }

    /** 存储申请权限代理 */
    public static final class StorageRationale implements Releasable {

        private final WeakReference<DramaCheckPermissionActivity> targetRef;

        private StorageRationale(@NonNull DramaCheckPermissionActivity target) {
            targetRef = new WeakReference<>(target);
        }

        @Override
        public void release() {
            DramaCheckPermissionActivity target = targetRef.get();
            if (target == null) {
                return;
            }
            // Uses REQUEST_CODE_STORAGE, so the answer is handled by the first case of
            // onRequestPermissionsResult. cancel() below reports an ordinary denial, not
            // never-ask-again.
            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity target = targetRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }
    }

    private static final String[] STORAGE_PERMISSIONS = {};

    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = {};

    private StoragePermissionHelper() {
    }

    /**
     * Returns the shared array itself, so callers must not modify it. Any change would alter the
     * set used by every later request and result check.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }
}
