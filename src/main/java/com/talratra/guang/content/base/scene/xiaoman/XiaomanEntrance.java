/*
 * Declares an entrance that loads materials and reports exposures and clicks. Load results come
 * back through the listener passed in: MaterialListener delivers one MaterialInfo, and
 * MaterialsListener delivers a list, each through onSuccess or onError. The stat methods take
 * either no argument or the specific MaterialInfo being shown or clicked. FunctionXiaomanEntrance
 * is a do-nothing implementation: none of its methods reads its argument or calls a listener.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.MaterialInfo;
import unnamed.StringDecoder;

@Keep
public interface XiaomanEntrance {

    /**
     * 尝试加载素材列表
     *
     * @param listener 素材回调
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 尝试加载素材
     * @param listener 素材回调
     */
    void loadMaterial(MaterialListener listener);
    /**
     * 曝光入口
     */
    void statShow();
    /**
     * 曝光入口
     */
    void statShow(MaterialInfo info);

    /**
     * 点击入口，对应页面跳转操作
     */
    void statClick();

    /**
     * Click report for a specific material, the counterpart of statShow(MaterialInfo) for the same
     * material.
     */
    void statClick(MaterialInfo info);

    // 回调
    @Keep
    interface MaterialListener {
        /**
         * 成功回调函数
         * @param list 素材信息
         */
        void onSuccess(@NonNull MaterialInfo list);

        /**
         * 失败回调函数
         * @param code 错误码，
         * @param message 错误内容
         */
        void onError(String code, String message);
    }

    @Keep
    interface MaterialsListener{
        /**
         * 成功回调函数
         * @param list 素材列表
         */
        void onSuccess(@NonNull List<MaterialInfo> list);

        /**
         * 失败回调函数
         * @param code 错误码，
         * @param message 错误内容
         */
        void onError(String code, String message);
    }

    /**
     * 空实现
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance{

        /**
         * Neither onSuccess nor onError is ever called here, so a caller that waits for one of
         * them to continue will not continue when given this implementation.
         */
        @Override
        public void loadMaterials(MaterialsListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterial(MaterialListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(MaterialInfo info) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(MaterialInfo info) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410530756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
