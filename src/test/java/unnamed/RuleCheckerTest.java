/*
 * Checks RuleChecker.passesRule against one window that covers finished-video counts 1 to 10 with
 * an eCPM threshold of 100. The finished count comes from the config saved through ConfigStorage.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The high-eCPM rule that decides whether a radar red packet is offered. */
@RunWith(RobolectricTestRunner.class)
public class RuleCheckerTest {

    @Test
    public void ecpmMustReachTheThresholdOfTheWindowTheFinishedVideoCountFallsIn() {
        VideoStats firstTen = new VideoStats();
        firstTen.startVideoTimes = 1;
        firstTen.endVideoTimes = 10;
        firstTen.ecpm = "100";
        List<VideoStats> windows = List.of(firstTen);

        assertFalse("no ad statistics stored yet", RuleChecker.passesRule(windows, null, "500"));

        // A count of 5 falls in the 1 to 10 window, so 100 passes as equal to the threshold, 150.5
        // as above it, and 99.9 fails; prices are compared as decimals.
        ConfigStorage.saveConfig("{\"rewardVideoFinishCount\":5}");
        assertTrue(RuleChecker.passesRule(windows, null, "100"));
        assertTrue(RuleChecker.passesRule(windows, null, "150.5"));
        assertFalse(RuleChecker.passesRule(windows, null, "99.9"));

        ConfigStorage.saveConfig("{\"rewardVideoFinishCount\":11}");
        assertFalse("past every window", RuleChecker.passesRule(windows, null, "500"));
    }
}
