/*
 * Models a bid request as plain public fields that JSON serialization maps to wire names through
 * JSONField annotations, such as 'imp' for the impression list and 'cur' for currencies. A request
 * carries an id, a list of Impression slots, request-level extras, the Device and the App. Device
 * nests DeviceExt and Geo, and Impression nests an optional Video. Fields marked Nullable are
 * declared as allowed to hold null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {


    /// 请求ID
    @JSONField(name = "id")
    public String id;

    /// 广告位信息
    @JSONField(name = "imp")
    public List<Impression> imp;

    @JSONField(name = "ext")
    public BidRequestExt ext;

    /**
     * Optional list of currency codes; unlike imp, it is annotated Nullable.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "app")
    public App app;

    /**
     * Extension object under the request's 'ext' key; apart from buyerId each field is Nullable,
     * and the Boolean wrappers let a flag be absent rather than false.
     */
    public static class BidRequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;
        /// whether WeChat is installed on the device
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
        @JSONField(name = "sdk_info")
        @Nullable
        public String sdkInfo;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
    }

    /**
     * Identifies the requesting app by id, an optional display name and its bundle.
     */
    public static class App {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        @Nullable
        public String name;
        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * Device description; w, h and connectiontype are primitive ints, so they read 0 when never
     * set, while the other unset fields stay null.
     */
    public static class Device {
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ua")
        public String ua;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        /**
         * os is the only Device field given an initial value at construction; every other field
         * starts at its Java default.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        @JSONField(name = "osv")
        @Nullable
        public String osv;
        @JSONField(name = "connectiontype")
        public int connectiontype; // 网络类型
        @JSONField(name = "devicetype")
        @Nullable
        public String devicetype; // 设备类型
        @JSONField(name = "make")
        @Nullable
        public String make; //设备生产厂商
        @JSONField(name = "model")
        @Nullable
        public String model; // 设备型号
        @JSONField(name = "language")
        @Nullable
        public String language; // 系统语言
        @JSONField(name = "w")
        public int w;
        @JSONField(name = "h")
        public int h;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * Nested 'ext' object of the device, holding the oaid and Android id plus an optional time
         * zone.
         */
        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone; // 时区
        }

        /**
         * Coordinates are kept as Strings rather than numbers.
         */
        public static class Geo {
            @JSONField(name = "country")
            public String country;
            @JSONField(name = "lat")
            public String latitude; // 纬度，LBS信息

            /**
             * 'long' is a Java keyword, so the field is named longitude and the annotation
             * supplies the wire key.
             */
            @JSONField(name = "long")
            public String longitude; // 经度，LBS信息
        }
    }

    /**
     * One ad slot in the request; video stays null unless a Video is attached.
     */
    public static class Impression {
        /// 广告位ID
        @JSONField(name = "tagid")
        public String tagid;
        @JSONField(name = "bidfloorcur")
        public String bidfloorcur; // 币种
        /// impression id
        @JSONField(name = "id")
        public String id;
        /// video information
        @JSONField(name = "video")
        @Nullable
        public Video video;

        /**
         * minDuration and maxDuration are Integer wrappers, so either bound can be null, while w
         * and h are primitives that default to 0.
         */
        public static class Video {
            @JSONField(name = "w")
            public int w;
            @JSONField(name = "h")
            public int h;
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration; // 最小视频时长
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration; // 最大视频时长
        }
    }
}
