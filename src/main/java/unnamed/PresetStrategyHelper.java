package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/** Answers questions about the preset ad strategies bundled with the app (see PresetStrategyLoader). */
public final class PresetStrategyHelper {
    private static final String STORE = "preset_strategy";
    private static final String KEY_FIRST_SESSION = "first_session_id";

    private PresetStrategyHelper() {
    }

    private static AdPositionHolder presetOf(String adId) {
        AdPositionHolder holder = AdPolicyManager.getInstance().getAdIfEnabled(adId, 0);
        return holder != null && holder.hasPreset && holder.getConfig() != null ? holder : null;
    }

    public static boolean hasPresetStrategy(String adId) {
        return presetOf(adId) != null;
    }

    /** The strategy id of the preset for this ad position, "" when there is none. */
    public static String getPresetStrategyId(String adId) {
        AdPositionHolder holder = presetOf(adId);
        return holder == null ? "" : String.valueOf(holder.getConfig().getStgId());
    }

    /** The ad configuration last received from the server. */
    public static ConfigResponse getAdConfig() {
        return AdCacheManager2.loadConfig();
    }

    /** Id of the app's first session, made once and kept. */
    public static synchronized String getFirstSessionId() {
        MMKV store = MmkvProvider.getMmkv(STORE);
        String id = store.decodeString(KEY_FIRST_SESSION, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            store.encode(KEY_FIRST_SESSION, id);
        }
        return id;
    }
}
