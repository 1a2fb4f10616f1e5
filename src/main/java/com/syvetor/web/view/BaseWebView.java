/*
 * A DWebView whose two constructors both run the same WebViewUtils setup with the debug flag, so
 * views created in code and from XML are configured alike.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.DebugConfig;
import unnamed.WebViewUtils;
import wendu.dsbridge.DWebView;

/**
 * 应用的网页控件：DSBridge 网页（可被网页调用的 Java 对象），按应用的网页设置初始化
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
        setup(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        WebViewUtils.initWebView(context, this, DebugConfig.isDebug());
    }
}
