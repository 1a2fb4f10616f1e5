/* Stand-in for the ibaboss utility library's Week (com.ibalife.ibaboss.utils.date; not served): the days of the
   week, Sunday first. */
package com.ibalife.ibaboss.utils.date;

public enum Week {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
