/*
 * Persists one Inventory as a fastjson string under a single MMKV key and edits its bins by code.
 * Each public method except hasCachedData is synchronized on the class, so saveItem and updateItem
 * read, modify and write as one step against other callers of this class. They rebuild the bin
 * list in a copy and write the whole Inventory back through saveBatch.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/** Keeps the auto-strategy inventory (its bins) as JSON in MMKV. */
public final class RecordCacheStore {
    private static final String STORE = "record_cache";
    private static final String KEY_BATCH = "inventory";

    private RecordCacheStore() {
    }

    private static MMKV store() {
        return MmkvProvider.getMmkv(STORE);
    }

    /**
     * A null inventory removes the key, so getBatch afterwards returns null rather than an empty
     * Inventory.
     */
    public static synchronized void saveBatch(Inventory inventory) {
        if (inventory == null) {
            store().remove(KEY_BATCH);
        } else {
            store().encode(KEY_BATCH, JSON.toJSONString(inventory));
        }
    }

    public static synchronized Inventory getBatch() {
        // A missing or empty value and JSON that fails to parse both yield null, so callers cannot
        // tell a corrupt entry from no entry.
        String json = store().decodeString(KEY_BATCH, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, Inventory.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the whole stored JSON just to test presence.
     */
    public static boolean hasCachedData() {
        return getBatch() != null;
    }

    /** Adds the bin, or replaces the kept bin with the same code. */
    public static synchronized void saveItem(Inventory.Bin bin) {
        Inventory inventory = getBatch();
        if (inventory == null) {
            inventory = new Inventory();
        }
        List<Inventory.Bin> bins = inventory.getBins() == null
                ? new ArrayList<>() : new ArrayList<>(inventory.getBins());
        // Matches by bin code, first index wins. A null code matches a kept bin with a null code,
        // since TextUtils.equals treats two nulls as equal. A null bin never matches and is
        // appended.
        int index = indexOf(bins, bin);
        if (index >= 0) {
            bins.set(index, bin);
        } else {
            bins.add(bin);
        }
        inventory.setBins(bins);
        saveBatch(inventory);
    }

    /** Replaces the kept bin with the same code; a bin not kept yet is left out. */
    public static synchronized void updateItem(Inventory.Bin bin) {
        Inventory inventory = getBatch();
        // With nothing stored there is nothing to replace; unlike saveItem this never creates an
        // Inventory.
        if (inventory == null || inventory.getBins() == null) {
            return;
        }
        List<Inventory.Bin> bins = new ArrayList<>(inventory.getBins());
        int index = indexOf(bins, bin);
        if (index >= 0) {
            bins.set(index, bin);
            inventory.setBins(bins);
            saveBatch(inventory);
        }
    }

    private static int indexOf(List<Inventory.Bin> bins, Inventory.Bin bin) {
        for (int i = 0; i < bins.size(); i++) {
            Inventory.Bin kept = bins.get(i);
            if (kept != null && bin != null && TextUtils.equals(kept.getCode(), bin.getCode())) {
                return i;
            }
        }
        return -1;
    }
}
