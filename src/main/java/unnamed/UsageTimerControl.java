/*
 * Four timer commands, none of which take arguments or return results.
 */
package unnamed;

/**
 * 计时控制：开始、停止、暂停、继续
 */
public interface UsageTimerControl {
    void start();

    void stop();

    void pause();

    void resume();
}
