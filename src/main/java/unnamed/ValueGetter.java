package unnamed;

/**
 * 延迟取值：ValueSet 读取时再取出真正的值
 */
public interface ValueGetter<T> {
    T get();
}
