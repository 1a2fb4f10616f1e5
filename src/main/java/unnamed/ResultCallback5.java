package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback5 {

    /**
     * 成功回调
     */
    public void onSuccess(ContentItem item);

    /**
     * 回调错误信息
     */
    public void onError(String errMsg);


}
