/*
 * Process-wide singleton that stores the Application when init runs and hands it out as a
 * ContextSource. getContextSource throws IllegalStateException until init has been called, and a
 * later init replaces the earlier source.
 */
package unnamed;

import android.app.Application;

/**
 * 全局 Application 的持有者。应用启动时（Application.onCreate 里最先）调用一次
 * {@code AppContextHolder2.getInstance().init(application)}，之后
 * {@link AppUtils3#getApplication()} 等处从这里取 Application。
 */
public final class AppContextHolder2 {

    /**
     * Application 的来源
     */
    public interface ContextSource {
        Application getApplicationContext();
    }

    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    /**
     * Volatile, so a source written by init on one thread is seen by readers on other threads.
     */
    private volatile ContextSource contextSource;

    private AppContextHolder2() {
    }

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    public void init(final Application application) {
        contextSource = () -> application;
    }

    public ContextSource getContextSource() {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        ContextSource source = contextSource;
        if (source == null) {
            throw new IllegalStateException("AppContextHolder2.init(Application) must be called when the app starts");
        }
        return source;
    }
}
