package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * Looks prices up in the auto-strategy tables (Inventory): a strategy (Bin) has tables (Shelf) for bid price bands
 * [level, priority) and platforms (tags); each table has ecpm steps (Dimensions) [width, count).
 */
public final class RegionLookup {
    private RegionLookup() {
    }

    private static Inventory.Bin findBin(String name) {
        Inventory inventory = AdCacheManager2.loadInventory();
        if (inventory == null || inventory.getBins() == null || TextUtils.isEmpty(name)) {
            return null;
        }
        for (Inventory.Bin bin : inventory.getBins()) {
            if (bin != null && name.equals(bin.getName())) {
                return bin;
            }
        }
        return null;
    }

    /** Whether the strategy of this position was loaded and has tables. */
    public static boolean hasLoadedData(String key, String name, int version) {
        Inventory.Bin bin = findBin(name);
        if (bin == null) {
            bin = findBin(key);
        }
        return bin != null && bin.getShelves() != null && !bin.getShelves().isEmpty();
    }

    /**
     * The table of the strategy {@code name} whose bid price band holds {@code price} and that serves the
     * platform {@code key} (a table without platforms serves all); null when there is none.
     */
    public static RegionResult matchRegion(int lifetime, String name, int version, double price, String key) {
        Inventory.Bin bin = findBin(name);
        if (bin == null || bin.getShelves() == null) {
            return null;
        }
        for (Inventory.Shelf shelf : bin.getShelves()) {
            if (shelf == null || price < shelf.getLevel() || price >= shelf.getPriority()) {
                continue;
            }
            List<String> tags = shelf.getTags();
            if (tags != null && !tags.isEmpty() && !tags.contains(key)) {
                continue;
            }
            RegionResult result = RegionResult.create(name, price, price, key);
            result.code = key;
            result.radius = shelf.getIndex();
            result.shelf = shelf;
            return result;
        }
        return null;
    }

    /** The ecpm step of the region's table that holds {@code price}, or null. */
    public static Inventory.Dimensions findRegionAt(double price, RegionResult region) {
        if (region == null || region.shelf == null || region.shelf.getDimensions() == null) {
            return null;
        }
        for (Inventory.Dimensions dimensions : region.shelf.getDimensions()) {
            if (dimensions != null && price >= dimensions.getWidth() && price < dimensions.getCount()) {
                return dimensions;
            }
        }
        return null;
    }

    /** A matched table: its strategy, the platform, the best and the average price seen. */
    public static class RegionResult {
        public String regionName;
        public String code;
        public String title;
        public double centerX;
        public double centerY;
        public double radius;
        public Inventory.Shelf shelf;

        public static RegionResult create(String regionName, double bestPrice, double averagePrice, String source) {
            RegionResult result = new RegionResult();
            result.regionName = regionName;
            result.centerX = bestPrice;
            result.centerY = averagePrice;
            result.title = source;
            return result;
        }

        public String describe() {
            return "region=" + regionName + ", code=" + code + ", title=" + title + ", best=" + centerX
                    + ", average=" + centerY + ", table=" + radius;
        }
    }
}
