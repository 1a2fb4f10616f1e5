/*
 * Process-wide holder that keeps at most one pending pair of a string and a WebViewBridgeHolder
 * subclass, plus one close listener. The singleton is created lazily with double-checked locking.
 * Each take method returns the stored value and clears it, so a value is handed out only once. A
 * later set made before the take replaces the earlier value.
 */
package unnamed;

import android.util.Pair;

/**
 * 暂存待处理的组件信息与关闭监听，取出后即清空。
 */
public class PendingHolder {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile PendingHolder instance;

    public static PendingHolder getInstance() {

        long startTime = System.currentTimeMillis();

        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PendingHolder.class) {
                if (instance == null) {
                    instance = new PendingHolder();
                }
            }
        }

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525019L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    private Pair<String, Class<? extends WebViewBridgeHolder>> pendingPair;
    private OnCloseListener listener;

    /**
     * 保存待处理的字符串与目标类型。
     */
    public void setPending(String html, Class<? extends WebViewBridgeHolder> holderClass) {


        long startTime = System.currentTimeMillis();
        pendingPair = new Pair<>(html, holderClass);

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525019L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出并清空待处理信息。
     */
    public Pair<String, Class<? extends WebViewBridgeHolder>> takePending() {

        long startTime = System.currentTimeMillis();

        // Returns null when nothing was set or the pair was already taken, so a second call with
        // no set in between returns null.
        Pair<String, Class<? extends WebViewBridgeHolder>> result = pendingPair;
        pendingPair = null;

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525019L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setListener(OnCloseListener listener) {

        long startTime = System.currentTimeMillis();
        this.listener = listener;

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525019L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public OnCloseListener takeListener() {

        long startTime = System.currentTimeMillis();
        // Follows the same take-once rule as takePending: the listener is cleared so it is not
        // handed out again.
        OnCloseListener l = listener;
        listener = null;

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525019L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return l;
    }

}
