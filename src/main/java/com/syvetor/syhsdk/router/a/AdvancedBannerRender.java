/*
 * Banner image renderer that adds nothing to AdImageRenderer; all drawing comes from the
 * superclass.
 */
package com.syvetor.syhsdk.router.a;

import android.view.ViewGroup;

import unnamed.AdImageRenderer;

/**
 * Banner 广告的素材渲染：把广告图片按默认图片样式画进 banner 容器
 */
public class AdvancedBannerRender extends AdImageRenderer {

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        super(bannerContainer);
    }
}
