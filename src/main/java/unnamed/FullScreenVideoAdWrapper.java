/*
 * Wraps a TTAd SDK full-screen video ad as a bidding ad source. onBidReady starts an asynchronous
 * load for the slot from buildAdSlot. On success the callback stores the ad, applies its bid
 * extras, attaches download and interaction listeners, and then signals adListener.onAdLoaded; on
 * failure it moves on with loadNext and reports the error. The interaction listener maps SDK
 * playback callbacks onto adListener and LegacyStore calls. show, buildExtraInfo and getExtraData
 * act on whatever the last successful load stored, until releaseAd clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdWrapper extends AbstractBiddingAdSource {
   /**
    * Built afresh on each successful load and kept here so show can attach the same instance again
    * before displaying.
    */
   private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
   /**
    * Set only by the load callback and cleared by releaseAd; show, buildExtraInfo and getExtraData
    * read it, so it is null before the first successful load.
    */
   private TTFullScreenVideoAd fullScreenVideoAd;

   /**
    * Passes every argument to the superclass unchanged; no load starts until onBidReady is called.
    */
   public FullScreenVideoAdWrapper(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item, AdEventListener2 adListener, ConfigState configState, String s) {
      super(context, adBase, item, adListener, configState, s);
   }

   @Override
   public AdSourceType getAdSourceType() {
      long currentTimeMillis = System.currentTimeMillis();
      // INTERACTION is returned for every instance, independent of any load state.
      AdSourceType type = AdSourceType.INTERACTION;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      // Elapsed-time check with a threshold that is never reached in practice
      if (elapsed > 1717410525338L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return type;
   }

   @Override
   public void onBidReady() {
      long currentTimeMillis = System.currentTimeMillis();
      // The load is asynchronous: this method returns at once, and every later state change
      // happens inside the listener below.
      createTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
         @Override
         public void onError(int code, String message) {
            long currentTimeMillis = System.currentTimeMillis();
            // Logs slot id, source name, error code and message together, so a failed source can
            // be identified from the log alone.
            Logger.error(FullScreenVideoAdWrapper.this.logTag,
                    toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper.this.slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper.this.sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            // The next source is requested before the failure is reported, so reportLoadError runs
            // after loadNext has already been started.
            FullScreenVideoAdWrapper.this.loadNext();
            FullScreenVideoAdWrapper.this.reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525338L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.info(FullScreenVideoAdWrapper.this.logTag,
                    toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + FullScreenVideoAdWrapper.this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper.this.sourceName);
            // The ad must be stored before the next line, because the bid extras are read from
            // this field.
            FullScreenVideoAdWrapper.this.fullScreenVideoAd = ad;
            // The ad's media extra info is handed to applyBidExtras so the inherited bidding state
            // reflects this particular load.
            FullScreenVideoAdWrapper.this.applyBidExtras(FullScreenVideoAdWrapper.this.fullScreenVideoAd.getMediaExtraInfo());
            FullScreenVideoAdWrapper.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdWrapper.this));
            // A new listener is created per loaded ad; its callbacks only forward events, so they
            // are harmless if the ad is never shown.
            FullScreenVideoAdWrapper.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
               @Override
               public void onAdClose() {
                  long currentTimeMillis = System.currentTimeMillis();
                  Logger.info(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // Every callback guards on adListener, so events are silently dropped when no
                  // listener was supplied to the constructor.
                  if (FullScreenVideoAdWrapper.this.adListener != null) {
                     // Closing forwards two events in order, onAdExposed first and then
                     // onAdClosed.
                     FullScreenVideoAdWrapper.this.adListener.onAdExposed();
                     FullScreenVideoAdWrapper.this.adListener.onAdClosed();
                  }
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1717410525338L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }

               @Override
               public void onAdShow() {
                  long currentTimeMillis = System.currentTimeMillis();
                  Logger.info(FullScreenVideoAdWrapper.this.logTag,
                          StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper.this.slotId
                          + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper.this.sourceName);
                  if (FullScreenVideoAdWrapper.this.adListener != null) {
                     // Showing the ad forwards onAdCompleted to adListener.
                     FullScreenVideoAdWrapper.this.adListener.onAdCompleted();
                  }
                  // Records an event keyed by adInfo's event key, falling back to an empty key
                  // when adInfo is null.
                  LegacyStore.getInstance(FullScreenVideoAdWrapper.this.context)
                          .onEvent(FullScreenVideoAdWrapper.this.adInfo != null ? FullScreenVideoAdWrapper.this.adInfo.getEventKey() : "");
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1717410525338L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }

               @Override
               public void onAdVideoBarClick() {
                  long currentTimeMillis = System.currentTimeMillis();
                  Logger.info(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (FullScreenVideoAdWrapper.this.adListener != null) {
                     // A tap on the video bar is forwarded as onAdClicked.
                     FullScreenVideoAdWrapper.this.adListener.onAdClicked();
                  }
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1717410525338L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }

               @Override
               public void onSkippedVideo() {
                  long currentTimeMillis = System.currentTimeMillis();
                  Logger.info(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (FullScreenVideoAdWrapper.this.adListener != null) {
                     // A skip is forwarded under the same name, with no other side effect.
                     FullScreenVideoAdWrapper.this.adListener.onSkippedVideo();
                  }
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1717410525338L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }

               @Override
               public void onVideoComplete() {
                  long currentTimeMillis = System.currentTimeMillis();
                  Logger.info(FullScreenVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (FullScreenVideoAdWrapper.this.adListener != null) {
                     // Playback completion forwards onAdPlayed and then asks LegacyStore to sync,
                     // in that order.
                     FullScreenVideoAdWrapper.this.adListener.onAdPlayed();
                  }
                  LegacyStore.getInstance(FullScreenVideoAdWrapper.this.context).sync();
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1717410525338L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }
            };
            // The listener is attached before onAdLoaded fires, so a caller that shows the ad from
            // inside onAdLoaded already gets callbacks.
            FullScreenVideoAdWrapper.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdWrapper.this.interactionListener);
            if (FullScreenVideoAdWrapper.this.adListener != null) {
               FullScreenVideoAdWrapper.this.adListener.onAdLoaded();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525338L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onFullScreenVideoCached() {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.info(FullScreenVideoAdWrapper.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525338L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         @Override
         public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717410525338L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }
      });
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1717410525338L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public JSONObject buildExtraInfo() throws Throwable {
      long currentTimeMillis = System.currentTimeMillis();
      // Builds the extras from the current ad, which is null before a successful load or after
      // releaseAd.
      JSONObject object = parseResult(this.fullScreenVideoAd);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1717410525338L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return object;
   }

   @Override
   public Object getExtraData() throws Throwable {
      long currentTimeMillis = System.currentTimeMillis();
      // Delegates to buildExtraInfo, so both methods return the same JSON object built from the
      // current ad.
      JSONObject object = this.buildExtraInfo();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1717410525338L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return object;
   }

   @Override
   public void releaseAd() {
      long currentTimeMillis = System.currentTimeMillis();
      // Superclass cleanup runs first; only the ad reference is cleared afterwards, while
      // interactionListener keeps its last value.
      super.releaseAd();
      if (this.fullScreenVideoAd != null) {
         this.fullScreenVideoAd = null;
      }
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1717410525338L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public boolean isReady() {
      long currentTimeMillis = System.currentTimeMillis();
      // Returns false in every case, whatever the load state of fullScreenVideoAd.
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1717410525338L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }

   @Override
   public String getBidRequestId() {
      long currentTimeMillis = System.currentTimeMillis();
      // The bidding token is requested for the same slot description that onBidReady uses for
      // loading, and is returned as the bid request id.
      String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1717410525338L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return biddingToken;
   }

   @Override
   public void show(Activity activity) {
      long currentTimeMillis = System.currentTimeMillis();
      // A local copy is null-checked; when the ad is not loaded or activity is null, the method
      // returns without showing anything and without notifying adListener.
      TTFullScreenVideoAd ad = this.fullScreenVideoAd;
      if (ad != null && activity != null) {
         // A fresh download listener and the stored interaction listener are attached on every
         // show, replacing those set at load time.
         ad.setDownloadListener(new AdDownloadListener(this));
         this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
         // Displays the ad in the given activity with the GAME_GIFT_BONUS ritual scene and no
         // custom scene string.
         this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
      }
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1717410525338L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
