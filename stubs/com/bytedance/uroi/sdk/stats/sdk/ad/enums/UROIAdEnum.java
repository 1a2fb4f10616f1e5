/* Stand-in for the ByteDance UROI stats SDK's UROIAdEnum (not served): the ad networks an ad event names. */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
