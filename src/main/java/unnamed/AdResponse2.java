/*
 * Server ad response model that fastjson fills from JSON: a request id plus a nested result
 * holding status text, an error message, extra and cookie values, and a list of bids. Every scalar
 * is kept as a String, so callers must parse the numeric bid values themselves. Each JSONField
 * name equals its field name, which lets a Java field be renamed without changing the JSON key it
 * reads.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 服务端广告响应信息
 */
public class AdResponse2 {

    @JSONField(name = "requestId")
    public String requestId;

    /**
     * Nested payload object; it stays null when the key is missing from the JSON.
     */
    @JSONField(name = "ksOriginResponse")
    public ResultData ksOriginResponse;

    public static class ResultData {



        @JSONField(name = "result")
        public String result;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "cookie")
        public String cookie;


        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        /**
         * Stays null, not empty, when the response has no adBids key, so check for null before
         * iterating.
         */
        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        /**
         * One bid entry, with its notice URLs and prices.
         */
        public static class AdBid {

            /**
             * 获胜返回的竞胜url
             */
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            /**
             *失败时候返回的竞败url
             */
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;

            /**
             * 竞价ecpm
             */
            @JSONField(name = "ecpm")
            public String ecpm;

            /**
             * 竞价出价
             */
            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            /**
             * 创意id
             */
            @JSONField(name = "creativeId")
            public String creativeId;

        }
    }

}
