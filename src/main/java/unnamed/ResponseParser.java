package unnamed;

/**
 * 字符串解析器
 */
public abstract class ResponseParser {

    /**
     * 解析字符串
     *
     * @param response 原始数据
     * @return 解析结果
     * @throws Exception 解析异常
     */
    public abstract UpdateInfo parse(String response) throws Exception;
}
