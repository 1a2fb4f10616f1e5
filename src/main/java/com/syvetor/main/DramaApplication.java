/*
 * Application startup. onCreate first hands the Application to the context holder, then registers
 * the ARouter route tables by reflection, builds and starts RouterInitializer, and finally runs
 * AppBootstrap preInit followed by initWithConfig. Each SharedPreferences returned by this
 * Application's getSharedPreferences is wrapped in SharedStore, so typed reads fall back to
 * defaults on a type mismatch.
 */
package com.syvetor.main;

import android.app.Application;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

import unnamed.AppBootstrap;
import unnamed.AppContextHolder2;
import unnamed.SdkParams;
import unnamed.RouterInitializer;

/**
 * 应用入口：先交出 Application，再初始化路由，然后执行应用自己的全局初始化
 */
public class DramaApplication extends Application {

    /**
     * arouter-compiler 为本应用（模块 app）及 arouter-api 自身生成的路由表
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder2.getInstance().init(this);

        // Route tables are registered before the router is built and started.
        registerRoutes();
        new RouterInitializer.Builder(this).build();
        RouterInitializer.start();

        AppBootstrap.getInstance().preInit();
        AppBootstrap.getInstance().initWithConfig(new SdkParams());
    }

    /**
     * 偏好存储的名字和键都是隐藏字符串（此处为空串），彼此重合：交出按类型读取的存储
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // A new SharedStore wraps the real store on each call; writes and listeners pass straight
        // through to it.
        return new SharedStore(super.getSharedPreferences(name, mode));
    }

    /**
     * ARouter 在 dex 文件中查找路由表，JVM 上没有 dex：像 ARouter 的自动注册插件那样把路由表登记给它
     */
    private static void registerRoutes() {
        try {
            // register is private, hence getDeclaredMethod plus setAccessible; it is static, so
            // invoke takes null as its target.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure aborts startup with this exception instead of continuing
            // without routes.
            throw new IllegalStateException("cannot register the route tables", e);
        }
    }
}
