/*
 * Opens PermissionTipActivity half a second after a request, on the main thread, with the latest
 * message as an extra. scheduleTip first calls cancelTip, which drops any queued show message and
 * posts a sticky dismiss event. It then stores the message and queues a delayed message on
 * TipHandler. The handler reads the stored message only when it fires, so a newer schedule within
 * the 500 ms replaces the older one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

/*
 * 权限提示页调度器：延迟打开权限提示页面
 */
public class PermissionTipScheduler {

    private final int MSG_SHOW_TIP = 1;

    /**
     * Overwritten by every scheduleTip and read by the handler only when it fires; null until the
     * first call.
     */
    private String pendingMessage;
    private Handler handler;

    public PermissionTipScheduler() {
        // Bound to the main looper, so handleMessage and the activity launch run on the UI thread
        // whichever thread schedules.
        handler = new TipHandler(Looper.getMainLooper());
    }

    public class TipHandler extends Handler{
        public TipHandler(Looper loop){
            super(loop);
        }
        @Override
        public void handleMessage(Message msg) {
            long ts = System.currentTimeMillis();
            if(msg.what == MSG_SHOW_TIP){
                Context context = SdkBootstrap.getApplication();
                Intent intent = new Intent();
                // Needed because the start uses the application context rather than an Activity,
                // and Android rejects such starts without a new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                intent.putExtra(key, getPendingMessage(PermissionTipScheduler.this));
                context.startActivity(intent);
            }
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1717410525112L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void scheduleTip(String message) {
        long ts = System.currentTimeMillis();
        // Because cancelTip also posts the sticky dismiss event, every new schedule announces a
        // dismissal before the next tip opens.
        cancelTip();

        pendingMessage = message;
        Message msg = handler.obtainMessage(MSG_SHOW_TIP);
        // Example: calls at t=0 and t=300 ms leave one queued message, due at 800 ms, carrying the
        // second text.
        handler.sendMessageDelayed(msg, 500);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525112L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long ts = System.currentTimeMillis();
        handler.removeMessages(MSG_SHOW_TIP);
        // Sticky posting keeps the event for subscribers that register after this call, not only
        // for current ones.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525112L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPendingMessage(PermissionTipScheduler permissionTipScheduler) {
        long ts = System.currentTimeMillis();
        String message = permissionTipScheduler.pendingMessage;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525112L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }
}
