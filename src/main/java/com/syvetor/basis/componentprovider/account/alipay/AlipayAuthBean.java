/*
 * Plain mutable holder pairing the two ids from an Alipay authorization; the constructor stores
 * them as given.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * 支付宝授权结果：支付宝用户 id 与 openId
 */
public class AlipayAuthBean {

    public String aliUserId;
    public String aliOpenId;

    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }
}
