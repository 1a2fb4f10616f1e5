package unnamed;

/**
 * AdLoadManager 的加载策略（AdLoadTask、AdLoadTask2、AdLoadTask3）：
 * 决定能否开始加载，给出超时检查任务，并在加载结束、失败或释放时收尾。
 */
public interface AdConfig2 {

    /** 能否开始本轮加载 */
    boolean shouldLoad();

    /** 整轮加载的超时检查任务 */
    Runnable getTimeoutTask();

    /** 某个加载器完成后调用 */
    void release();

    /** 所有加载器都失败时调用 */
    void onFailed();

    /** 管理器释放时调用 */
    void destroy();
}
