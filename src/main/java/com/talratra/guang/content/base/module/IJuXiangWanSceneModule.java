/*
 * Declares a scene module that takes a listener and a label and then starts an SDK with an
 * activity and a SceneConfig, and nests a fallback DefaultModule. The fallback does none of this:
 * each of its three methods logs the same error message through LogUtils and returns, so a caller
 * holding it gets no work done and no listener calls.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.StringDecoder;
import unnamed.JuXiangWanListener;
import unnamed.BaseInfo;
import unnamed.LogUtils;

@Keep
public interface IJuXiangWanSceneModule extends BaseInfo {


    void setListener(JuXiangWanListener listener);

    void setShowModule(JuXiangWanLabel label);

    /**
     * The SceneConfig passed here is the kind of object that SceneNetworkController's parsers fill
     * in.
     */
    void startSdk(Activity activity, SceneConfig sceneConfig);

    // Default implementation: only reports ERROR_MSG.
    @Keep
    final class DefaultModule extends BaseInfo.BaseInfoImpl implements IJuXiangWanSceneModule {

        /**
         * Decoded once when the class is first initialized, then shared by all three methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void setListener(JuXiangWanListener listener) {
            long __cost_time__ = System.currentTimeMillis();
            // The listener is not stored, so later events never reach it.
            LogUtils. logError(ERROR_MSG);
            long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
            // Prints the elapsed milliseconds only when they exceed the constant threshold;
            // otherwise the timing has no visible effect.
            if(__cost_time_sub__ > 1717410530746L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            long __cost_time__ = System.currentTimeMillis();
            LogUtils. logError(ERROR_MSG);
            long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
            if(__cost_time_sub__ > 1717410530746L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            long __cost_time__ = System.currentTimeMillis();
            // The activity and config are ignored, so nothing is started.
            LogUtils. logError(ERROR_MSG);
            long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
            if(__cost_time_sub__ > 1717410530746L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
