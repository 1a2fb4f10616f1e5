/*
 * fastjson-mapped config; its nested result bean reads splashDuration, in seconds, from the JSON
 * field of that name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 短剧播放配置
 */
public class ShortPlayConfig {

    public static class ShortPlayConfigResultBean {
        /**
         * 解锁前开屏广告时长（秒）
         */
        @JSONField(name = "splashDuration")
        public double splashDuration;
    }
}
