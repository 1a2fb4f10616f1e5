/*
 * Runs a runtime-permission request with a one-day cooldown and keeps timestamps in an MMKV store,
 * which the lazily created singleton mirrors in two fields. If the permission is already granted,
 * onGranted runs at once. If less than a day has passed since the last shown time, it reports a
 * denial and offers a settings dialog. Otherwise it stamps the time, queues the message and asks
 * through PermissionUtils, and both result callbacks flush the queue before the caller's callback
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class PermissionHelper {

    private static final String prefName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    private long lastRequestTime;
    /**
     * Defaults to 0 when nothing is stored, and requestPermission treats 0 as never shown, so the
     * cooldown is skipped.
     */
    private long lastShownTime;
    private final ActionQueue queue;
    private static volatile PermissionHelper instance;

    private PermissionHelper() {
        MMKV config = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = config.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        lastShownTime = config.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.queue = new ActionQueue();
    }

    /**
     * The first callback shows a long toast, then starts an activity with an intent whose data URI
     * is built from this app's package name and which opens in a new task. The second callback
     * does nothing.
     */
    private void showSettingsDialog(Activity activity, String reason) {
        new DialogBuilder(activity)
                .show(StringDecoder.decode(new byte[]{}, new byte[]{}), reason, () -> {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }, () -> {
                });
    }

    public static PermissionHelper getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built instance, and the second check stops two threads from both constructing one.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void openSettingsFrom(PermissionHelper user, Activity activity, String reason) {
        user.showSettingsDialog(activity, reason);
    }

    public void recordRequest(String reason) {
        queue.push(reason);
    }

    public void flushQueue() {
        queue.flush();
    }

    /**
     * When the key equals one of the two tracked keys, the matching field is updated as well, so
     * the in-memory copy stays in step with the store.
     */
    public void saveTimestamp(String key) {
        long now = System.currentTimeMillis();
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(key, now);

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastShownTime = now;
        }

    }

    public long getTimestamp(String key) {
        return MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key, 0L);
    }

    public void requestPermission(Activity activity, String reason, Runnable onGranted, Runnable onDenied) {
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            onGranted.run();
            return;
        }

        String message = TextUtils.isEmpty(reason) ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) : reason;

        // 判断是否需要冷却
        if (lastShownTime != 0 &&
                (System.currentTimeMillis() - lastShownTime) < ONE_DAY_MILLIS) {

           StringDecoder.decode(new byte[]{}, new byte[]{});
            // Example: a last shown time 2 hours ago gives 7,200,000 ms, which is under a day, so
            // onDenied runs and the settings dialog opens without asking the system again.
            onDenied.run();
            showSettingsDialog(activity, message);
            return;
        }

        // Stamped before the request starts, so the time is saved even if no answer ever arrives.
        saveTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.recordRequest(message);

        long startTime = System.currentTimeMillis();

        // The rationale hook always asks again, and startTime lets the denial callback measure how
        // fast the answer came.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((act, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        PermissionHelper.this.flushQueue();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, @NonNull List<String> deniedForever) {
                        PermissionHelper.this.flushQueue();
                        boolean hasDenied = !denied.isEmpty();
                        boolean hasDeniedForever = !deniedForever.isEmpty();
                        // Example: an answer after 120 ms counts as fast and one after 800 ms does
                        // not. The settings dialog opens only for a fast answer with entries in
                        // both lists, and onDenied runs in every case.
                        boolean isFastDeny = (System.currentTimeMillis() - startTime) < 500;

                        if (hasDenied && hasDeniedForever && isFastDeny) {
                            PermissionHelper.openSettingsFrom(PermissionHelper.this, activity, message);
                        }
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

}
