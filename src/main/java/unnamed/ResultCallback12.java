package unnamed;

/**
 * 结果回调
 *
 */
public interface ResultCallback12 {

  // 成功
  void onSuccess();

  // 失败
  void onError(String error);

}
