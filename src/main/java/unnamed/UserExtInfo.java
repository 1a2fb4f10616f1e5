package unnamed;

/**
 * 用户扩展信息（IMainBusinessService.getMdaResult 的结果类型）
 */
public class UserExtInfo {
}
