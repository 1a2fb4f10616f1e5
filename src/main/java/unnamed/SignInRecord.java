/*
 * fastjson-mapped sign-in entry. quota and limit are boxed Integers, so missing JSON fields stay
 * null rather than 0.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 签到配置项：按设备标识末位分组的额度与上限
 */
public class SignInRecord {
    @JSONField(name = "key")
    public String key;

    @JSONField(name = "quota")
    public Integer quota;

    @JSONField(name = "limit")
    public Integer limit;
}
