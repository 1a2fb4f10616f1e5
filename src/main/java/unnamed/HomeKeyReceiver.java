/*
 * Wraps a BroadcastReceiver that listens for one decoded action and turns the broadcast's reason
 * extra into calls on a HomeKeyListener. The constructor builds the filter, and register and
 * unregister attach or detach the receiver on the stored context. setListener can be called at any
 * time, because onReceive reads the listener field on every broadcast. A matching action with an
 * empty reason is dropped. One decoded reason triggers onHomeLongPressed at most once per 500 ms,
 * and another triggers onHomePressed with no throttling.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 注册广播接收器并将事件回调给监听器
 */
public class HomeKeyReceiver {

  private static final String ACTION_FILTER = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String EXTRA_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

  private Context context;
  private HomeKeyListener listener;
  private IntentFilter intentFilter = null;

  /**
   * The filter holds a single action, so onReceive is only delivered broadcasts of that action.
   */
  public HomeKeyReceiver(Context context) {
    this.context = context;
    intentFilter = new IntentFilter();
    intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  private BroadcastReceiver receiver = new BroadcastReceiver() {

    // -1 means no long press has been reported yet, so the first one always passes the 500 ms
    // check.
    private long lastPressTime = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
      // The analytics hook runs before any filtering, so every delivered broadcast is reported.
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      String action = intent.getAction();

      if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
        String reason = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats both a missing extra (null) and "" as empty.
        if (TextUtils.isEmpty(reason)) {
          return;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
          // 500 毫秒内重复触发则忽略
          if (lastPressTime != -1 && (SystemClock.elapsedRealtime() - lastPressTime) < 500) {
            return;
          }
          if (listener != null) {
            listener.onHomeLongPressed();
          }
          // The timestamp is set even when no listener is attached, so the throttle window runs
          // either way.
          lastPressTime = SystemClock.elapsedRealtime();
        } else if (reason.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          if (listener != null) {
            listener.onHomePressed();
          }
        }
      }
    }
  };

  /**
   * Android's unregisterReceiver throws IllegalArgumentException if the receiver is not
   * registered, so call this only after register.
   */
  public void unregister() {
    if (context != null) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      context.unregisterReceiver(receiver);
    }
  }

  public void register() {
    if (context != null) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      context.registerReceiver(receiver, intentFilter);
    }
  }

  public interface HomeKeyListener {
    void onHomePressed();

    void onHomeLongPressed();
  }

  /**
   * Null is allowed; both callbacks check for a listener before calling it.
   */
  public void setListener(HomeKeyListener listener) {
    this.listener = listener;
  }
}
