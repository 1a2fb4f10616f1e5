/*
 * Wraps another Handler on the same Looper. Messages are dispatched through this proxy, which
 * catches WindowManager.BadTokenException and drops that message. handleMessage passes each
 * message on to the wrapped handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 包装 Toast 内部的 Handler：窗口令牌失效时吞掉异常，避免崩溃（Android 7.1）
 */
public class ToastHandlerProxy extends Handler {
    private final Handler impl;

    public ToastHandlerProxy(Handler impl) {
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
