package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadHandler {
    /**
     * 错误回调接口
     */
    interface ErrorCallback {
        /**
         * @param msg 错误消息
         */
        void onError(String msg);
    }

    /**
     * 执行广告加载的方法
     * @param param 广告加载器
     * @param callback 错误回调
     */
    void loadAd(AdLoader param, ErrorCallback callback);

    /**
     * 设置错误回调
     * @param callback 错误回调
     */
    void setErrorCallback(ErrorCallback callback);

    /**
     * 获取加载器的优先级
     * @return 加载器的优先级
     */
    int getPriority();
}
