/*
 * Shows each permission reason as a long toast when it is pushed, and cancels the toast on flush.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请权限时向用户说明的理由：申请前提示出来，结果返回后收起
 */
public class ActionQueue {

    /**
     * Tells whether anything was pushed since the last flush. An empty reason still counts, so
     * flush then cancels toasts too.
     */
    private final List<String> pending = new ArrayList<>();

    public void push(String reason) {
        pending.add(reason);
        if (!TextUtils.isEmpty(reason)) {
            ToastUtils.showLong(reason);
        }
    }

    public void flush() {
        if (!pending.isEmpty()) {
            pending.clear();
            ToastUtils.cancel();
        }
    }
}
