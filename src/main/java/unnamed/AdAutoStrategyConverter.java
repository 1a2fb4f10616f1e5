/*
 * Converts a protobuf ad auto-strategy response into an Inventory tree of bins, where each bin
 * holds shelves and each shelf holds dimensions. parseResponse is the entry point: it fills
 * reserve bins from the older strategy list and bins from the V2 list. toStrategy, toTableList and
 * toDetailList each build one level further down the tree. describe reads a built Inventory back
 * and assembles a text summary of its bin count and bin names. Each method times itself and prints
 * only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 将pb数据格式转换为简化数据格式
 */
public class AdAutoStrategyConverter {

    /**
     * Maps each strategy table to one Shelf, keeping input order; a null or empty list yields null
     * rather than an empty list, so callers reading shelves must handle null.
     */
    private static ArrayList<Inventory.Shelf> toTableList(List<AdAutoStrategyProto.AdAutoStrategyTable> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<Inventory.Shelf> result;
        if (list != null && list.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : list) {
                Inventory.Shelf shelf = new Inventory.Shelf();
                shelf.setIndex(table.getAbscissa());
                // Both bid prices are narrowed by an int cast before being stored as priority and
                // level.
                shelf.setPriority((int) table.getBidPriceHigh());
                shelf.setLevel((int) table.getBidPriceLow());
                // The table's detail list becomes the shelf's dimensions, which is null when the
                // table has no details.
                shelf.setDimensions(toDetailList(table.getAutoStrategyDetailsList()));
                shelf.setTags(table.getAdPlatformsList());
                result.add(shelf);
            }
        } else {
            result = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //将detail列表转换为维度列表
    private static ArrayList<Inventory.Dimensions> toDetailList(List<AdAutoStrategyProto.AdAutoStrategyDetail> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<Inventory.Dimensions> result;
        //若列表不为空则继续 否则返回null
        if (list != null && list.size() > 0) {
            result = new ArrayList<>();
            //依次处理每个detail
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : list) {
                //创建维度并设置
                Inventory.Dimensions dimensions = new Inventory.Dimensions();
                // The high and low ECPM gaps are narrowed by int casts into count and width, while
                // ordinate and probability are copied into height and weight without conversion.
                dimensions.setCount((int) detail.getEcpmGapHigh());
                dimensions.setWidth((int) detail.getEcpmGapLow());
                dimensions.setHeight(detail.getOrdinate());
                dimensions.setWeight(detail.getProbability());
                //加入列表
                result.add(dimensions);
            }
        } else {
            result = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解析响应
     *
     * @param response 响应
     * @return 广告配置
     */
    public static Inventory parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        Inventory config = new Inventory();
        //处理老版策略
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = response.getAutoStrategiesList();
        // The reserve list is attached to config before it is filled, so config holds the same
        // list the loop adds to; if the getter returned null, reserve bins would stay unset.
        if (strategies != null) {
            ArrayList<Inventory.Bin> reserveBins = new ArrayList<>();
            config.setReserveBins(reserveBins);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                // Builds the bin inline with the same mapping toStrategy uses: strategy id to
                // name, position type to quantity, tables to shelves.
                Inventory.Bin bin = new Inventory.Bin();
                bin.setName(strategy.getAutoStrategyId());
                bin.setQuantity(strategy.getAdPositionType());
                bin.setShelves(toTableList(strategy.getAdAutoStrategyTablesList()));
                reserveBins.add(bin);
            }
        }
        //处理新版策略
        List<AdAutoStrategyProto.AdAutoStrategy> v2Strategies = response.getAutoV2StrategiesList();
        // V2 strategies go into bins, kept apart from reserve bins, with one Bin per strategy in
        // response order.
        if (v2Strategies != null) {
            ArrayList<Inventory.Bin> bins = new ArrayList<>();
            config.setBins(bins);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : v2Strategies) {
                bins.add(toStrategy(strategy));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 转换策略数据
     *
     * @param strategy pb数据
     * @return 广告配置策略
     */
    public static Inventory.Bin toStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        // Shelves is null when the strategy has no tables, because toTableList returns null for an
        // empty list.
        Inventory.Bin bin = new Inventory.Bin();
        bin.setName(strategy.getAutoStrategyId());
        bin.setQuantity(strategy.getAdPositionType());
        bin.setShelves(toTableList(strategy.getAdAutoStrategyTablesList()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bin;
    }

    /**
     * 描述广告配置策略
     *
     * @param config 广告配置
     * @return 广告配置描述
     */
    public static String describe(Inventory config) {
        long startTime = System.currentTimeMillis();
        ArrayList<Inventory.Bin> reserveBins = config.getReserveBins();
        ArrayList<Inventory.Bin> bins = config.getBins();
        StringBuilder builder = new StringBuilder();
        List<Inventory.Bin> allBins = new ArrayList<>();
        // A null reserve list counts as zero, so null reserves plus 3 V2 bins give totalCount 3.
        int reserveCount = reserveBins != null ? reserveBins.size() : 0;
        String prefix = "";
        // When reserve bins exist, they pick the prefix and are listed first.
        if (reserveCount > 0) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            allBins.addAll(reserveBins);
        }
        // totalCount sums both lists regardless of which were added to allBins; for example, 2
        // reserve and 3 V2 bins give 5.
        int totalCount = reserveCount + (bins != null ? bins.size() : 0);
        // TextUtils.isEmpty treats null and empty alike, so this branch runs when there were no
        // reserve bins or the first prefix was empty; it then sets the other prefix and lists the
        // V2 bins.
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            allBins.addAll(bins);
        }
        builder.append(prefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(totalCount).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The name list is appended only when totalCount is positive, and each name is followed by
        // the same separator.
        if (totalCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Inventory.Bin bin : allBins) {
                builder.append(bin.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
