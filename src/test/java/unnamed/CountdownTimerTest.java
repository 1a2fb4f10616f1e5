/*
 * Drives a CountdownTimer of 10,000 ms with 1,000 ms ticks on Robolectric's paused main looper.
 * The timer is paused after 2,500 ms of fake time, another 5,000 ms are then let pass, and elapsed
 * time is checked at both points.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pausable count-down behind the repeating timers. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {

    @Test
    public void elapsedTimeStandsStillWhilePaused() {
        CountdownTimer timer = new CountdownTimer(10_000, 1_000) {
            @Override public void onTick(long elapsedTime) { }
            @Override public void onFinish(long elapsedTime) { }
        };
        timer.start();
        // idleFor advances the looper's fake clock and runs the tasks that fall due in that span,
        // so the elapsed time comes from the simulated clock, not from wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500));
        timer.pause();
        long atPause = timer.getElapsedTime();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));

        assertEquals(2_500, atPause);
        // Although 5,000 more ms pass after the pause, the elapsed time must still read 2,500, so
        // pause has to freeze it rather than let it be worked out from the clock at read time.
        assertEquals(atPause, timer.getElapsedTime());
    }
}
