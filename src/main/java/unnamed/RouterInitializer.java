/*
 * Holds the Application and path that Builder.build records, and start initialises ARouter from
 * them at most once. build must run before start. A start before build returns without effect and
 * can be called again later.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** Sets up the ARouter page router once: Builder(app).setPath(..).build(), then start(). */
public final class RouterInitializer {
    private static Application application;
    private static String path;
    private static boolean started;

    private RouterInitializer() {
    }

    public static String getPath() {
        return path;
    }

    public static synchronized void start() {
        if (started || application == null) {
            return;
        }
        if (DebugConfig.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Log and debug mode are turned on before init so that they apply to it.
        ARouter.init(application);
        started = true;
    }

    public static class Builder {
        private final Application app;
        private String routePath;

        public Builder(Application app) {
            this.app = app;
        }

        public Builder setPath(String routePath) {
            this.routePath = routePath;
            return this;
        }

        /**
         * Overwrites the stored values on each call, even after start; getPath then shows the new
         * path while ARouter keeps its first setup.
         */
        public void build() {
            application = app;
            path = routePath;
        }
    }
}
