/*
 * Cache module that makes sure the internal cache directory exists and, on request, empties the
 * internal and external cache directories.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * 应用缓存模块（实现 {@link CacheController}，由 {@link TimingBenchmark} 注册到 {@link ModuleManager}）：
 * 准备缓存目录，清除内部与外部缓存目录里的文件
 */
public class AppLauncherReceiver extends BaseSdkApp implements CacheController {

    @Override
    public void initCache(Context context) {
        File dir = context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public void clearCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, and then the
        // external pass is skipped.
        File externalDir = context.getExternalCacheDir();
        if (externalDir != null) {
            FileUtils.deleteAllInDir(externalDir);
        }
    }
}
