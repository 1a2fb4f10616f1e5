/*
 * Requests an ad for a placement into a given container and keeps the resulting view for later
 * re-display. The constructor stores the container in a ConfigState, resolves its Activity and
 * starts a request through AdRequestManager2. The request's callbacks then show the ad once it
 * loads, pass the placement to the removal listener when it closes, and on completion capture the
 * container's last child as the ad view. retryLoad either re-shows that captured view or, up to a
 * limit, asks the loader to report state again. destroy drops the loader, view and listener, and
 * the callbacks and public methods share these fields.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

/**
 * 广告横幅组件
 */
public final class AdBanner {

    /**
     * retryLoad compares with a strict greater-than, so it proceeds while retryCount is 0 through
     * 5: six reportState calls, then it stops once the count reaches 6.
     */
    private static final int MAX_RETRIES = 5;
    /**
     * Only onAdClosed reads this, so a listener set after the ad closes misses that event; null
     * means nobody is notified.
     */
    private ContentBaiduInfoItemXmView.OnItemRemovedListener listener;
    /**
     * Stays null until onAdCompleted finds a child in the container, and is cleared again by
     * destroy.
     */
    private View adView;
    /**
     * Remains null when the constructor finds no Activity; destroy and retryLoad check for that.
     */
    private AdRequestManager2 adLoader;
    /**
     * Counts retryLoad calls made while no ad view was captured; nothing in this class resets it.
     */
    private int retryCount;

    public AdBanner(ViewGroup container, AdPlacement placement) {

        // The config is built before the Activity check, so an early return discards it and no
        // request is made.
        ConfigState config = new ConfigState();
        config.setContainer(container);

        // A null result means the container's context did not lead to an Activity; the banner then
        // stays inert with a null loader.
        Activity activity = ActivityUtils.getActivityByContext(container.getContext());

        if (activity == null) {
            return;
        }

        // The placement's text is wrapped in a Label and passed as the request target.
        Label target = new Label(placement.getText());

        adLoader = new AdRequestManager2(activity, target, config);

        adLoader.requestAd(new AdListenerAdapter2() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                // The ad is shown as soon as it loads, using the Activity resolved in the
                // constructor.
                adLoader.show(activity);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525406L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();

                boolean hasListener = listener != null;
                if (hasListener) {
                    // The placement itself is handed back so the listener can tell which item's ad
                    // was closed.
                    listener.onItemRemoved(placement);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525406L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdCompleted() {
                long startTime = System.currentTimeMillis();

                boolean loaderExists = adLoader != null;
                if (!loaderExists) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717410525406L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // The container is read back from the loader's slot config rather than from the
                // constructor argument, and either step may yield null.
                ConfigState configState = adLoader.getSlotConfig();
                ViewGroup container = configState == null ? null : configState.getContainer();

                boolean hasContainer = container != null;
                if (hasContainer) {
                    int childCount = container.getChildCount();
                    int lastIndex = childCount - 1;
                    // The newest child is taken as the ad view. With an empty container,
                    // childCount 0 gives index -1, getChildAt returns null, adView stays null and
                    // retryLoad keeps counting retries.
                    View child = container.getChildAt(lastIndex);
                    adView = child;
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525406L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
    }

    /**
     * The loader gets its runInBackground call before its reference is dropped. Calling destroy
     * twice is harmless because the second call finds a null loader.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();

        boolean loaderExists = adLoader != null;
        if (loaderExists) {
            adLoader.runInBackground();
            adLoader = null;
        }

        adView = null;
        listener = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.OnItemRemovedListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null before onAdCompleted has captured a view and after destroy.
     */
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View result = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * With a captured view this only shows it again and leaves retryCount alone; without one it
     * spends one retry on the loader's reportState.
     */
    public void retryLoad() {
        long startTime = System.currentTimeMillis();

        boolean hasAdView = adView != null;

        if (!hasAdView) {
            boolean exceededRetries = retryCount > MAX_RETRIES;
            if (exceededRetries) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525406L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            retryCount++;
            if (adLoader != null) {
                adLoader.reportState();
            }
        } else {
            ViewUtils.showView(adView);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
