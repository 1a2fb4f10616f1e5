/*
 * Maps a loader to an AdSourceType through a two-level static table: the outer key is the unit id
 * of the loader's ad base and the inner key is the loader's integer ad type. The static block
 * fills every table once when the class loads, and resolveSourceType only reads them. A miss at
 * either level resolves to OTHER, and so does a loader whose ad base is null or a
 * DefaultAdStrategy, so the method never returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源类型路由
 */
public class AdSourceRouter {


    // 所有广告源枚举
    public static final Map<String, Map<Integer, AdSourceType>> sourceMap = new HashMap<>();

    static {

        // Several codes may share one type: in this table codes 3, 5 and 7 all give FEED, and
        // codes 9 and 11 both give INTERACTION.
        Map<Integer, AdSourceType> huichuan = new HashMap<>();
        // The inner map is registered before its entries are added. This works because sourceMap
        // keeps a reference to the same object, so the puts below are visible through it.
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), huichuan);
        huichuan.put(3, AdSourceType.FEED);
        huichuan.put(5, AdSourceType.FEED);
        huichuan.put(6, AdSourceType.REWARD_VIDEO);
        huichuan.put(7, AdSourceType.FEED);
        huichuan.put(8, AdSourceType.SPLASH);
        huichuan.put(9, AdSourceType.INTERACTION);
        huichuan.put(10, AdSourceType.BANNER);
        huichuan.put(11, AdSourceType.INTERACTION);
        huichuan.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> gdt = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gdt);
        gdt.put(1, AdSourceType.INTERACTION);
        gdt.put(2, AdSourceType.REWARD_VIDEO);
        gdt.put(4, AdSourceType.FEED);
        gdt.put(5, AdSourceType.FULL_VIDEO);
        gdt.put(6, AdSourceType.INTERACTION);
        gdt.put(7, AdSourceType.SPLASH);
        gdt.put(8, AdSourceType.FEED);
        gdt.put(12, AdSourceType.INTERACTION);
        gdt.put(15, AdSourceType.INTERACTION);
        gdt.put(16, AdSourceType.FEED);
        gdt.put(17, AdSourceType.FEED);
        gdt.put(20, AdSourceType.BANNER);
        gdt.put(21, AdSourceType.BANNER);
        gdt.put(23, AdSourceType.BANNER);


        // Codes are inserted out of order here (9 before 4), which does not matter because each
        // table is a HashMap looked up by key.
        Map<Integer, AdSourceType> sigmob = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sigmob);
        sigmob.put(2, AdSourceType.SPLASH);
        sigmob.put(3, AdSourceType.FEED);
        sigmob.put(9, AdSourceType.FEED);
        sigmob.put(4, AdSourceType.FEED);
        sigmob.put(5, AdSourceType.FEED);
        sigmob.put(6, AdSourceType.REWARD_VIDEO);
        sigmob.put(7, AdSourceType.BANNER);
        sigmob.put(8, AdSourceType.INTERACTION);
        sigmob.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> csj = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), csj);
        csj.put(1, AdSourceType.REWARD_VIDEO);
        csj.put(2, AdSourceType.FEED);
        csj.put(3, AdSourceType.INTERACTION);
        csj.put(4, AdSourceType.BANNER);
        csj.put(5, AdSourceType.FULL_VIDEO);
        csj.put(6, AdSourceType.SPLASH);
        csj.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ks = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ks);
        // Only code 1 is known for this key, so any other ad type falls back to OTHER.
        ks.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> t5 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), t5);
        t5.put(1, AdSourceType.FEED);
        t5.put(2, AdSourceType.INTERACTION);
        t5.put(3, AdSourceType.FEED);
        t5.put(4, AdSourceType.SPLASH);
        t5.put(5, AdSourceType.REWARD_VIDEO);
        t5.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> uv = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uv);
        uv.put(1, AdSourceType.REWARD_VIDEO);
        uv.put(2, AdSourceType.FULL_VIDEO);
        uv.put(3, AdSourceType.FEED);
        uv.put(4, AdSourceType.FEED);
        uv.put(5, AdSourceType.FEED);
        // Code 6 maps to OTHER explicitly, which gives the same result as a code missing from the
        // table.
        uv.put(6, AdSourceType.OTHER);
        uv.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> wx = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wx);
        wx.put(1, AdSourceType.REWARD_VIDEO);
        wx.put(2, AdSourceType.INTERACTION);
        wx.put(3, AdSourceType.FEED);
        wx.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> kl = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), kl);
        kl.put(1, AdSourceType.SPLASH);
        kl.put(2, AdSourceType.REWARD_VIDEO);
        kl.put(3, AdSourceType.FULL_VIDEO);
        kl.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> bd = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bd);
        bd.put(1, AdSourceType.SPLASH);
        bd.put(2, AdSourceType.REWARD_VIDEO);
        bd.put(3, AdSourceType.FULL_VIDEO);
        bd.put(4, AdSourceType.INTERACTION);
        bd.put(5, AdSourceType.BANNER);
        bd.put(6, AdSourceType.FEED);
        bd.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ao9 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ao9);
        ao9.put(1, AdSourceType.SPLASH);
        ao9.put(2, AdSourceType.REWARD_VIDEO);
        ao9.put(4, AdSourceType.INTERACTION);
        ao9.put(5, AdSourceType.BANNER);
        ao9.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> ao_205 = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ao_205);
        ao_205.put(6, AdSourceType.REWARD_VIDEO);
        ao_205.put(4, AdSourceType.FULL_VIDEO);
        ao_205.put(3, AdSourceType.INTERACTION);
        ao_205.put(5, AdSourceType.SPLASH);
        ao_205.put(1, AdSourceType.FEED);
        ao_205.put(8, AdSourceType.FEED);

        // This table stays empty, so every loader routed to its key resolves to OTHER.
        HashMap<Integer, AdSourceType> jh = new HashMap<>();
        sourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jh);

    }

    // 获取广告类型
    public static AdSourceType resolveSourceType(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        AdBase adBase = loader.getAdBase();
        AdSourceType sourceType = null;
        // A DefaultAdStrategy ad base skips the table lookup entirely and goes straight to the
        // OTHER fallback below.
        if(adBase != null && !(adBase instanceof DefaultAdStrategy)) {

            // The outer lookup uses the ad base's unit id. A unit id with no registered table
            // gives null here and leaves sourceType null.
            Map<Integer, AdSourceType> allSrcMap = sourceMap.get(loader.getAdBase().getUnitId());
            if(allSrcMap != null) {

                // Worked example: if the unit id selects the csj table, ad type 5 gives
                // FULL_VIDEO, while ad type 9, which is absent from that table, gives null.
                sourceType = allSrcMap.get(loader.getAdType());

            }

        }

        // Every miss above ends here, so callers can use the result without a null check.
        if(sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410524938L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceType;

    }

}
