package unnamed;

public interface AdEventListener {

    /**
     * 广告加载成功
     */
    void onAdLoaded();

    /**
     * 广告加载失败
     *
     * @param code    错误码
     * @param message error message
     */
    void onError(int code, String message);

    interface AdEventCodes {
        int ERROR_CODE_ONE = 1;
        int ERROR_CODE_TWO = 2;
        int ERROR_CODE_THREE = 3;
        int ERROR_CODE_ZERO = 0;
    }
}
