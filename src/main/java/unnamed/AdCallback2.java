package unnamed;

/**
 * 把广告结果（JSON 文本）回传给调用方（如 H5 页面）的回调
 */
public interface AdCallback2 {
    void call(String result);
}
