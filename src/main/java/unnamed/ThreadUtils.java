package unnamed;

/**
 * 主线程/后台线程工具：与 ThreadUtils2 是同一个工具，沿用其实现。
 */
public class ThreadUtils extends ThreadUtils2 {
}
