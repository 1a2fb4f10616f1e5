/*
 * Forwards its account, goods, order and payment calls to a BuyServiceImpl created in attach. Each
 * call is timed, and the elapsed milliseconds are printed with a decoded suffix when they exceed
 * the threshold. attach must run first, because until then buyService is null and any forwarded
 * call throws NullPointerException. Arguments and callbacks are passed through unchanged, so
 * results and errors reach callers only through BuyServiceImpl. Only getUserId returns a value
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedBuyService extends BaseSdkApp implements InnerBuyFunctions {

    /**
     * This is null until attach assigns it. Calling attach again replaces it with a fresh
     * BuyServiceImpl built from the new application.
     */
    private BuyServiceImpl buyService;

    @Override
    public void setUserId(String orderId) {
        long startTime = System.currentTimeMillis();

        // The argument, named orderId, is forwarded unchanged to BuyServiceImpl.setUserId.
        buyService.setUserId(orderId);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAccountInfo(SuccessCallback<FunctionInnerBuy.AccountInfo> successCallback) {
        long startTime = System.currentTimeMillis();

        // Only a success callback is taken here, so this wrapper offers no error path for account
        // lookups.
        buyService.getAccountInfo(successCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindInviteCode(String phone, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // The phone value and both callbacks go through as given, with no validation here.
        buyService.bindInviteCode(phone, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();

        // The value is held in a local so the timing check can run before it is returned.
        String value = buyService.getUserId();

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public void getGoodsList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // The timing covers only this forwarding call. If BuyServiceImpl answers later through the
        // callbacks, that later work is not measured.
        buyService.getGoodsList(successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getGoodsListByCode(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // commodityType is passed through as given, with no check in this class.
        buyService.getGoodsListByCode(commodityType, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int paymentMethod, FunctionInnerBuy.OrderRequest commodity, SuccessCallback<FunctionInnerBuy.OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // This takes an explicit Activity and paymentMethod. payOnTopActivity below takes neither
        // and passes only the order request and callbacks.
        buyService.pay(activity, paymentMethod, commodity, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payOnTopActivity(FunctionInnerBuy.OrderRequest commodity, SuccessCallback<FunctionInnerBuy.OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // No Activity is supplied here, so choosing which screen hosts the payment is left to
        // BuyServiceImpl.
        buyService.payOnTopActivity(commodity, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // The order list, like the goods lists, is delivered as a JSONArray through the success
        // callback.
        buyService.getOrderList(successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderToken, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // The orderToken is forwarded unchanged, and the status arrives only through the
        // callbacks.
        buyService.queryOrderStatus(orderToken, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void subscribe(FunctionInnerBuy.OrderRequest commodity, SuccessCallback<FunctionInnerBuy.OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        // Subscriptions take the same OrderRequest and OrderResult types as pay, but no Activity.
        buyService.subscribe(commodity, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();

        // super.attach runs before BuyServiceImpl is constructed, so the base class is set up with
        // the application first.
        super.attach(application);

        // Every forwarding method above depends on this assignment, so attach must complete before
        // any of them is called.
        buyService = new BuyServiceImpl(application);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
