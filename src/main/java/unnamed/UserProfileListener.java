package unnamed;

/**
 * 统计接口 AnalyticsApi 的用户属性类型
 */
public interface UserProfileListener {
}
