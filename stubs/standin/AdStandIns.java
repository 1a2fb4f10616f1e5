/* Shared helper of the ad SDK stand-ins (Pangle, GDT, Baidu, Kuaishou; none is served): posts the SDK
 * callbacks on the main Looper as a real SDK would, makes the plain view an ad shows, shows a full-screen ad
 * for a short while, and hands out plain bidding tokens and prices. No network. */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicLong;

public final class AdStandIns {

    /** How long a full-screen ad (splash, interstitial, full-screen and reward video) stays up. */
    public static final long SHOW_MILLIS = 1500L;
    /** The price (fen, i.e. eCPM in cents) every stand-in ad bids. */
    public static final int ECPM = 100;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private AdStandIns() {
    }

    public static void post(Runnable action) {
        MAIN.post(action);
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        MAIN.postDelayed(action, delayMillis);
    }

    public static void cancel(Runnable action) {
        MAIN.removeCallbacks(action);
    }

    /** Runs {@code action} once, on the main Looper, when {@code view} is (or gets) attached to a window. */
    public static void whenShown(View view, Runnable action) {
        if (view.isAttachedToWindow()) {
            post(action);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(action);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A plain bidding token / request id: the SDK name, the slot and a running number. */
    public static String token(String sdk, String slot) {
        return sdk + ":" + slot + ":" + SEQUENCE.incrementAndGet();
    }

    /** The plain view an ad shows: a small text marked as an ad. */
    public static TextView adView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText("Ad · " + label);
        view.setContentDescription("ad");
        view.setTag("ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x44, 0x55, 0x66));
        view.setMinHeight(120);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /**
     * Shows a full-screen ad over the activity for {@link #SHOW_MILLIS}: onShow runs once it is up, onEnd once it
     * is gone (timed out or dismissed). Without a usable activity the callbacks still run in the same order.
     */
    public static void showFullScreen(Activity activity, String label, Runnable onShow, Runnable onEnd) {
        final boolean[] ended = {false};
        final Runnable end = () -> {
            if (!ended[0]) {
                ended[0] = true;
                onEnd.run();
            }
        };
        if (activity == null || activity.isFinishing()) {
            post(onShow);
            postDelayed(end, SHOW_MILLIS);
            return;
        }
        post(() -> {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            View view = adView(activity, label);
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> end.run());
            dialog.show();
            onShow.run();
            postDelayed(() -> {
                if (dialog.isShowing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
                end.run();
            }, SHOW_MILLIS);
        });
    }
}
