package com.syvetor.basis.bean;

/**
 * 首次开屏等待时长配置：某一用户分组的开屏超时秒数
 */
public class FirstSplashTimeoutBean {

    /**
     * 用户分组
     */
    public Integer userGroup;

    /**
     * 超时秒数
     */
    public Integer timeout;
}
