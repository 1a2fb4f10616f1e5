package goods;

import java.util.List;

/** The goods on offer: their configurations and the supplier that delivers them. */
public class GoodConfigs {
    public List<GoodConfig> goodConfigs;
    public GoodSupplier goodSupplier;

    public List<GoodConfig> getGoodConfigs() {
        return goodConfigs;
    }

    public GoodSupplier getGoodSupplier() {
        return goodSupplier;
    }

    /** One item on offer: prices as text, the unit it is sold in, its type and name. */
    public static class GoodConfig {
        public String goodsId;
        public String commodityId;
        public String goodName;
        public int goodType;
        public String salePrice;
        public String originalPriceText;
        public String discountText;
        /** Amount of units; with unitType 2 the amount is in hours. */
        public int unitAmount;
        public int unitType;
        public String extraInfo;
    }

    /** Who supplies the goods. */
    public static class GoodSupplier {
        public String supplierId;
    }
}
