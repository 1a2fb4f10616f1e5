/*
 * Records one load of a bare loader whose item sets ad type 41. It then checks the in-memory slot
 * count for that type, and polls the saved session stats until the background write shows the same
 * count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily and total load counts of each ad type, kept across starts. */
@RunWith(RobolectricTestRunner.class)
public class AdCounterTest {

    @Test
    public void loadOfALoaderWithoutAdapterIsCountedAndSaved() throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit-no-adapter");
        item.setAdType(41);
        // The empty anonymous subclass gives a concrete loader built from the item alone; its
        // type, 41, is the key both counts are read by.
        AdLoader loader = new AdLoader(ApplicationProvider.getApplicationContext(), null, item, null, null, "pos-count") { };

        AdCounter.getInstance().recordLoad(loader);

        assertEquals(1, AdCounter.getInstance().getSlotCount(41));
        // There are at most 100 tries of 20 ms, about two seconds; if the write never lands, saved
        // stays null and the last assert fails.
        Integer saved = null;
        for (int i = 0; i < 100 && saved == null; i++) { // the stats are written in the background
            Thread.sleep(20);
            saved = AdCacheManager2.readSessionStats().dailyCounts.get(41);
        }
        assertEquals(Integer.valueOf(1), saved);
    }
}
