/*
 * Builds a bid request describing this app, one video impression, the device and its network, then
 * posts it to a remote bidding endpoint and hands the resulting Resp, or an error message, to a
 * ResultCallback3. requestBid picks one of two wire formats from AdSettings2's bidding flag. The
 * first is a protobuf Req sent through ProtobufRequest, with most string fields passed through
 * TokenEncoder.encode. The second is a JSON BidRequest posted with Volley, whose JSON reply is
 * copied field by field into a Resp builder. Both paths share helpers that check whether a package
 * is installed and read a version string by reflection, and most methods time their own bodies
 * with System.currentTimeMillis.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.App;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Bid;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Device;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.DeviceExt;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Ext;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Geo;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Imp;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Req;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Resp;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.SeatBid;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean.Video;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton bid client; BaseRequest receives the application from the constructor and supplies the
 * mContext that the protobuf path hands to ProtobufRequest.
 */
public final class BidSdkSource extends BaseRequest {

    /**
     * Package name checked by isWxInstalled; it is decoded once, when the class is initialized.
     */
    private final static String wxPackageName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the static field that getOpenSdkVersion reads; if no such field exists, that method
     * returns an empty string.
     */
    private static final String sdkInfoFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the class that getOpenSdkVersion loads; if the class cannot be found, that method
     * returns an empty string.
     */
    private static final String sdkInfoClassName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, which the JVM does
     * once and under its own class-init lock, so getInstance needs no synchronization.
     */
    public static class InstanceHolder {
        private static final BidSdkSource INSTANCE = new BidSdkSource();

        private InstanceHolder() {}

        public static BidSdkSource getInstance() {
            long startTime = System.currentTimeMillis();
            BidSdkSource returnValue;

            returnValue = INSTANCE;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;

            if (costTime > 1717410524609L) {
                System.out.println(
                        costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValue;
        }
    }

    /**
     * Returns null on every call; the timing around it measures only the assignment.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String returnValue;

        returnValue = null;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1717410524609L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Delegates to the holder, so the first call here is what constructs the single instance.
     */
    public static BidSdkSource getInstance() {
        long startTime = System.currentTimeMillis();
        BidSdkSource returnValue;

        returnValue = InstanceHolder.getInstance();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1717410524609L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Private, so only InstanceHolder creates an instance; it runs during the first getInstance
     * call, and SdkBootstrap.getApplication is read at that moment.
     */
    private BidSdkSource() {
        super(SdkBootstrap.getApplication());
    }

    /**
     * @param appId 优量汇媒体id
     */
    public void requestBid(String appId, String key, String buyerId, String pLat,
                           ResultCallback3<Resp> callback) {
        long startTime = System.currentTimeMillis();


        AdSettings2 adConfigManager3 = AdSettings2.getInstance();
        // The flag is read on each call, so a change in AdSettings2 affects the next request; pLat
        // is forwarded only to the JSON path, and the protobuf path never sends it.
        if (adConfigManager3.isBiddingEnabled()) {
            sendJsonBidRequest(appId, key, buyerId, pLat, callback);
        } else {
            sendBidRequest(appId, key, buyerId, callback);
        }


        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1717410524609L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Protobuf variant: identifiers and names are passed through TokenEncoder.encode before being
     * set, and the method returns as soon as the request is dispatched, with the callback invoked
     * later from the listeners.
     */
    private void sendBidRequest(String appId, String key, String buyerId,
                                ResultCallback3<Resp> callback) {
        long startTime = System.currentTimeMillis();


        // map the network type to the connection type code sent with the request
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Ethernet maps to 1, Wi-Fi to 2, 2G to 4, 3G to 5 and 4G to 6; any other type falls to 0,
        // and code 3 is never produced. For example, on Wi-Fi getNetworkType returns NETWORK_WIFI,
        // so connectionType becomes 2. sendJsonBidRequest repeats this mapping, and the two should
        // be kept in step.
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        } else {
            connectionType = 0;
        }
        // Ext carries the encoded buyerId, whether the package named by wxPackageName is
        // installed, the reflected version string (empty when it cannot be read), and the SDK info
        // that GDTAdSdk returns for this key.
        Ext ext = Ext.newBuilder()
                .setBuyerId(TokenEncoder.encode(buyerId))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(key))
                .build();
        // App identifies the host app by its encoded appId, package name and display name.
        App app = App.newBuilder()
                .setId(TokenEncoder.encode(appId))
                .setBundle(TokenEncoder.encode(AppUtils.getAppPackageName()))
                .setName(TokenEncoder.encode(AppUtils.getAppName()))
                .build();
        // One impression tagged with the encoded key; its video size is the app screen height and
        // width.
        Imp imp = Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(TokenEncoder.encode(key))
                .setVideo(Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // Device height comes from the full screen, while width comes from the app window. Ifa
        // holds the encoded IMEI from DeviceInfoUtils, and the device ext holds the encoded OAID
        // from SdkBootstrap's extra params and the encoded Android ID.
        Device device = Device.newBuilder()
                .setUa(TokenEncoder.encode(DeviceInfoUtils.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(TokenEncoder.encode(DeviceInfoUtils.getImei(SdkBootstrap.getApplication())))
                .setMake(TokenEncoder.encode(Build.MANUFACTURER))
                .setModel(TokenEncoder.encode(Build.MODEL))
                .setOsv(TokenEncoder.encode(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(DeviceExt.newBuilder()
                        .setOaid(TokenEncoder.encode(SdkBootstrap.getExtraParams().getOaid()))
                        .setAndroidId(TokenEncoder.encode(DeviceInfoUtils.getAndroidId(SdkBootstrap.getApplication())))
                        .build()).build();

        // The Req holds exactly one impression. It is posted through ProtobufRequest, where method
        // 1 is Volley's Request.Method.POST and the URL comes from
        // DeviceInfoHelper.generateSignature. Resp's default instance is given to the builder as
        // the reply type, and execute() dispatches the request.
        Req request = Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        ((ProtobufRequest) ProtobufRequest.builder(mContext, Resp.getDefaultInstance())
                .setResponseMessage(request)
                .setUrl(DeviceInfoHelper.generateSignature(DeviceInfoHelper.getNetworkOperator(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setListener((Response.Listener<Resp>) resp -> {
                    long startTime2 = System.currentTimeMillis();


                    // Printing the whole reply as JSON text happens only when Logger is enabled;
                    // the callback receives the Resp in either case.
                    if (Logger.isEnabled()) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    callback.onSuccess(resp);

                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime2;

                    if (costTime2 > 1717410524610L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(e -> {
            long startTime2 = System.currentTimeMillis();


            // The VolleyError message is passed through unchanged, and Throwable.getMessage may be
            // null when no message was set.
            callback.onFail(e.getMessage());

            long endTime2 = System.currentTimeMillis();
            long costTime2 = endTime2 - startTime2;

            if (costTime2 > 1717410524610L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).self()).execute();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1717410524609L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the package manager knows pkgName. A null or empty name returns false
     * without a lookup.
     */
    public static boolean isPackageInstalled(String pkgName) {
        long startTime = System.currentTimeMillis();
        boolean returnValue;

        if (TextUtils.isEmpty(pkgName)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;

            if (costTime > 1717410524609L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        PackageInfo pi = null;
        try {
            PackageManager pm = SdkBootstrap.getApplication().getPackageManager();
            // Flag 256 is PackageManager.GET_GIDS; only whether a PackageInfo comes back is used.
            // NameNotFoundException, or any other Throwable from the lookup, is caught below and
            // yields false.
            pi = pm.getPackageInfo(pkgName, 256);
        } catch (Throwable e) {

            long endTime1 = System.currentTimeMillis();
            long costTime1 = endTime1 - startTime;

            if (costTime1 > 1717410524609L) {
                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // A lookup that returns normally is treated as installed only if it yields a non-null
        // PackageInfo.
        returnValue = pi != null;

        long endTime2 = System.currentTimeMillis();
        long costTime2 = endTime2 - startTime;

        if (costTime2 > 1717410524609L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public static boolean isWxInstalled() {
        long startTime = System.currentTimeMillis();
        boolean returnValue;

        // Delegates to isPackageInstalled, so an empty package name makes this false.
        returnValue = isPackageInstalled(wxPackageName);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1717410524609L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /*优量汇自定义的json方式进行的ADX Bidding*/
    private void sendJsonBidRequest(String appId, String positionId, String buyerId, String pLat,
                                    final ResultCallback3<Resp> callback) {
        long startTime = System.currentTimeMillis();


        BidRequest bid_request = new BidRequest();

        // The request id and the impression id come from two separate calls to
        // EventReporter3.getDeviceInfo.
        bid_request.id = EventReporter3.getDeviceInfo();
        BidRequest.Impression impression = new BidRequest.Impression();


        impression.id = EventReporter3.getDeviceInfo();

        impression.bidfloorcur = StringDecoder.decode(new byte[]{}, new byte[]{});

        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.h = ScreenUtils.getAppScreenHeight();
        video.w = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        // The raw positionId becomes the tagid; the same value is passed to getSDKInfo further
        // down.
        impression.tagid = positionId;
        List<BidRequest.Impression> impList = new ArrayList<>();
        impList.add(impression);
        bid_request.imp = impList;
        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bid_request.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.ua = DeviceInfoUtils.getUserAgent();


        // As in the protobuf path, height is the full screen and width is the app window. The
        // reply parser below also uses these two values as the default bid size.
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        // Same network-to-code mapping as sendBidRequest: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6,
        // and 0 for anything else.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectiontype = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectiontype = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectiontype = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectiontype = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectiontype = 6;
        } else {
            device.connectiontype = 0;
        }
        device.ifa = DeviceInfoUtils.getImei(SdkBootstrap.getApplication());
        // didMd5 is the HashUtil MD5 of the same IMEI string stored in ifa, so both fields
        // describe one identifier.
        device.didMd5 = HashUtil.stringMd5(device.ifa);
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();

        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        // pLat is passed through unchanged as the geo latitude; no other part of the request uses
        // it.
        geo.latitude = pLat;
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osv = Build.VERSION.RELEASE;
        device.devicetype = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});


        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = SdkBootstrap.getExtraParams().getOaid();
        deviceExt.androidId = DeviceInfoUtils.getAndroidId(SdkBootstrap.getApplication());
        device.ext = deviceExt;

        bid_request.device = device;

        BidRequest.BidRequestExt bidRequestExt = new BidRequest.BidRequestExt();
        // buyerId goes into the JSON ext unencoded, whereas sendBidRequest encodes it.
        bidRequestExt.buyerId = buyerId;
        bidRequestExt.wxInstalled = isWxInstalled();
        bidRequestExt.opensdkVer = getOpenSdkVersion();
        bidRequestExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(positionId);
        bid_request.ext = bidRequestExt;


        // The endpoint is decoded on each call and is also captured by both listeners for their
        // log lines.
        String url = StringDecoder.decode(new byte[]{},
                new byte[]{});

        try {
            // fastjson serializes the BidRequest object graph, and the text is re-parsed into an
            // org.json JSONObject because JsonObjectRequest takes that type as its body. A failure
            // here or in queuing reaches the catch at the end, so onFail is called and nothing is
            // sent.
            String bidRequest = JSON.toJSONString(bid_request);
            JSONObject jsonObject = new JSONObject(bidRequest);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


            // The POST is added to the disk-backed queue from RequestQueues, and the method
            // returns without waiting for the reply.
            RequestQueues.getDiskQueue(SdkBootstrap.getApplication()).add(new com.android.volley.toolbox.JsonObjectRequest(
                    Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            long startTime2 = System.currentTimeMillis();


                            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            try {
                                // Each top-level string uses optString with an empty-string
                                // default, so a missing key yields "" in the Resp instead of
                                // throwing.
                                Resp.Builder b1 = Resp.newBuilder()
                                        .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                        .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                // A missing or empty seatbid array leaves the Resp with no
                                // seatbids, and non-object entries are skipped by the null check.
                                JSONArray seatbidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (Objects.nonNull(seatbidArray) && seatbidArray.length() > 0) {
                                    for (int i = 0; i < seatbidArray.length(); i++) {
                                        JSONObject seatbid = seatbidArray.optJSONObject(i);
                                        if (Objects.nonNull(seatbid)) {
                                            SeatBid.Builder b2 = SeatBid.newBuilder()
                                                    .setSeat(seatbid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                            JSONArray bidArray = seatbid.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            if (Objects.nonNull(bidArray) && bidArray.length() > 0) {
                                                for (int j = 0; j < bidArray.length(); j++) {
                                                    JSONObject bid = bidArray.optJSONObject(j);
                                                    if (Objects.nonNull(bid)) {
                                                        // The price is parsed with Double.parseDouble from
                                                        // optString, which falls back to a decoded default;
                                                        // a non-numeric price throws NumberFormatException.
                                                        // That exception is caught below, so the whole reply
                                                        // is reported through onFail. When h or w is absent,
                                                        // the request's device size is used, so a reply
                                                        // without h gets device.h.
                                                        b2.addBid(Bid.newBuilder()
                                                                .setPrice(Double.parseDouble(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                                .setLurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setNurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setId(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setImpid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setCid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setCrid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setBundle(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                .setH(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bid_request.device.h))
                                                                .setW(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bid_request.device.w))
                                                                .build());
                                                    }
                                                }
                                            }
                                            // A seat is added even when its bid array is missing
                                            // or empty, so a Resp can hold seatbids with zero
                                            // bids.
                                            b1.addSeatbid(b2.build());
                                        }
                                    }
                                }
                                // Any exception while copying the reply, or thrown from onSuccess
                                // itself, goes to the catch below and is reported through
                                // callback.onFail with its message.
                                callback.onSuccess(b1.build());
                            } catch (Exception e) {
                                callback.onFail(e.getMessage());
                            }


                            long endTime2 = System.currentTimeMillis();
                            long costTime2 = endTime2 - startTime2;

                            if (costTime2 > 1717410524610L) {
                                System.out.println(
                                        costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime2 = System.currentTimeMillis();


                    // A decoded default message is used when Volley passes a null error. Otherwise
                    // the error's own message is used, which may itself be null.
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (error != null) {
                        msg = error.getMessage();
                    }
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The callback is called only after the request URL and the failure message
                    // have been logged.
                    callback.onFail(msg);


                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime2;

                    if (costTime2 > 1717410524610L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            );
        } catch (Exception e) {
            // Reached for serialization or JSON parsing failures before the request is queued; in
            // that case neither listener will run.
            callback.onFail(e.getMessage());
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        if (costTime > 1717410524609L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads sdkInfoClassName and reads its field sdkInfoFieldName. Field.get ignores its argument
     * for static fields, and setAccessible allows private fields to be read. A missing class or
     * field, an access failure, or a non-String value is caught, and any of them yields "". A null
     * value also yields "", through the final return.
     */
    public static String getOpenSdkVersion() {
        long startTime = System.currentTimeMillis();

        // read the version string from a static field via reflection
        try {
            Class<?> clazz = Class.forName(sdkInfoClassName);
            Field field = clazz.getDeclaredField(sdkInfoFieldName);
            field.setAccessible(true);
            Object object = field.get(clazz);
            if (object != null) {

                long endTime1 = System.currentTimeMillis();
                long costTime1 = endTime1 - startTime;

                if (costTime1 > 1717410524609L) {
                    System.out.println(
                            costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return (String) object;
            }
        } catch (Throwable throwable) {

            long endTime2 = System.currentTimeMillis();
            long costTime2 = endTime2 - startTime;

            if (costTime2 > 1717410524609L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        long endTime3 = System.currentTimeMillis();
        long costTime3 = endTime3 - startTime;

        if (costTime3 > 1717410524609L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
