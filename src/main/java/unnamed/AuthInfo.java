/*
 * Plain mutable holder of three public fields with no validation.
 */
package unnamed;

/**
 * 设备授权信息（服务端返回，本地按设备缓存）
 */
public class AuthInfo {
    public String userId;
    public long registerTime;
    public String key;
}
