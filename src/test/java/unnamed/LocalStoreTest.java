/*
 * Round-trips two per-episode values through LocalStore.INSTANCE. A play position is saved with
 * saveCountFor and read back with getCachedPosition. A watch time is saved with saveCountAt and
 * read back with getCachedTime.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Values the app keeps on the device between runs. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * Builds a Drama whose gzdpDrama carries only a drama id and a current episode; nothing else
     * is set.
     */
    private static Drama dramaAtEpisode(String id, int episode) {
        Drama drama = new Drama();
        drama.gzdpDrama = new DramaInfo();
        drama.gzdpDrama.dramaId = id;
        drama.gzdpDrama.currentEpisode = episode;
        return drama;
    }

    @Test
    public void savedPlayPositionOfTheEpisodeIsReadBack() {
        Drama drama = dramaAtEpisode("1001", 3);
        LocalStore.INSTANCE.saveCountFor(drama, 45000);
        assertEquals(45000, LocalStore.INSTANCE.getCachedPosition(drama));
    }

    @Test
    public void savedWatchTimeOfTheEpisodeIsReadBack() {
        Drama drama = dramaAtEpisode("1002", 2);
        LocalStore.INSTANCE.saveCountAt(drama, 90000L);
        assertEquals(90000L, LocalStore.INSTANCE.getCachedTime(drama));
    }
}
