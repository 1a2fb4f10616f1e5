/*
 * Caches a privacy-category description from a bundled asset while the user has not yet agreed to
 * the privacy policy. The caller's type is matched against each entry's categoryIn, and the first
 * match is formatted with its categoryOut and content and written to an MMKV store, all inside a
 * task posted to TaskExecutor.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

/**
 * 隐私协议配置缓存
 */
public class PrivacyConfigCache {

    /**
     * 缓存隐私协议类目描述
     */
    public static void cachePrivacyCategory(String type) {
        long start = System.currentTimeMillis();
        // Skips everything once the policy is agreed or when type is null or empty; this check
        // runs before any task is posted.
        if (!PrivacyPolicyManager.getInstance().isAgreed() && !TextUtils.isEmpty(type)) {
            TaskExecutor.post(() -> {
                long taskStart = System.currentTimeMillis();
                String assetConfig = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null asset string skips parsing and stores nothing.
                if (assetConfig != null) {
                    try {
                        List<PrivacyConfigBean> configList = JSON.parseArray(assetConfig, PrivacyConfigBean.class);
                        // Null entries are skipped, and equals is called on the caller's string,
                        // so an entry with a null categoryIn never matches; the break stores only
                        // the first match.
                        for (PrivacyConfigBean config : configList) {
                            if (config == null) {
                                continue;
                            }
                            if (type.equals(config.categoryIn)) {
                                String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), config.categoryOut, config.content);
                                MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors, a null parsed list and store failures all end here and are
                        // only printed.
                        e.printStackTrace();
                    }
                }
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1717410525098L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
