package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The global config the server sends (protobuf) is mapped and applied to the app's ad settings. */
@RunWith(RobolectricTestRunner.class)
public class AdSettings2Test {

    private static GlobalConfigBeanPb.Resp serverConfig() {
        return GlobalConfigBeanPb.Resp.newBuilder()
                .setWiPrice(12.5)
                .setFaPrice(3)
                .setUploadRate(0)
                .addUploadMissPosition("pos-always")
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                        .setAdType("7").setExpireTime(60))
                .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder()
                        .setClientBid(true).addUnusedSharePoolPositionList("pool-a"))
                .build();
    }

    @Test
    public void freshCachedServerConfigIsAppliedAtStart() {
        AdCacheManager2.saveConfig(ConfigMapper.toAppConfig(serverConfig()));
        AdSettings2 settings = AdSettings2.getInstance();
        settings.initAd();

        assertEquals(0, new BigDecimal("12.5").compareTo(settings.getPriceThreshold()));
        assertEquals(0, new BigDecimal("3").compareTo(settings.getMinPrice()));
        assertTrue(settings.isBiddingEnabled());
    }

    @Test
    public void appliedConfigDecidesPositionsSourcesAndAdTypes() {
        AdSettings2 settings = AdSettings2.getInstance();
        AdSettings2.applyConfigTo(settings, ConfigMapper.toAppConfig(serverConfig()));

        // upload rate 0: only the listed miss position is reported
        assertTrue(settings.shouldShowAd("pos-always"));
        assertFalse(settings.shouldShowAd("pos-other"));
        // share pool sources: only the listed one, never an empty one
        assertTrue(settings.isSourceAllowed("pool-a"));
        assertFalse(settings.isSourceAllowed("pool-b"));
        assertFalse(settings.isSourceAllowed(""));
        // ad type config: the sent expire time, the defaults for an unknown type
        assertEquals(60, settings.getAdItem(7).expireTime);
        assertEquals(30, settings.getAdItem(99).expireTime);
        assertEquals(5000, settings.getAdItem(99).overTime);
    }
}
