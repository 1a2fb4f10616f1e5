/*
 * Maps null to an empty string and returns any other value unchanged.
 */
package unnamed;

/**
 * 写入请求消息前整理字段值：null 变为空串（消息字段不接受 null）
 */
public final class TokenEncoder {

    private TokenEncoder() {
    }

    public static String encode(String value) {
        return value == null ? "" : value;
    }
}
