package unnamed;

/**
 * 统计接口 AnalyticsApi 的状态监听类型
 */
public interface StatusListener {
}
