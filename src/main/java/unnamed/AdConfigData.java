/*
 * Holds an ad configuration: a list of position entries plus two flags. Each entry turns its
 * config and position type into an AdPositionHolder through createPosition, which also writes the
 * type into the config it holds.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告数据bean
 */

public class AdConfigData {
    public List<PositionItem> positions;
    public boolean enabled;
    public boolean cached;

    public static class PositionItem {

        public PositionConfigBean config;
        public List<String> adIds;
        public int positionType;

        public AdPositionHolder createPosition(boolean hasPreset) {
            long sTime = System.currentTimeMillis();

            AdPositionHolder positionItem = new AdPositionHolder();
            positionItem.setConfig(config);
            // Writes this entry's positionType into the config object itself, so config must be
            // non-null, and anything else holding that same object sees the change.
            config.setAdPositionType(positionType);
            positionItem.hasPreset = hasPreset;

            long eTime = System.currentTimeMillis();
            if (eTime - sTime > 1717410524789L)
                System.out.println(eTime - sTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return positionItem;
        }

        @Override
        public String toString() {
            long sTime = System.currentTimeMillis();

            // A null config or adIds appears as the text null, because string concatenation
            // converts null references that way.
            String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + config + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adIds + StringDecoder.decode(new byte[]{}, new byte[]{});

            long eTime = System.currentTimeMillis();
            if (eTime - sTime > 1717410524790L)
                System.out.println(eTime - sTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return string;
        }
    }
}
