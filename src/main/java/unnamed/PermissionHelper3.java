/*
 * Gates one runtime permission request behind a one-day cooldown and a tip that stays scheduled
 * while the system dialog is open. A lazily created singleton loads two timestamps from a
 * preferences store once, at construction. requestPermission checks the cached rationale time,
 * records a request time through recordTime, schedules the tip through saveRequest, and then asks
 * PermissionUtils. Both result callbacks cancel the tip before they run the caller's grant or
 * denied Runnable. Denials that come during the cooldown, or that come back very quickly, also
 * open a tip dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper3 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int oneDayMillis = 86400000;
    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile PermissionHelper3 instance;
    private long lastRequestTime;
    /**
     * Cached copy of a stored timestamp; 0 means nothing was recorded, which turns off the one-day
     * gate in requestPermission.
     */
    private long lastRationaleTime;
    private PermissionTipScheduler store;

    public static PermissionHelper3 getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper3.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null) {
                    instance = new PermissionHelper3();
                }
            }
        }
        return instance;
    }

    private PermissionHelper3() {
        PrefsStore perfs = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both timestamps are read only once here; later writes go through recordTime, which keeps
        // these fields matching the store.
        lastRequestTime = perfs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRationaleTime = perfs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store = new PermissionTipScheduler();
    }


    /**
     * 按系统版本（低于 Android 6.0 或以上）通知账户管理器对应的类型。
     */
    public void initPermissionState(Context context) {
        // Below API 23 permissions are granted at install time, so a different login mode is
        // scheduled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AccountManager.getInstance().scheduleLogin(1);
            return;
        }
        AccountManager.getInstance().scheduleLogin(2);
    }

    public void requestPermission(final Activity activity, String info, final Runnable grant, final Runnable denied) {
        // 已有权限时，直接执行 Grant Block
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            grant.run();
            return;
        }

        // A null or empty info falls back to a fixed text, which is used for both the scheduled
        // tip and the dialog.
        final String rationaleText = TextUtils.isEmpty(info) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : info;
        // 权限不足时，若一天内已记录过时间，直接执行拒绝回调并给提示，不再弹系统框
        if (lastRationaleTime != 0 && System.currentTimeMillis() - lastRationaleTime < oneDayMillis) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            denied.run();
            showRationaleDialog(activity, rationaleText);
            return;
        }

        // 系统权限弹框函数前调用，弹框函数返回后无此调用
        recordTime(StringDecoder.decode(new byte[]{}, new byte[]{})); // 存储权限申请时间
        // 系统权限弹窗弹出前执行
        saveRequest(rationaleText);
        // Taken just before the request so onDenied can measure how fast the answer came back.
        final long requestStart = System.currentTimeMillis();
        // The rationale listener answers again(true), so the request goes on without a custom
        // explanation; the theme callback makes the helper activity full screen.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity utilsTransActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // 先不展示Rationale弹框
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Cancelling first keeps the scheduled tip from outliving the system
                        // dialog on either outcome.
                        clearStore();
                        grant.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        clearStore();
                        // A null list counts as empty.
                        final boolean bDeniedForever = (permissionsDeniedForever == null) ? false : permissionsDeniedForever.size() > 0;
                        final boolean bDenied = (permissionsDenied == null) ? false : permissionsDenied.size() > 0;
                        // 请求后极短时间内即被拒绝，视为系统自动拒绝
                        final boolean autoDenied = (bDeniedForever && bDenied && System.currentTimeMillis() - requestStart < 500);
                        // Needs both lists non-empty and an answer within 500 ms. For example, a
                        // reply after 200 ms with one entry in each list shows the tip dialog
                        // before denied runs.
                        if (autoDenied) {
                            showRationaleWith(PermissionHelper3.this, activity, rationaleText);
                        }
                        denied.run();
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    public void clearStore() {
        this.store.cancelTip();
    }

    public void saveRequest(final String content) {
        this.store.scheduleTip(content);
    }

    /**
     * Reads from the preferences store on every call rather than from the cached fields.
     */
    public long getLastTime(final String prekey) {
        final PrefsStore store = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store.getLong(prekey);
    }

    public void recordTime(final String prekey) {
        final long now = System.currentTimeMillis();
        final PrefsStore store = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.setLong(prekey, now);
        // Only the two matching keys update the cached fields; any other key is only persisted.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(prekey)) {
            lastRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(prekey)) {
            lastRationaleTime = now;
        }
    }

    private void showRationaleDialog(final Activity activity, final String content) {
        // The first Runnable shows a toast and starts an intent whose data URI carries this app's
        // package name, using FLAG_ACTIVITY_NEW_TASK; the second Runnable does nothing.
        new PermissionTipDialog(activity).show(StringDecoder.decode(new byte[]{}, new byte[]{}), content, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent appSettingsIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                appSettingsIntent.setData(uri);
                appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(appSettingsIntent);
            }
        }, new Runnable() {
            @Override
            public void run() {}
        });
    }

    /**
     * Static wrapper that opens the private dialog on the given instance; onDenied passes the
     * outer instance.
     */
    public static void showRationaleWith(final PermissionHelper3 impl, final Activity activity, final String content) {
        impl.showRationaleDialog(activity, content);
    }
}
