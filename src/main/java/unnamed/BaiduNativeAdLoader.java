/*
 * Requests a Baidu feed ad through BaiduNativeManager, keeps the first NativeResponse returned and
 * wraps it in a BaiduNativeAdapter, which becomes the loader's ad container. loadAd sends the
 * request, and the listener either records an error message and calls notifyFailed, or stores the
 * response, sets an ECPM-based bid price when bidding is on, builds the container and calls
 * onAdLoaded. showAd depends on that earlier successful load for the container to exist; without
 * one it only calls notifyShown. The static helpers at the end read or write the loader's
 * inherited fields (slotId, adListener, context, adContainer) or call its error and failure
 * methods, each inside a timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduNativeAdLoader extends BiddingAdLoader {

	/**
	 * Built once in the constructor and reused for every loadAd call.
	 */
	private final BaiduNativeManager feedAdManager;

	/**
	 * Stays null until onNativeLoad receives a non-empty list, so getAdInstance and fetchAdObject
	 * have nothing to work with before a successful load.
	 */
	private NativeResponse nativeResponse; //信息流广告实例

	public BaiduNativeAdLoader(Context context, AdBase ad, PositionConfigBean.PositionConfigItem positionItem,
							   AdEventListener2 listener, ConfigState configState, String placementId) {
		super(context, ad, positionItem, listener, configState, placementId);
		// Reads the inherited appId, so the super constructor has to set it before this line runs.
		feedAdManager = new BaiduNativeManager(context, appId);
	}

	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceType.INTERACTION;
	}

	@Override
	public boolean isBiddingEnabled() {
		// Delegates unchanged, so bidding on or off is decided entirely by the base class.
		return super.isBiddingEnabled();
	}

	@Override
	public Object getAdInstance() {
		// Returns null before a successful load.
		return nativeResponse;
	}

	@Override
	public Object fetchAdObject() throws Throwable {
		// Reads one field of the stored response by reflection; any lookup failure reaches the
		// caller through the throws clause.
		return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
	}

	/**
	 * 加载广告
	 */
	@Override
	public void loadAd() {
		RequestParameters parameters = buildRequestParams().build();
		// The app SID is set again from the app config before each request, so a changed config
		// value takes effect on the next load.
		feedAdManager.setAppSid(SdkBootstrap.getAppConfig().getVipExpireTime());
		//请求原生广告
		feedAdManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

			/**
			 * NativeResponse 请求广告返回结果
			 * @param nativeResponses List<NativeResponse>  结果集合
			 */
			@Override
			public void onNativeLoad(List<NativeResponse> nativeResponses) {
				// Success callback; a null or empty list still counts as a failure and is handled
				// as one.
				Logger.info(getSlotIdOfLoad(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				//请求成功，有广告返回
				List<NativeResponse> arr = nativeResponses;
				// Records the error message, then notifies failure, and returns so that no
				// response or container is stored.
				if (arr == null || arr.size() == 0) { //无广告返回
					//重要：非常重要，必须上报
					reportLoadError(BaiduNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
					//重要：非常重要，必须通知广告加载失败
					notifyLoadFailed(BaiduNativeAdLoader.this);
					return;
				}

				//取第一条广告返回
				setNativeResponse(BaiduNativeAdLoader.this, arr.get(0));
				// Must follow setNativeResponse, because getNativeResponseOf reads the field that
				// was just set; the double from setBidPrice is boxed to Double for reportEcpm.
				if (isBiddingEnabled()) {
					double price = setBidPrice(getNativeResponseOf(BaiduNativeAdLoader.this).getECPMLevel());
					reportEcpm(BaiduNativeAdLoader.this, price);
				}
				// The adapter gets the loader's context, the stored response and adListener, and
				// is stored as adContainer for showAd.
				setAdContainer(BaiduNativeAdLoader.this, new BaiduNativeAdapter(getContextOf(BaiduNativeAdLoader.this), getNativeResponseOf(BaiduNativeAdLoader.this), getAdListenerOf(BaiduNativeAdLoader.this)));

				// getAdListener and getListenerOf both read adListener, so onAdLoaded is only
				// called when a listener is present.
				if (getAdListener(BaiduNativeAdLoader.this) != null) {
					getListenerOf(BaiduNativeAdLoader.this).onAdLoaded();
				}
			}

			@Override
			public void onNoAd(int errCode, String errDesc) {
				// The message joins the code and the description around a separator, e.g. code 3
				// and description "x" give "3", then the separator, then "x".
				String msg = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errDesc;
				Logger.error(getSlotIdOfNoAd(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
				//重要：非常重要，必须上报
				reportNoAdMessage(BaiduNativeAdLoader.this, msg);
				//重要：非常重要，必须通知广告加载失败
				notifyNoAdFailed(BaiduNativeAdLoader.this);
			}

			@Override
			public void onVideoDownloadSuccess() {
				Logger.info(getSlotIdOf(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onVideoDownloadFailed() {
				Logger.error(getPlacementIdOf(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// Landing-page close is ignored.
			@Override
			public void onLpClosed() {
			}

			@Override
			public void onNativeFail(int errCode, String errDesc) {
				// Same path as onNoAd through different helpers; both end in setErrorMessage
				// followed by notifyFailed.
				String msg = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errDesc;
				Logger.error(getSlotIdOfFail(BaiduNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
				//重要：非常重要，必须上报
				reportFailMessage(BaiduNativeAdLoader.this, msg);
				//重要：非常重要，必须通知广告加载失败
				notifyFailedAgain(BaiduNativeAdLoader.this);
			}
		});
	}

	/**
	 * 展示广告
	 *
	 * @param activity 当前的Activity页面对象
	 */
	@Override
	public void showAd(Activity activity) {
		// adContainer is null when no load succeeded; in that case only notifyShown runs.
		if (adContainer != null) {
			// Replaces the adapter's context with the showing Activity.
			if (adContainer instanceof BaiduNativeAdapter) {
				((BaiduNativeAdapter) adContainer).setContext(activity);
			}
			((AbstractAdView<?>) adContainer).setListener(new AdListenerGroup(adListener, null) {
				@Override
				public void onAdCompleted() {
					// Only delegates, so completion handling is whatever the group's own version
					// does.
					super.onAdCompleted();
				}
			});
		}
		// Called whether or not a container exists.
		notifyShown(activity); //通知广告需要显示
	}

	/**
	 * Each static helper times one field access or call with currentTimeMillis and prints the
	 * elapsed time only when it exceeds a fixed threshold; the value is returned either way.
	 */
	public static Context getContextOf(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		Context context = loader.context;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return context;
	}

	/**
	 * Returns slotId, the same field as the other slot-id helpers.
	 */
	public static String getPlacementIdOf(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		String slotId = loader.slotId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525192L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotId;
	}

	/**
	 * Stores the no-ad message through setErrorMessage, as reportLoadError and reportFailMessage
	 * also do.
	 */
	public static void reportNoAdMessage(BaiduNativeAdLoader loader, String message) {
		long start = System.currentTimeMillis();
		loader.setErrorMessage(message);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525192L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the price from setBidPrice through setEcpm.
	 */
	public static void reportEcpm(BaiduNativeAdLoader loader, Double ecpm) {
		long start = System.currentTimeMillis();
		loader.setEcpm(ecpm);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void reportLoadError(BaiduNativeAdLoader loader, String message) {
		long start = System.currentTimeMillis();
		loader.setErrorMessage(message);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Calls notifyFailed, as notifyNoAdFailed and notifyFailedAgain also do.
	 */
	public static void notifyLoadFailed(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		loader.notifyFailed();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null when no load has succeeded yet.
	 */
	public static NativeResponse getNativeResponseOf(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		NativeResponse response = loader.nativeResponse;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return response;
	}

	public static String getSlotIdOf(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		String slotId = loader.slotId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525192L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotId;
	}

	/**
	 * Assigns the field and returns the same container that was passed in.
	 */
	public static AbstractAdView setAdContainer(BaiduNativeAdLoader loader, AbstractAdView container) {
		long start = System.currentTimeMillis();
		loader.adContainer = container;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return container;
	}

	/**
	 * Assigns nativeResponse and returns the argument unchanged.
	 */
	public static NativeResponse setNativeResponse(BaiduNativeAdLoader loader, NativeResponse response) {
		long start = System.currentTimeMillis();
		loader.nativeResponse = response;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return response;
	}

	public static String getSlotIdOfNoAd(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		String slotId = loader.slotId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525192L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotId;
	}

	/**
	 * Reads adListener; it is passed into the adapter at construction.
	 */
	public static AdEventListener2 getAdListenerOf(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		AdEventListener2 listener = loader.adListener;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	/**
	 * Used by onNoAd after its message has been stored.
	 */
	public static void notifyNoAdFailed(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		loader.notifyFailed();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525192L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Used only for the error log in onNativeFail.
	 */
	public static String getSlotIdOfFail(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		String slotId = loader.slotId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotId;
	}

	/**
	 * Used only for the log line at the start of onNativeLoad.
	 */
	public static String getSlotIdOfLoad(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		String slotId = loader.slotId;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotId;
	}

	/**
	 * Called only after getAdListener has shown the listener is non-null.
	 */
	public static AdEventListener2 getListenerOf(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		AdEventListener2 listener = loader.adListener;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	/**
	 * Used by onNativeFail after reportFailMessage.
	 */
	public static void notifyFailedAgain(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		loader.notifyFailed();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525192L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the onNativeFail message built from errCode and errDesc.
	 */
	public static void reportFailMessage(BaiduNativeAdLoader loader, String message) {
		long start = System.currentTimeMillis();
		loader.setErrorMessage(message);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Used as the null check before onAdLoaded.
	 */
	public static AdEventListener2 getAdListener(BaiduNativeAdLoader loader) {
		long start = System.currentTimeMillis();
		AdEventListener2 listener = loader.adListener;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1717410525191L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
}
