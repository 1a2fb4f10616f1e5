package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class TimedBuyService extends BaseSdkApp implements InnerBuyFunctions {

    private BuyServiceImpl buyService;

    @Override
    public void queryOrder(String orderId) {
        long startTime = System.currentTimeMillis();

        buyService.queryOrder(orderId);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProductList(SuccessCallback<FunctionInnerBuy.ProductInfo> successCallback) {
        long startTime = System.currentTimeMillis();

        buyService.queryProductList(successCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindPhone(String phone, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        buyService.bindPhone(phone, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();

        String value = buyService.getUserId();

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public void queryCommodityList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        buyService.queryCommodityList(successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityListByType(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        buyService.queryCommodityListByType(commodityType, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int paymentMethod, FunctionInnerBuy.Commodity commodity, SuccessCallback<FunctionInnerBuy.OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        buyService.startPurchase(activity, paymentMethod, commodity, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseCommodity(FunctionInnerBuy.Commodity commodity, SuccessCallback<FunctionInnerBuy.OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        buyService.purchaseCommodity(commodity, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryRecordList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        buyService.queryRecordList(successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderToken, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        buyService.queryOrderStatus(orderToken, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareOrder(FunctionInnerBuy.Commodity commodity, SuccessCallback<FunctionInnerBuy.OrderResult> successCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();

        buyService.prepareOrder(commodity, successCallback, errorCallback);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Application application) {
        long startTime = System.currentTimeMillis();

        super.attach(application);

        buyService = new BuyServiceImpl(application);

        long cost = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时打印
        if (cost > 1717410525270L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
