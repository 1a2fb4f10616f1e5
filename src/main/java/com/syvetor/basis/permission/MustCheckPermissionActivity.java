/*
 * Base activity that routes permission requests and their results through StoragePermissions. A
 * subclass starts a request with one of the two protected methods. The result comes back through
 * onRequestPermissionsResult, which hands it to StoragePermissions. Each request kind has its own
 * set of four abstract callbacks: granted, denied, show rationale and never ask again.
 */
package com.syvetor.basis.permission;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.Releasable;
import unnamed.StoragePermissions;

/**
 * 必须先申请存储（及电话状态）权限的页面：{@link StoragePermissions} 检查和申请权限，
 * 结果回到下面的回调；子类决定授权、拒绝、不再询问和需要说明时怎么做
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    /**
     * 申请存储和电话状态权限
     */
    protected void requestStoragePermission() {
        StoragePermissions.requestStorage(this);
    }

    /**
     * 只申请存储权限（不需要电话状态）
     */
    protected void requestStorageNotPhoneStatePermission() {
        StoragePermissions.requestPhoneState(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call keeps AppCompatActivity's own result handling. StoragePermissions then
        // receives the request code and grant results; the permission names are not passed on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 存储和电话状态权限已授予
     */
    public abstract void checkStorageNeedPermission();

    public abstract void onStorageDenied();

    /**
     * 需要向用户说明后再申请：调用 {@link Releasable#release()} 继续申请，{@link Releasable#cancel()} 放弃
     */
    public abstract void onStorageShowRationale(Releasable request);

    public abstract void onStorageNeverAskAgain();

    /**
     * 存储权限已授予
     */
    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateDenied();

    /**
     * Same contract as onStorageShowRationale: release() continues the request and cancel() drops
     * it.
     */
    public abstract void onStorageNotPhoneStateShowRationale(Releasable request);

    public abstract void onStorageNotPhoneStateNeverAskAgain();
}
