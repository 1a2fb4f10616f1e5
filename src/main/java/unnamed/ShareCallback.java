package unnamed;

/**
 * 打开内容页时传入的分享回调类型
 */
public interface ShareCallback {
}
