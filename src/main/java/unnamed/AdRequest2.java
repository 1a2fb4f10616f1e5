/*
 * Tracks one ad unit's load through a fixed series of checks and reports whether it can be shown.
 * Setters for placement and priority return this so they can be chained before load. load reads
 * the app config from SdkBootstrap, looks up the adapter for the unit in AdPlatformManager, and
 * stops early on a null context, missing config, missing or default adapter, or a channel version
 * below the priority. Only after every check passes does it set the shared loaded flag and
 * initialise an inactive adapter. isReady then combines that flag with the adapter's own active
 * state, and failIfEmpty can clear the flag again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdRequest2 {

    private final String adUnitId;
    private String placement;
    /**
     * Starts at Integer.MIN_VALUE so the version check in load cannot stop anything until
     * setPriority is called, since no int code is below MIN_VALUE.
     */
    private int priority = Integer.MIN_VALUE;
    /**
     * Set true only in load after every check passes, and cleared by failIfEmpty; load never
     * resets it on an early return, so a true value from an earlier successful load survives a
     * later failed one.
     */
    private boolean loaded;
    /**
     * Replaced by each load that gets past the context and config checks, even when the adapter
     * found is null or a default type.
     */
    private AdBase ad;

    public AdRequest2(final String adUnitId) {
        this.adUnitId = adUnitId;
        loaded = false;
    }

    /**
     * Both the flag and a live adapter are required, so a loaded request still reads false until
     * the adapter reports itself active.
     */
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        boolean result = loaded && ad != null && ad.isActive();
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410530757L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Placement is only read when building the error message for the version check in load.
     */
    public AdRequest2 setPlacement(final String placement) {
        final long startTime = System.currentTimeMillis();
        this.placement = placement;
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410530757L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty; in that case errMessage is logged and
     * loaded is cleared, so isReady returns false, while a non-empty message changes nothing.
     */
    public void failIfEmpty(String message, String errMessage) {
        final long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(message)) {
            Logger2.logErrorWithTrace(errMessage);
            loaded = false;
        }
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410530757L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void load(Context context) {
        final long startTime = System.currentTimeMillis();
        // The config is fetched before the context check but only used after it.
        final AdConfig4 appConfig = SdkBootstrap.getAppConfig();
        // A null context returns without logging and without touching any field.
        if (context == null) {
            final long removeProcess = System.currentTimeMillis() - startTime;
            if (removeProcess > 1717410530757L) {
                System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (appConfig == null) {
            Logger2.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long removeProcess = System.currentTimeMillis() - startTime;
            if (removeProcess > 1717410530757L) {
                System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs on every load that has both a context and a config, before the adapter lookup.
        AdConfigManager2.init(context);
        // 获取对应广告的参数
        ad = AdPlatformManager.getInstance(appConfig).getAdapter(adUnitId);
        // At this point ad has already been overwritten with null, so isReady also reads false.
        if (ad == null) {
            Logger2.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long removeProcess = System.currentTimeMillis() - startTime;
            if (removeProcess > 1717410530757L) {
                System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 跳过默认广告的平台
        if (ad instanceof DefaultAdStrategy || ad instanceof DefaultAdSource) {
            // The default adapter stays in the ad field, but loaded is not set by this call.
            Logger2.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long removeProcess = System.currentTimeMillis() - startTime;
            if (removeProcess > 1717410530757L) {
                System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 版本低于所需优先级时停止
        final AdVersionRegistry.VersionInfo highestPriority = AdVersionRegistry.loadChannel(adUnitId);
        // A missing channel entry skips the check; for example, with priority 5 a code of 3 stops
        // here, while a code of 5 or more goes on.
        if (highestPriority != null && highestPriority.getCode() < priority) {
            Logger2.logErrorWithTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement);
            final long removeProcess = System.currentTimeMillis() - startTime;
            if (removeProcess > 1717410530757L) {
                System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 设置为已加载状态
        loaded = true;
        // 已激活，忽略
        if (ad.isActive()) {
            final long removeProcess = System.currentTimeMillis() - startTime;
            if (removeProcess > 1717410530757L) {
                System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when the adapter is not yet active, so calling load again on an active
        // adapter does not initialise it twice.
        ad.init2(context, appConfig);
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410530757L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compared against the channel version code inside load, so it must be set before load to take
     * effect.
     */
    public AdRequest2 setPriority(final int priority) {
        final long startTime = System.currentTimeMillis();
        this.priority = priority;
        final long removeProcess = System.currentTimeMillis() - startTime;
        if (removeProcess > 1717410530757L) {
            System.out.println(removeProcess + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
