package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics info of an ad position, as it is built from the position's config. */
@RunWith(RobolectricTestRunner.class)
public class AdPositionInfoTest {

    @Test
    public void infoBuiltFromAPositionConfigIsKeptInASetAndFoundThere() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPosName("feed");
        // built from the config, the info's optional flag is never set
        AdPositionInfo info = AdPositionInfo.fromConfigBean(config);
        Set<AdPositionInfo> infos = new HashSet<>();
        infos.add(info);
        assertTrue(infos.contains(info));
    }
}
