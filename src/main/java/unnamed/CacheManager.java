/*
 * Measures, formats and clears a cache folder under the application's cache directory, and clears
 * Glide's image caches. getCacheSize and clearAllCache build the folder path with the same
 * expression, so one measures what the other deletes. The Glide methods follow Glide's thread
 * rules: disk clearing runs on a background thread, memory clearing only on the main thread.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Cache management
 */
public class CacheManager {
    /**
     * Adds file lengths, going into subfolders; a null listFiles result counts as zero, and a
     * caught exception returns the size summed so far.
     */
    private long computeFolderSize(File folder) throws Exception {
        long size = 0;
        try {
            File[] files = folder.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                size += files[i].isDirectory() ? computeFolderSize(files[i]) : files[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Children are deleted before their parent so it is empty when its own delete is tried; with
     * deleteDir false the top folder is emptied but kept. A failed delete is not checked, so true
     * only means no exception was thrown.
     */
    private boolean deleteRecursive(String path, boolean deleteDir) {
        try {
            File dir = new File(path);
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (String child : children) {
                    deleteRecursive(new File(dir, child).getAbsolutePath(), true);
                }
            }

            if (deleteDir) {
                if (!dir.isDirectory()) {
                    dir.delete();
                } else if (dir.list().length == 0) {
                    dir.delete();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Divides by 1024 until the value is under one unit, then rounds to two places half-up; for
     * example 1536 gives ns = 1.5 and "1.50" plus the unit text. Below 1024 the raw double is used
     * unrounded, so 500 gives "500.0".
     */
    private static String formatFileSize(double v) {
        double ns = v / 1024;
        // 如果文件大小小于1
        if (ns < 1) {
            return v + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double ws = ns / 1024;
        if (ws < 1) {
            // Double.toString gives BigDecimal the short decimal form; dividing by one at scale 2
            // just rounds.
            BigDecimal b = new BigDecimal(Double.toString(ns));
            BigDecimal one = new BigDecimal("1");
            return b.divide(one, 2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double qs = ws / 1024;
        if (qs < 1) {
            BigDecimal b = new BigDecimal(Double.toString(ws));
            BigDecimal one = new BigDecimal("1");
            return b.divide(one, 2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double bs = qs / 1024;
        if (bs < 1) {
            BigDecimal b = new BigDecimal(Double.toString(qs));
            BigDecimal one = new BigDecimal("1");

            return b.divide(one, 2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Largest unit: no further division, and the BigDecimal is built straight from the double.
        BigDecimal b = new BigDecimal(bs);
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, 2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public String getCacheSize(Application application) {
        try {
            return formatFileSize(computeFolderSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback text when measuring throws.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public boolean clearDiskCache2(Application application) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so on it the work moves to a
            // new thread and true is returned before clearing ends.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's clearMemory must run on the main thread; from any other thread nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearAllCache(Application application) {
        return deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
