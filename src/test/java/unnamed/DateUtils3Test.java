/*
 * Covers two parts of DateUtils3. One is daysBetween on date strings under the New York zone
 * across a spring-forward day. The other is the private findClosestDate, reached by reflection and
 * given a list of epoch-millisecond values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The day counts of the sign-in streak and the style detection of date strings. */
@RunWith(RobolectricTestRunner.class)
public class DateUtils3Test {

    @Test
    public void daysBetweenCountsTheDayOfASpringForward() {
        // The default zone is changed and then restored in finally, so a failed assertion does not
        // leave New York as the default for later tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // The first date is a 23-hour day, so a count based on full 24-hour days would
            // truncate 23/24 to 0; the expected 1 is one calendar day.
            assertEquals(1, DateUtils3.daysBetween("2024-03-10", "2024-03-11"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theLaterOfTwoCandidateTimesIsTaken() throws Exception {
        Method closest = DateUtils3.class.getDeclaredMethod("findClosestDate", java.util.List.class);
        closest.setAccessible(true);
        // Of 1000 and 2000 ms, the later instant, 2000, must come back as a Date.
        assertEquals(new Date(2000L), closest.invoke(null, new ArrayList<>(Arrays.asList(1000L, 2000L))));
    }
}
