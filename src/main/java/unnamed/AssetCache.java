/*
 * Resolves URLs to streams from the app's bundled assets, optionally through a set of asset paths
 * collected by a background scan. Callers take the shared instance and call init with a Context
 * first, then setBasePath and setUseCache, and scanAsync when caching is on. openResource turns
 * the URL into a relative path and opens it under the base path, either directly or by way of the
 * first scanned path it ends with. clearPaths halts a running scan and empties the set, and only
 * init clears that stop flag again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetCache {
    private Context context;
    /**
     * Relative asset paths found by the scan. The set is created by init, so it is null until init
     * runs. The copy-on-write set lets openResource iterate it while the scanning thread adds
     * entries, in insertion order.
     */
    private CopyOnWriteArraySet<String> paths;
    private static volatile AssetCache instance = null;
    private String basePath = "";
    /**
     * Reset only by init, so a scan started after clearPaths without a new init records just the
     * top-level entries.
     */
    private boolean stopped = false;
    private boolean useCache = false;

    /**
     * Walks the asset tree breadth-first. An entry whose own listing is empty is recorded, and any
     * other entry is queued. An empty directory also lists nothing, so it is recorded like a file.
     * An IOException ends the walk and keeps what was already added.
     */
    private AssetCache scanAssets(String dir) {
        try {
            LinkedList linkedList = new LinkedList();
            for (String name : this.context.getAssets().list(dir)) {
                String child = dir + File.separator + name;
                if (this.context.getAssets().list(child).length == 0) {
                    addPath(child);
                } else {
                    linkedList.add(child);
                }
            }
            // The stop flag is checked once per queued directory, not in the top-level loop above.
            while (!linkedList.isEmpty() && !this.stopped) {
                String current = (String) linkedList.removeFirst();
                String[] children = this.context.getAssets().list(current);
                if (children.length == 0) {
                    addPath(current);
                    continue;
                }
                for (String name : children) {
                    if (this.context.getAssets().list(current + File.separator + name).length == 0) {
                        addPath(current + File.separator + name);
                    } else {
                        linkedList.add(current + File.separator + name);
                    }
                }
            }
            return this;
        } catch (IOException e) {
            return this;
        }
    }

    public static AssetCache getInstance() {
        if (instance == null) {
            synchronized (AssetCache.class) {
                if (instance == null) {
                    instance = new AssetCache();
                }
            }
        }
        return instance;
    }

    /**
     * Cuts everything through the first occurrence of basePath plus the separator, so with base
     * path "web" the entry "web/js/app.js" is stored as "js/app.js". With no base path, or no
     * occurrence, the path is kept whole.
     */
    private void addPath(String path) {
        String prefix = this.basePath + File.separator;
        if (!TextUtils.isEmpty(this.basePath)) {
            int indexOf = path.indexOf(prefix);
            if (indexOf >= 0) {
                path = path.substring(indexOf + prefix.length());
            }
        }
        this.paths.add(path);
    }

    /**
     * Drops the first character of the URL path when it starts with the decoded prefix and is
     * longer than one character. A malformed URL yields the empty string, which openResource
     * treats as no resource.
     */
    private String toAssetPath(String urlString) {
        String path = "";
        try {
            URL url = new URL(urlString);
            path = url.getPath();
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() != 1) {
                    return path.substring(1);
                }
                return path;
            }
            return path;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * Scans only once while the set is empty, so repeated calls do not rescan a filled set.
     */
    public AssetCache scanAsync() {
        if (!this.useCache) {
            return this;
        }
        if (this.paths.size() == 0) {
            new Thread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    AssetCache.this.scanAssets(AssetCache.this.basePath);
                }
            }).start();
        }
        return this;
    }

    public InputStream openAsset(String path) {
        try {
            return this.context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public AssetCache init(Context context) {
        this.context = context;
        this.paths = new CopyOnWriteArraySet<>();
        this.stopped = false;
        return this;
    }

    public AssetCache setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * With caching on, the first stored entry that the request path ends with is opened, so
     * "a/js/app.js" matches "js/app.js". The result is null for an empty path, when init has not
     * run, or before the scan has reached the file.
     */
    public InputStream openResource(String url) {
        String assetPath = toAssetPath(url);
        if (!TextUtils.isEmpty(assetPath)) {
            if (!this.useCache) {
                if (TextUtils.isEmpty(this.basePath)) {
                    return openAsset(assetPath);
                }
                return openAsset(this.basePath + File.separator + assetPath);
            }
            if (this.paths != null) {
                Iterator<String> it = this.paths.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (assetPath.endsWith(next)) {
                        if (TextUtils.isEmpty(this.basePath)) {
                            return openAsset(next);
                        }
                        return openAsset(this.basePath + File.separator + next);
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public void clearPaths() {
        this.stopped = true;
        if (this.paths != null && this.paths.size() > 0) {
            this.paths.clear();
        }
    }

    public AssetCache setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }
}
