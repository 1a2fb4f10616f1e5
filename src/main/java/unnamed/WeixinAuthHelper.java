/*
 * Wraps two asynchronous Umeng UMShareAPI calls for WeChat: one revokes authorization and one
 * fetches the user's profile. Each reports its outcome through an AlipayBindCallback. The
 * UMAuthListener callbacks fire later and map completion, error and cancel onto onSuccess, onError
 * and onCancel. When the callback is null, every outcome is dropped silently, and onStart is
 * ignored in both methods.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

  /**
   * 微信解绑
   */
  public static void revokeAuth(Activity activity, AlipayBindCallback callback) {
    // On success the callback gets null instead of a result, and the returned map and code are
    // discarded, so callers must accept a null argument in onSuccess.
    UMShareAPI.get(activity).deleteOauth(activity,
        SHARE_MEDIA.WEIXIN, new UMAuthListener() {
          @Override
          public void onStart(SHARE_MEDIA share_media) {

          }

          @Override
          public void onComplete(SHARE_MEDIA share_media, int i,
              Map<String, String> map) {
            if (callback != null) {
              callback.onSuccess(null);
            }
          }

          @Override
          public void onError(SHARE_MEDIA share_media, int i,
              Throwable throwable) {
            if (callback != null) {
              // Only a fixed decoded message is passed on; the error code and the throwable are
              // not reported.
              callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onCancel(SHARE_MEDIA share_media, int i) {
            if (callback != null) {
              callback.onCancel();
            }
          }
        });
  }

  /**
   * 获取微信用户信息
   */
  public static void getUserInfo(Activity activity, AlipayBindCallback callback) {
    UMShareAPI.get(activity).getPlatformInfo(activity,
        SHARE_MEDIA.WEIXIN, new UMAuthListener() {

          @Override
          public void onStart(SHARE_MEDIA share_media) {
          }

          @Override
          public void onComplete(SHARE_MEDIA share_media, int i,
              Map<String, String> map) {
            // Eleven map entries are copied into the result fields. map.get returns null for a
            // missing key, so any field may be null, and the map itself is dereferenced without a
            // null check.
            if (callback != null) {
              AlipayResult result = new AlipayResult();
              result.firstValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.secondValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.thirdValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.fourthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.fifthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.sixthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.seventhValue = map.get(
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.eighthValue = map.get(
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.ninthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.tenthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              result.eleventhValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
              callback.onSuccess(result);
            }
          }

          @Override
          public void onError(SHARE_MEDIA share_media, int i,
              Throwable throwable) {
            if (callback != null) {
              // The message is a decoded prefix, the numeric code, a decoded separator, and the
              // throwable's message, or "" when the throwable is null. Example: code 2 with a null
              // throwable gives prefix + "2" + separator.
              callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
            }
          }

          @Override
          public void onCancel(SHARE_MEDIA share_media, int i) {
            // A cancel reaches onCancel and passes neither the platform nor the code.
            if (callback != null) {
              callback.onCancel();
            }
          }
        });
  }
}
