/*
 * Keeps per-drama playback positions for the video player's ProgressManager in an in-memory LRU
 * that is mirrored to MMKV as a JSON map. Each entry is keyed by drama id and holds the episode
 * number and position joined by a separator. A saved position is therefore returned only for the
 * same episode of the current drama. setCurrentDrama must be called first; positions are stored by
 * updateProgress, not saveProgress. Reads return 0 and writes do nothing when UserGroupTestManager
 * reports hasPackageName.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

public class PlaybackProgressCache extends ProgressManager {

    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds at most 100 dramas. Putting a 101st evicts the least recently used, and the next disk
     * save drops it as well.
     */
    private final LruCache<String, String> progressCache = new LruCache<>(100);
    private static volatile PlaybackProgressCache instance;
    private Drama currentDrama;

    private PlaybackProgressCache() {
        // The load runs on BackgroundExecutor, so lookups made right after construction may find
        // an empty cache until it finishes.
        BackgroundExecutor.getInstance().execute(
                () -> {
                    loadFromDisk();
                }
        );


    }

    private void loadFromDisk() {
        String jsonStr = MmkvManager.getInstance().getMmkv(storageKey).decodeString(storageKey);
        if (!TextUtils.isEmpty(jsonStr)) {
            Map map = JSON.parseObject(jsonStr, Map.class);
            if (map != null) {
                for (String key : (Set<String>) map.keySet()) {
                    String value = (String) map.get(key);
                    // Null values are skipped because androidx LruCache.put throws on a null
                    // value.
                    if (value != null) {
                        progressCache.put(key, value);
                    }
                }
            }
        }
    }

    private void saveToDisk() {
        // The whole cache snapshot is rewritten each time, not just the changed entry.
        MmkvManager.getInstance().getMmkv(storageKey)
                .encode(storageKey, JSON.toJSONString(progressCache.snapshot()));
    }

    public static PlaybackProgressCache getInstance() {
        if (instance == null) {
            synchronized (PlaybackProgressCache.class) {
                if (instance == null) {
                    instance = new PlaybackProgressCache();
                }
            }
        }

        return instance;
    }

    /**
     * 获取当前播放项进度
     */
    @Override
    public long getSavedProgress(String url) {
        if(UserGroupTestManager.Companion.getInstance().hasPackageName()){
            return 0;
        }
        Drama drama = this.currentDrama;
        if (drama != null) {
            String value = progressCache.get(drama.getDramaId());
            if (value != null) {
                try {
                    // Example: stored "3<sep>45000" with current episode 3 returns 45000, but on
                    // episode 4 it returns 0. A malformed entry throws and also ends in 0.
                    String[] split = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split[0].equals(String.valueOf(currentDrama.getCurrentNo()))) {
                        return Long.parseLong(split[1]);
                    }
                } catch (Exception ignore) {

                }

            }
        }

        return 0;
    }

    /**
     * 不在此保存，进度由 updateProgress 保存
     */
    @Override
    public void saveProgress(String url, long position) {

    }

    /**
     * 更新进度并保存到本地，position 小于 0 时清除当前剧集的进度
     */
    public void updateProgress(long position) {
        if(UserGroupTestManager.Companion.getInstance().hasPackageName()){
            return ;
        }
        Drama drama = this.currentDrama;
        if (drama != null) {
            // A negative position removes the drama's entry entirely rather than storing it.
            if (position < 0) {
                progressCache.remove(drama.getDramaId());
            } else {
                progressCache.put(drama.getDramaId(), currentDrama.getCurrentNo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
            }
        }
        // The save is queued even when no drama is set, and then it writes the unchanged cache.
        BackgroundExecutor.getInstance().execute(
                () -> {
                    saveToDisk();
                }
        );
    }

    public void setCurrentDrama(Drama currentDrama) {
        this.currentDrama = currentDrama;
    }
}
