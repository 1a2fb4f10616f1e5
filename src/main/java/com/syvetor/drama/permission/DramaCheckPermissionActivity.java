/*
 * Shows a permission statement screen and requests storage permissions, plus phone-state
 * permission on older setups, using PermissionsDispatcher annotations. StoragePermissionHelper
 * starts each request and receives the system result, which leads to one of the annotated
 * handlers. Callers check needRequestPermission, then call requestPermission, which stores a
 * static callback and starts this activity. Every path ends in allowAndFinish or rejectAndFinish,
 * which finish the activity and notify that callback. A denial timestamp kept in SharedPrefs
 * suppresses new prompts for 24 hours, and analytics events report the request and the resulting
 * grant state.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AnalyticsEvents;
import unnamed.AppContext;
import unnamed.AppSettings;
import unnamed.OrientationFixHelper;
import unnamed.Releasable;
import unnamed.SharedPrefs;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static state shared across launches: requestPermission sets it and allowAndFinish or
     * rejectAndFinish read it. A second requestPermission replaces the earlier callback, and
     * nothing here clears it.
     */
    public static PermissionCallback mDramaPermissionCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixHelper.applyOrientationFix(this);
        super.onCreate(savedInstanceState);
        // Within 24 hours of a saved denial, the screen is never shown and the caller gets
        // onRejected straight away.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView view = findViewById(R.id.permission_storage);
        SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds indices 0 to 4 (the end index is exclusive). The text must be at least 5
        // characters long, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spannableString);

        TextView view1 = findViewById(R.id.permission_phonestate);
        SpannableString spannableString1 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 8 characters; the same length rule applies, with 8 as the minimum.
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view1.setText(spannableString1);
        // On API 29 and above, or when AppSettings holds no stored value, the phone-state row is
        // hidden and only the two storage permissions are requested; otherwise all three are. The
        // requested set decides which annotated group of handlers below runs.
        if (isNotNeedImeiPermission()) {
            view1.setVisibility(View.GONE);
            StoragePermissionHelper.requestStorageNotPhoneStatePermission(this);
            AnalyticsEvents.reportTick21();
        } else {
            StoragePermissionHelper.requestStoragePermission(this);
            AnalyticsEvents.reportTick21();
            AnalyticsEvents.reportTick23Alt();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is required so the helper can call the matching annotated handler;
        // without it, no outcome callback would fire and the activity would stay open.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        // Both states are reported as true without re-checking, since this handler runs only once
        // all three permissions are granted.
        AnalyticsEvents.reportBackgroundState(true);
        AnalyticsEvents.reportCodeState(true);
        allowAndFinish();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        // The saved timestamp makes hasDenied block requests for the next 24 hours. Actual grant
        // states are reported because the user may have granted only some of the permissions.
        saveDenied();
        AnalyticsEvents.reportBackgroundState(hasStoragePermission());
        AnalyticsEvents.reportCodeState(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final Releasable request) {
        // The request continues without showing any rationale UI.
        request.release();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        // Unlike the denied handler, this one writes no timestamp, so hasDenied does not block a
        // later request.
        AnalyticsEvents.reportBackgroundState(hasStoragePermission());
        AnalyticsEvents.reportCodeState(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsEvents.reportBackgroundState(true);
        allowAndFinish();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // False is reported without checking, even if only one of the two storage permissions was
        // refused.
        AnalyticsEvents.reportBackgroundState(false);
        rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final Releasable request) {
        request.release();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsEvents.reportBackgroundState(false);
        rejectAndFinish();
    }

    @Override
    public void finish() {
        // Every exit passes through here, including the early reject in onCreate. Calling
        // overridePendingTransition(0, 0) after super.finish suppresses the closing animation.
        AnalyticsEvents.reportForeground(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    private static void saveDenied() {
        SharedPrefs prefs = SharedPrefs.openCache(AppContext.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // Writes asynchronously, so a hasDenied call made immediately afterwards may not see the
        // new value yet.
        prefs.commitInBackground();
    }

    // A denial is remembered for 24 hours, during which no new request is made
    private static boolean hasDenied() {
        SharedPrefs prefs = SharedPrefs.openCache(AppContext.getApplication());
        long denyMillis = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // A missing key reads as 0, so the difference equals the current epoch time, far above
        // 86,400,000 ms, and the result is false. A denial 3 hours ago gives 10,800,000 <
        // 86,400,000, which is true. A clock moved backwards gives a negative difference, which is
        // also true.
        return (System.currentTimeMillis() - denyMillis) < 24 * 60 * 60 * 1000;
    }

    private static boolean isNotNeedImeiPermission() {
        // The same condition picks the UI row, the requested set and the check in hasPermission,
        // so all three stay consistent.
        boolean notNeedImeiPermission = Build.VERSION.SDK_INT >= 29 || !AppSettings.getInstance().hasStoredValue();
        if (notNeedImeiPermission) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return notNeedImeiPermission;
    }

    public static void requestPermission(PermissionCallback permissionCallback) {
        mDramaPermissionCallback = permissionCallback;
        // Starts the activity from the application context; the outcome arrives only through the
        // stored callback.
        ActivityUtils.startActivity(new Intent(AppContext.getApplication(), DramaCheckPermissionActivity.class));
    }

    public static boolean needRequestPermission(Context context) {
        // True only when the required permissions are missing and there has been no saved denial
        // in the last 24 hours.
        return !hasPermission(context) && !hasDenied();
    }

    public void allowAndFinish() {
        // finish is called before the callback, and the callback then runs synchronously on the
        // same thread.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    public static boolean hasPermission(Context context) {
        // Checks two permissions or three, matching the set that onCreate would request.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        // Checks the single phone-state permission, independently of the storage grants.
        boolean isGranted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isGranted;
        return isGranted;
    }

    /**
     * Receives the outcome of a launch started by requestPermission; without a stored callback,
     * the outcome is dropped.
     */
    public interface PermissionCallback {
        void onRejected();

        void onAllowed();
    }

}
