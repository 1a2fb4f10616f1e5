package unnamed;

/** The server's WeChat prepay order, as needed for a PayReq. */
public class PayOrder {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
