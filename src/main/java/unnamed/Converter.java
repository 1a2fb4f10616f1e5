package unnamed;

/**
 * Convert content from type R to type T <br/>
 * <p>
 * 内容转换, 从类型R转换为类型T
 */
public interface Converter<T, R> {

    /**
     * Format conversion
     * <p>
     * 格式转换
     *
     * @param content Content before conversion
     *                <p>
     *                转换前的内容
     * @return The converted content
     * <p>
     * 转换后的内容
     */
    T convert(R content);
}
