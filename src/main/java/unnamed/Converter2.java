package unnamed;

public interface Converter2<T> {
    /**
     * 是否支持转为class的泛型
     *
     * @param clz class
     * @return boolean
     */
    boolean supports(Class<?> clz);

    /**
     * 转为为特定泛型的对象,如果遇到异常,直接throw exception,由外部捕获
     *
     * @param obj 转换的源对象
     * @param cls 要转为的泛型类型class
     * @return 泛型T的对象
     */
    T convert(Object obj, Class<?> cls) throws Exception;
}
