/*
 * Checks that DateUtils2.daysBetweenCalendar counts calendar days rather than whole 24-hour
 * blocks, across the New York spring-forward weekend the test sets up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calendar-day counts, as the ad frequency rules use them. */
@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {

    /**
     * The JVM default time zone is process-wide, so it is saved at construction and restored after
     * each test.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void daysBetweenCalendarCountsTheDaysAcrossASpringForward() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MARCH, 9, 12, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2024, Calendar.MARCH, 11, 12, 0, 0);

        // Noon to noon across the night that loses an hour spans only 47 hours, so dividing the
        // millisecond gap by 24 hours and truncating would give 1; the expected 2 is the
        // calendar-day count.
        assertEquals(2, DateUtils2.daysBetweenCalendar(start.getTimeInMillis(), end.getTimeInMillis()));
    }
}
