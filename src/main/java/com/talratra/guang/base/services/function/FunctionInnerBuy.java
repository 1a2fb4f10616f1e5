package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.SuccessCallback;

/** In-app purchase: the user's account, the goods on sale, paying for them and the orders made. */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void getAccountInfo(SuccessCallback<AccountInfo> callback);

    void bindInviteCode(String inviteCode, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    void getGoodsList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void getGoodsListByCode(String code, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    /** Pays for {@code request} in {@code activity}; {@code orderType} names the payment channel. */
    void pay(Activity activity, int orderType, OrderRequest request, SuccessCallback<OrderResult> successCallback,
             ErrorCallback errorCallback);

    void payOnTopActivity(OrderRequest request, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void getOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void subscribe(OrderRequest request, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    /** Kinds of goods (a String annotated with it names one). */
    @interface CommodityType {
    }

    /** The user's purchase account. */
    class AccountInfo {
        private long id;
        private String inviteCode;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }

    /** What to buy: a product, how many and a description for the order. */
    class OrderRequest {
        private String productId;
        private int amount;
        private String description;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /** One of the goods on sale, ordered as it is. */
    class Commodity extends OrderRequest {
    }

    /** The order a payment started. */
    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** Where an order stands (read from JSON). */
    class OrderStatus {
        private String orderId;
        private int status;
        private boolean paid;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isPaid() {
            return paid;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }
    }

    /** A product on sale. */
    class ProductInfo {
        private String productId;
        private String name;
        private int price;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
