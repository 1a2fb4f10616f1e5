/*
 * Module contract. attach receives the Application, and the default init only forwards to attach,
 * so an implementer needs just attach and the two getters.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * SDK 的模块：ModuleManager 按注册的类建出实例后交给它 Application
 */
public interface AdComponent2 {

    void attach(Application application);

    Application getApplication();

    Context getApplicationContext();

    /**
     * ModuleManager 建好模块后调用
     */
    default void init(Application application) {
        attach(application);
    }
}
