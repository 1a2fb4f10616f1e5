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

    /** One item on offer: prices as text, the unit it is sold in, its type, name, tag and description. */
    public static class GoodConfig {
        public String goodsId;
        public String commodityId;
        public String goodName;
        public String name;
        public String displayName;
        public int goodType;
        public int goodsType;
        public String price;
        public String salePrice;
        public String originPrice;
        public String originalPriceText;
        public String discountText;
        public String tagType;
        public String tagText;
        public String productDesc;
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
