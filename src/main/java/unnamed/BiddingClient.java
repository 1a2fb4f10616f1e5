/*
 * Sends a server-to-server bid request for an ad slot and delivers a CSJS2SBiddingBean.Resp to a
 * ResultCallback3. One shared instance, built with the application context, is reached through
 * getInstance. requestBid picks the path from AdSettings2. The protobuf path sends a BidRequest
 * with an encoded request id, ip and token, then converts the BidResponse into a Resp. The other
 * path sends a Req holding the encoded token and receives a Resp as it is. Both set a retry count
 * of 1 and route errors to onFail with the Volley error message.
 */
package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class BiddingClient extends BaseRequest {

    /**
     * The request id is the device info passed through TokenEncoder, and ip and token are encoded
     * the same way. The slot id joins fixed separators with the device token, channel and adType,
     * in that order.
     */
    private void requestProtoBid(String token, String channel, String adType, String ip, ResultCallback3<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        // The default BidResponse given to builder sets the message type that the success listener
        // receives. The BidRequest is handed to the builder through setResponseMessage.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.builder(this.mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setResponseMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(TokenEncoder.encode(EventReporter3.getDeviceInfo()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(TokenEncoder.encode(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getDeviceToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType).build())
                        .setSdkToken(TokenEncoder.encode(token)).build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setRetryCount(1).setListener((Response.Listener<CSJS2SBiddingCustomBean.BidResponse>) response -> {
                    long startTime2 = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // With no ads, the Resp carries only status, reason and description, and the
                    // price stays unset.
                    if (response.getAdsCount() > 0) {
                        // Only the first ad is read, and its price is divided by 100.0, so a price
                        // of 1250 becomes 12.5.
                        builder.setPrice(response.getAds(0).getPrice() / 100.0d);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // The markup and notice URLs are copied only when the creative has at
                        // least one win or loss notice URL. If both lists are empty, the adm is
                        // dropped as well.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(creative.getAdm());
                            // Both lists are copied in full and in order, even when one of them is
                            // empty.
                            Iterator it = creative.getWinNoticeUrlList().iterator();
                            while (it.hasNext()) {
                                builder.addWinNoticeUrl((String) it.next());
                            }
                            Iterator it2 = creative.getLossNoticeUrlList().iterator();
                            while (it2.hasNext()) {
                                builder.addLossNoticeUrl((String) it2.next());
                            }
                        }
                    }
                    // Called for every successful response, including one with zero ads.
                    listener.onSuccess(builder.build());
                    long l3 = System.currentTimeMillis() - startTime2;
                    if (l3 > 1717410525350L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(volleyError -> {
                    long startTime2 = System.currentTimeMillis();
                    // Only the message text reaches the caller, and it can be null when the Volley
                    // error carries none.
                    listener.onFail(volleyError.getMessage());
                    long l3 = System.currentTimeMillis() - startTime2;
                    if (l3 > 1717410525350L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).self();
        // The request built above goes out only once execute is called.
        request.execute();
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1717410525350L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Here the Req holds only the encoded token and a single slot id built as in the protobuf
     * path, and no ip is taken.
     */
    private void requestJsonBid(String token, String channel, String adType, ResultCallback3<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        ProtobufRequest<CSJS2SBiddingBean.Resp> request = (ProtobufRequest<CSJS2SBiddingBean.Resp>) ProtobufRequest.builder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setResponseMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(TokenEncoder.encode(token)).addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getDeviceToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType).build())
                .setUrl(DeviceInfoHelper.generateSignature(DeviceInfoHelper.getAppVersion(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setRetryCount(1)
                .setListener((Response.Listener<CSJS2SBiddingBean.Resp>) response -> {
                    long startTime2 = System.currentTimeMillis();
                    // The response is formatted as JSON only when logging is enabled, which skips
                    // the formatting cost otherwise.
                    if (Logger.isEnabled()) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                    }
                    // The Resp is passed on unchanged, with no price scaling and no filtering of
                    // notice URLs.
                    listener.onSuccess(response);
                    long l3 = System.currentTimeMillis() - startTime2;
                    if (l3 > 1717410525350L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(volleyError -> {
                    long startTime2 = System.currentTimeMillis();
                    listener.onFail(volleyError.getMessage());
                    long l3 = System.currentTimeMillis() - startTime2;
                    if (l3 > 1717410525350L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).self();
        request.execute();
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1717410525350L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the holder's instance, which is created once when SingletonHolder is first
     * initialized.
     */
    public static BiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        BiddingClient instance = SingletonHolder.getInstance();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1717410525350L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = null;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1717410525350L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The protobuf path is used when bidding is enabled in AdSettings2, and the token-only path
     * otherwise. ip is sent only on the protobuf path, and either way the outcome reaches
     * listener.
     */
    public void requestBid(String token, String channel, String adType, String ip, ResultCallback3<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        if (AdSettings2.getInstance().isBiddingEnabled()) {
            requestProtoBid(token, channel, adType, ip, listener);
        } else {
            requestJsonBid(token, channel, adType, listener);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1717410525350L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The class-initialization rules create instance once, the first time the holder is used, with
     * no explicit locking.
     */
    public static class SingletonHolder {
        private static final BiddingClient instance = new BiddingClient();

        private SingletonHolder() {}

        public static BiddingClient getInstance() {
            long startTime = System.currentTimeMillis();
            BiddingClient biddingClient = instance;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1717410525350L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return biddingClient;
        }
    }

    /**
     * The constructor is private, so the holder is the only creator. The base class receives the
     * application from SdkBootstrap.
     */
    private BiddingClient() {
        super(SdkBootstrap.getApplication());
    }
}
