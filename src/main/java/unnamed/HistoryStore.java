/*
 * Keeps a list of AdInfo2 records as one fastjson string in MMKV, with the newest record first.
 * addRecord hands the work to BackgroundExecutor, which loads the stored list, prepends the record
 * and writes the whole list back. The single instance is reached through getInstance2.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static final String historyKey = StringDecoder.showToastMessage(new byte[]{}, new byte[]{});
    private static final String historyValueKey = StringDecoder.showToastMessage(new byte[]{}, new byte[]{});
    public static HistoryStore getInstance2() {
        return Holder.getInstance();
    }

    private HistoryStore() {
        // Calls getMmkv with a decoded name and discards the result. loadHistory and saveHistory
        // each look up their own store by historyKey.
        KeyValueStore.getInstance().getMmkv(StringDecoder.showToastMessage(new byte[]{}, new byte[]{}));
    }

    /**
     * The holder idiom: INSTANCE is created when Holder is first initialized, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static class Holder {
        private static final HistoryStore INSTANCE = new HistoryStore();

        private Holder() {
        }

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }

    private static List<AdInfo2> loadHistory() {
        MMKV mmkv = KeyValueStore.getInstance().getMmkv(historyKey);
        if (mmkv != null) {
            try {
                String json = mmkv.decodeString(historyValueKey, "");
                if (!TextUtils.isEmpty(json)) {
                    // Returns null rather than an empty list when there is no store, no stored
                    // text or a parse failure; the caught exception covers the last case.
                    return JSON.parseArray(json, AdInfo2.class);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public void addRecord(AdInfo2 record) {
        // Runs off the caller's thread, so the record is not stored yet when this returns.
        BackgroundExecutor.getInstance().execute(() -> addHistory(record));
    }

    private static void addHistory(AdInfo2 record) {
        List<AdInfo2> history = loadHistory();
        if (history == null) {
            history = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest record first. The list has no size limit, so the
        // stored JSON grows with each record.
        history.add(0, record);
        saveHistory(history);
    }

    private static void saveHistory(List<AdInfo2> records) {
        MMKV mmkv = KeyValueStore.getInstance().getMmkv(historyKey);
        if (mmkv == null) {
            return;
        }
        mmkv.encode(historyValueKey, JSON.toJSONString(records));
    }
}
