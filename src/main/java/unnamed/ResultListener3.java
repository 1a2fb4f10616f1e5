package unnamed;

/**
 * 结果监听器
 * 扩展 LoadErrorListener 添加结果回调
 */
public interface ResultListener3 extends LoadErrorListener {

    void onResult(FragmentHost2 result);
}
