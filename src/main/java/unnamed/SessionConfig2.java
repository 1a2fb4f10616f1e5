package unnamed;

import android.os.Bundle;

/**
 * 统计客户端的会话配置
 */
public class SessionConfig2 {
    /**
     * 是否停用上报
     */
    public boolean disabled;
    /**
     * 其他选项
     */
    public Bundle options = new Bundle();
}
