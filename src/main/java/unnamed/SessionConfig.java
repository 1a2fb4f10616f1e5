package unnamed;

/**
 * 统计接口 AnalyticsApi 的会话配置类型
 */
public interface SessionConfig {
}
