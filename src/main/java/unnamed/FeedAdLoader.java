/*
 * Loads one Kuaishou feed ad through the KsAdSDK load manager and passes its callbacks on to the
 * loader's AdEventListener2. onBidReady builds a scene for a single ad, sized to the container
 * width when that width is known, and runs loadFeedAd once the SDK is ready. A successful load
 * stores the first returned KsFeedAd, copies its media extra info, mutes its video, installs an
 * interaction listener and reports onAdLoaded; an SDK error or an empty result releases the loader
 * and reports an error string instead. renderAd and getAdInfo depend on the feedAd stored by that
 * load, so they are only useful after it succeeds. The static helpers read or write this loader's
 * fields, including the listener, tag and config it inherits, for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FeedAdLoader extends KuaishouBidAd {
    /**
     * The single ad kept from the last successful load. It stays null until onFeedAdLoad receives
     * a non-empty list, and it is read by renderAd, getAdInfo and the callbacks.
     */
    private KsFeedAd feedAd;
    /**
     * Created in onFeedAdLoad and attached to feedAd there. renderAd attaches it again before
     * adding the view, and it is only reached there once feedAd is non-null.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public FeedAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, ConfigState configState, String str) {
        super(context, adBase, positionConfigItem, adEventListener2, configState, str);
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        // adNum(1) asks for one ad, which matches the load callback: it only ever uses
        // list.get(0).
        KsScene.Builder buildScene = buildScene();
        buildScene.adNum(1);
        ConfigState configState = this.config;
        if (configState != null && configState.getContainer() != null) {
            int width = this.config.getContainer().getWidth();
            // A width of 0, for example from a container that has not been laid out yet, is
            // skipped so that the scene width is not overridden with zero.
            if (width != 0) {
                buildScene.width(width);
            }
        }
        // The builder is captured by the lambda and only built inside loadFeedAd, so the ad count
        // and width set above are part of the request whenever runIfSdkReady runs it.
        runIfSdkReady(() -> loadFeedAd(buildScene));
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void loadFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        // Results come back through the FeedAdListener's onError or onFeedAdLoad, not as a return
        // value, so no state is changed by this method itself.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message under the loader's tag.
                Logger.error(FeedAdLoader.getErrorTag(FeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + str);
                // release runs before the error is reported. The reported text is the numeric
                // code, then a separator string, then the SDK message.
                FeedAdLoader.invokeRelease(FeedAdLoader.this);
                FeedAdLoader.reportError(FeedAdLoader.this, i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + str);
                long elpasedTime = System.currentTimeMillis() - startTime;
                if (elpasedTime > 1717410525423L) {
                    System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                // Logged on every load callback, including when the list is empty.
                Logger.error(FeedAdLoader.getTag(FeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Guards against a null list, an empty list and a null first element. Any of these
                // goes to the else branch, which releases the loader and reports a load error
                // instead of calling onAdLoaded.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    FeedAdLoader.setFeedAd(FeedAdLoader.this, list.get(0));
                    FeedAdLoader loader = FeedAdLoader.this;
                    // The extra info is copied from the stored ad before any listener hears that
                    // the ad loaded.
                    loader.setExtraInfo(FeedAdLoader.getFeedAd(loader).getMediaExtraInfo());
                    // The ad starts with its video sound off.
                    FeedAdLoader.getFeedAd(FeedAdLoader.this).setVideoSoundEnable(false);
                    // The listener maps SDK events onto the loader's listener: a click calls
                    // onAdClicked, a show calls onAdCompleted and a dislike calls onAdClosed.
                    FeedAdLoader.setInteractionListener(FeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(FeedAdLoader.getSlotTag(FeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            // getCallback and getAdListener read the same listener field, so this
                            // null check covers the call below.
                            if (FeedAdLoader.getCallback(FeedAdLoader.this) != null) {
                                FeedAdLoader.getAdListener(FeedAdLoader.this).onAdClicked();
                            }
                            long elpasedTime = System.currentTimeMillis() - startTime;
                            if (elpasedTime > 1717410525423L) {
                                System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(FeedAdLoader.getShowTag(FeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            // getFeedListener and getOuterListener return the same field, so the
                            // check guards the onAdCompleted call.
                            if (FeedAdLoader.getFeedListener(FeedAdLoader.this) != null) {
                                FeedAdLoader.getOuterListener(FeedAdLoader.this).onAdCompleted();
                            }
                            long elpasedTime = System.currentTimeMillis() - startTime;
                            if (elpasedTime > 1717410525423L) {
                                System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(FeedAdLoader.getDislikeTag(FeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            // getListener and getClientListener return the same field, so a
                            // dislike is only forwarded when a listener exists.
                            if (FeedAdLoader.getListener(FeedAdLoader.this) != null) {
                                FeedAdLoader.getClientListener(FeedAdLoader.this).onAdClosed();
                            }
                            long elpasedTime = System.currentTimeMillis() - startTime;
                            if (elpasedTime > 1717410525423L) {
                                System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elpasedTime = System.currentTimeMillis() - startTime;
                            if (elpasedTime > 1717410525423L) {
                                System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long elpasedTime = System.currentTimeMillis() - startTime;
                            if (elpasedTime > 1717410525423L) {
                                System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener is attached as soon as the ad loads, so clicks and shows are
                    // reported even if renderAd later re-attaches it.
                    FeedAdLoader.getFeedAd(FeedAdLoader.this).setAdInteractionListener(FeedAdLoader.getInteractionListener(FeedAdLoader.this));
                    // onAdLoaded fires only when a listener is set. The ad is stored either way
                    // and can still be rendered.
                    if (FeedAdLoader.getAdCallback(FeedAdLoader.this) != null) {
                        FeedAdLoader.getLoadListener(FeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // finishAd calls release, the same as invokeRelease on the error path, so both
                    // failure paths release before reporting.
                    FeedAdLoader.finishAd(FeedAdLoader.this);
                    FeedAdLoader.reportLoadError(FeedAdLoader.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                long elpasedTime = System.currentTimeMillis() - startTime;
                if (elpasedTime > 1717410525423L) {
                    System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a private field of the concrete KsFeedAd class by reflection, using a field name
        // held as a cipher string. A null feedAd, a missing field or a value that is not an AdInfo
        // all throw, and the declared Throwable passes these to the caller.
        Field declaredField = this.feedAd.getClass().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo info = (AdInfo) declaredField.get(this.feedAd);
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void renderAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        KsFeedAd ksFeedAd = this.feedAd;
        // The view is added only when an ad has loaded, the activity is non-null and the feed view
        // has no parent yet, so calling renderAd twice does not add the view a second time.
        if (ksFeedAd != null && activity != null && ksFeedAd.getFeedView(activity).getParent() == null) {
            ConfigState configState = this.config;
            // Without a container, nothing is added and the listener is not re-attached.
            if (configState != null && configState.getContainer() != null) {
                this.feedAd.setAdInteractionListener(this.interactionListener);
                this.config.getContainer().addView(this.feedAd.getFeedView(activity));
            }
        }
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdClicked. getAdListener, getListener, getCallback, getFeedListener,
     * getAdCallback, getClientListener, getLoadListener and getOuterListener all return the same
     * listener field.
     */
    public static AdEventListener2 getAdListener(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = adLoader.listener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called from the SDK error callback so that release runs before the error is reported.
     */
    public static void invokeRelease(FeedAdLoader obj) {
        long startTime = System.currentTimeMillis();
        obj.release();
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getTag, getSlotTag, getErrorTag, getShowTag and getDislikeTag all return the same tag field
     * and differ only in which callback uses them.
     */
    public static String getTag(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.tag;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getListener(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = adLoader.listener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotTag(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.tag;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getErrorTag(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.tag;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * reportError and reportLoadError both forward to notifyError. The first carries the SDK code
     * and message, and the second a fixed cipher string for an empty result.
     */
    public static void reportError(FeedAdLoader obj, String string) {
        long startTime = System.currentTimeMillis();
        obj.notifyError(string);
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getCallback(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = adLoader.listener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until a load succeeds, so the callbacks call it only after setFeedAd has run.
     */
    public static KsFeedAd getFeedAd(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        KsFeedAd result = adLoader.feedAd;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getFeedListener(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = adLoader.listener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value it stores, so a caller can use the assigned ad directly.
     */
    public static KsFeedAd setFeedAd(FeedAdLoader adLoader, KsFeedAd param) {
        long startTime = System.currentTimeMillis();
        adLoader.feedAd = param;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return param;
    }

    public static AdEventListener2 getAdCallback(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = adLoader.listener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getClientListener(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = adLoader.listener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowTag(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.tag;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getDislikeTag(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String result = adLoader.tag;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getLoadListener(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = adLoader.listener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used when the load returns no usable ad.
     */
    public static void finishAd(FeedAdLoader obj) {
        long startTime = System.currentTimeMillis();
        obj.release();
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read right after setInteractionListener in onFeedAdLoad, so it returns the listener just
     * created.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener result = adLoader.interactionListener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener2 getOuterListener(FeedAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = adLoader.listener;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportLoadError(FeedAdLoader obj, String string) {
        long startTime = System.currentTimeMillis();
        obj.notifyError(string);
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any listener from an earlier load. The new one is only installed on the newly
     * stored ad.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(FeedAdLoader adLoader, KsFeedAd.AdInteractionListener param) {
        long startTime = System.currentTimeMillis();
        adLoader.interactionListener = param;
        long elpasedTime = System.currentTimeMillis() - startTime;
        if (elpasedTime > 1717410525423L) {
            System.out.println(elpasedTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return param;
    }
}
