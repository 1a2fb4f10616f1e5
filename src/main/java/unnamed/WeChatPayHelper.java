/*
 * Connects the WeChat open SDK's payment flow to the app. startWxPay checks client support,
 * registers the callback with PayManager and sends a PayReq; parsePayResponse maps an SDK response
 * to a (code, message) pair: 0 success, 1 user cancel, 2 ERR_COMM, 3 any other outcome.
 * postPayResult broadcasts a code and message as a PayEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WeChatPayHelper {
  public static Pair<Integer, String> parsePayResponse(BaseResp baseResp) {
    // Responses of any type other than a WeChat pay keep code 3 and this default message.
    int code = 3;
    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});

    switch (baseResp.getType()) {
      case ConstantsAPI.COMMAND_PAY_BY_WX:
        switch (baseResp.errCode) {
          case BaseResp.ErrCode.ERR_OK:
            code = 0;
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
          case BaseResp.ErrCode.ERR_USER_CANCEL:
            code = 1;
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
          case BaseResp.ErrCode.ERR_COMM:
            code = 2;
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            break;
          default:
            code = 3;
            // The SDK's errStr is used as the message only when it is non-empty.
            if (baseResp.errStr == null || "".equals(baseResp.errStr)) {
              msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
              msg = baseResp.errStr;
            }
            break;
        }
        break;
    }

    return Pair.create(code, msg);
  }

  public static void postPayResult(int code, String message) {
    PayEvent event = new PayEvent();
    event.code = code;
    event.message = message;
    // Delivered to subscribers registered for PayEvent on the default bus.
    EventBus.getDefault().post(event);
  }

  public static void startWxPay(Activity activity, PayOrder order, PayCallback callback) {
    IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appId, false);
    // 微信客户端支持支付所需的最低 SDK 版本
    if (api.getWXAppSupportAPI() < 570425345) {
      // An unsupported client reports code 3 through the result handler, clears the callback,
      // shows a toast and returns without sending.
      PayManager.getInstance().getResultHandler().onResult(
          Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
      PayManager.getInstance().setCallback(null);
      ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // The callback is set before sendReq so the payment response can reach it.
    PayManager.getInstance().setCallback(callback);
    PayReq req = new PayReq();
    req.appId = order.appId;
    req.partnerId = order.partnerId;
    req.prepayId = order.prepayId;
    req.packageValue = order.packageValue;
    req.nonceStr = order.nonceStr;
    req.timeStamp = order.timeStamp;
    req.sign = order.sign;
    // When the request cannot be sent, code 3 is reported and the just-set callback is cleared.
    if (!api.sendReq(req)) {
      PayManager.getInstance().getResultHandler().onResult(
          Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
      PayManager.getInstance().setCallback(null);
    }
  }
}
