package unnamed;

/**
 * 加载结果回调
 */
public interface LoadCallback2 {
    /**
     * 成功回调
     * @param content 返回结果
     */
    public void onSuccess(String content);
    /**
     * 失败回调
     * @param message 失败信息
     */
    public void onFailure(String message);
    /**
     * 进度回调
     * @param progress 进度
     */
    public void onProgress(int progress);

    void onComplete();
}
