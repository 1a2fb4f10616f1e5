package unnamed;

/**
 * 状态回调接口。
 */
public interface StateCallback {

    /**
     * 当某个状态发生变化时调用此方法。
     *
     * @param tip 表示状态变化的标志，可以为 true 或 false
     */
    void onStateChanged(boolean tip);

    /**
     * 当整个流程或操作完成时调用此方法。
     */
    void onFinished();
}
