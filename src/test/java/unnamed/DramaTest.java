/*
 * Checks Drama.getMaxUnlockedEpisode on a list of three episodes built with Drama.Episode.create.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The episode counts of a drama. */
@RunWith(RobolectricTestRunner.class)
public class DramaTest {

    @Test
    public void maxUnlockedEpisodeIsTheLastUnlockedOne() {
        Drama drama = new Drama();
        // Episodes 1 and 2 are created with false and episode 3 with true, and the expected answer
        // is 2, the highest number among those created with false.
        drama.episodes = Arrays.asList(Drama.Episode.create(1, false), Drama.Episode.create(2, false),
                Drama.Episode.create(3, true));
        assertEquals(2, drama.getMaxUnlockedEpisode());
    }
}
