/*
 * Opens files from the app's Android assets for resource URLs, either by the URL's path directly
 * or, with suffix matching on, by the first scanned asset path that the URL path ends with.
 * Callers take the shared instance and must call init with a Context first, then may set a base
 * path and turn on suffix matching. preloadAssets then walks the assets under the base path on a
 * background thread, recording leaf paths relative to that base. openResource reads that list, and
 * cancel stops the walk and empties it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Assets 预加载工具
 */
public class AssetPreloader {
    private String basePath = "";
    private Context context;

    /**
     * 停止扫描
     */
    private boolean stopped = false;

    /**
     * 后缀匹配
     */
    private boolean suffixMatch = false;
    private static volatile AssetPreloader instance;

    /**
     * The scan thread writes this set while openResource may iterate it, hence a copy-on-write
     * set. Iteration follows insertion order, so the earliest recorded match wins. It stays null
     * until init runs.
     */
    private CopyOnWriteArraySet<String> assetPaths;

    /**
     * @param folder Assets 中的文件或目录
     */
    private AssetPreloader walkAssets(String folder) {
        try {
            // Breadth-first walk: a child whose own listing is empty is taken as a file and
            // recorded, and any other child is queued as a directory. For example, with folder
            // "web", "web/js" is queued, then "web/js/app.js" is recorded as "js/app.js".
            LinkedList<String> deque = new LinkedList<>();

            String[] roots = context.getAssets().list(folder);
            for (String item : roots) {
                String path = folder + File.separator + item;
                String[] names = context.getAssets().list(path);
                if (names.length == 0) {
                    addPath(path);
                } else {
                    deque.add(path);
                }
            }

            // stopped is checked only here, so the first level is always listed in full, even
            // after cancel. An IOException anywhere ends the walk and keeps the paths already
            // recorded.
            while (!deque.isEmpty() && !stopped) {
                String root = deque.removeFirst();
                String[] items = context.getAssets().list(root);

                // 无子项
                if (items.length == 0) {
                    addPath(root);
                } else {
                    for (String item : items) {
                        String[] names = context.getAssets().list(root + File.separator + item);
                        if (names.length == 0) {
                            addPath(root + File.separator + item);
                        } else {
                            deque.add(root + File.separator + item);
                        }
                    }
                }
            }
        } catch (IOException ex) {
        }
        return this;
    }

    public static AssetPreloader scanAssets(AssetPreloader preloader, String folder) {
        return preloader.walkAssets(folder);
    }

    /**
     * Strips everything up to and including the first occurrence of basePath plus separator, so
     * "web/js/app.js" becomes "js/app.js". Paths without that prefix are kept whole, and
     * duplicates collapse in the set.
     */
    private void addPath(String path) {
        final String prefix = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int idx = path.indexOf(prefix);
            if (idx >= 0) {
                path = path.substring(idx + prefix.length());
            }
        }
        assetPaths.add(path);
    }

    /**
     * @param uri 资源地址
     * @return 转 Asset 路径
     */
    private String toAssetPath(String uri) {
        String path = "";
        try {
            path = new URL(uri).getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
            return path;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return path;
    }

    public static AssetPreloader getInstance() {
        if (instance == null) {
            synchronized (AssetPreloader.class) {
                if (instance == null) {
                    instance = new AssetPreloader();
                }
            }
        }
        return instance;
    }

    public static String getBasePath(AssetPreloader s) {
        return s.basePath;
    }

    public AssetPreloader preloadAssets() {
        if (!suffixMatch) {
            return this;
        }

        // 未获取资源列表
        if (assetPaths.size() == 0) {
            // Scans only while the set is empty, so a finished scan is not repeated. init must
            // have run, because assetPaths is read here; the thread reads basePath when it starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetPreloader preloader = AssetPreloader.this;
                    scanAssets(preloader, getBasePath(preloader));
                }
            }).start(); // 异步加载
        }

        return this;
    }

    /**
     * 打开assets文件，用户直接获取文件流
     *
     * @param name 文件名，相对于assets的路径
     */
    public InputStream openAsset(String name) {
        // Returns null when the asset can't be opened; the caller owns a returned stream and must
        // close it.
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
        } catch (IOException e) { /*ignore*/ }
        return in;
    }

    /**
     * 设置基础路径
     */
    public AssetPreloader setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * 停止扫描并清空资源列表
     */
    public void cancel() {
        stopped = true;

        if (assetPaths != null) {
            if (assetPaths.size() > 0) {
                assetPaths.clear();
            }
        }
    }

    /**
     * 开启通过路径后缀匹配本地assets文件的功能
     *
     * @param enable true-开启 false-关闭
     */
    public AssetPreloader setSuffixMatch(boolean enable) {
        suffixMatch = enable;
        return this;
    }

    /**
     * @param ctx 上下文
     */
    public AssetPreloader init(Context ctx) {
        // setup vars
        assetPaths = new CopyOnWriteArraySet<>();

        // A fresh set replaces any earlier list and the stop flag is cleared, so scanning again
        // after cancel needs init.
        stopped = false;
        this.context = ctx;
        return this;
    }

    /**
     * 打开资源地址对应的 Assets 文件流
     */
    public InputStream openResource(String uri) {
        // 1、路径不存在
        String path = toAssetPath(uri);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (!suffixMatch) {
            // 基础路径为空
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(path);
            } else {
                return openAsset(basePath + File.separator + path);
            }
        }

        // 2、遍历查找
        if (assetPaths != null) {
            // Picks the first recorded path that the request path ends with. With basePath "web",
            // the request "cdn/v2/js/app.js" matches "js/app.js" and opens "web/js/app.js"; if
            // nothing is recorded yet or nothing matches, the result is null.
            for (String item : assetPaths) {
                if (path.endsWith(item)) {
                    if (TextUtils.isEmpty(basePath)) {
                        return openAsset(item);
                    } else {
                        return openAsset(basePath + File.separator + item);
                    }
                }
            }
        }
        return null;
    }
}
