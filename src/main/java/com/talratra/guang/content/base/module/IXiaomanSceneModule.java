/*
 * Declares a scene module that builds an entrance and a fragment from a type name. The nested
 * DefaultModule logs an error on each call and then returns a new placeholder object instead of
 * null. Callers therefore always get a usable instance, even when no real module is present.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.StringDecoder;
import unnamed.BaseInfo;
import unnamed.LogUtils;

@Keep
public interface IXiaomanSceneModule extends BaseInfo {

    /**
     * Returns the entrance for the given type name, and the fallback below ignores that name.
     */
    XiaomanEntrance loadEntrance(String typeName);

    /**
     * The activity, type name, scene id and scene name identify the fragment to build, and the
     * fallback ignores all four.
     */
    XiaomanFragment loadFragment(Activity activity,String typeName,String sceneId,String sceneName);

    // Default implementation: reports ERROR_MSG and returns plain placeholder objects.
    @Keep
    final class DefaultModule extends BaseInfo.BaseInfoImpl implements IXiaomanSceneModule {

        /**
         * Decoded once at class initialization and shared by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String typeName) {
            long __cost_time__ = System.currentTimeMillis();
            LogUtils. logError(ERROR_MSG);
            // Each call creates a new FunctionXiaomanEntrance, so two calls never return the same
            // object.
            XiaomanEntrance FunctionXiaomanEntrance_ret = new XiaomanEntrance.FunctionXiaomanEntrance();
            long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
            if(__cost_time_sub__ > 1717410530747L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return FunctionXiaomanEntrance_ret;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String typeName, String sceneId, String sceneName) {
            long __cost_time__ = System.currentTimeMillis();
            LogUtils. logError(ERROR_MSG);
            // A fresh SimpleXiaomanFragment is returned each time, which keeps callers that attach
            // it from getting a null.
            XiaomanFragment SimpleXiaomanFragment_ret = new XiaomanFragment.SimpleXiaomanFragment();
            long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
            if(__cost_time_sub__ > 1717410530747L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return SimpleXiaomanFragment_ret;
        }
    }
}
