/*
 * Passes the callback a level-3 range of 50 to 100 and checks what DataCenter stores: 80 and 100
 * keep level 3, while 101 moves the user to level 4.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EXP added past the end of the level's range moves the user one level up. */
@RunWith(RobolectricTestRunner.class)
public class AddUserExpRangeCallbackTest {

    @Test
    public void expPastTheLevelRangeLevelsUp_withinItKeepsTheLevel() {
        DataCenter dataCenter = DataCenter.Companion.getInstance();
        Pair<Long, Long> level3 = new Pair<>(50L, 100L);

        // The exp passed in is stored in the field read by getLastUpdateTime$drama.
        new AddUserExpRangeCallback(dataCenter, 80L, 3).invoke(level3);
        assertEquals(80L, dataCenter.getLastUpdateTime$drama());
        assertEquals(3, dataCenter.getLoadedCount$drama());

        // 100 equals the upper end of the range and still counts as within it, so the level stays
        // 3.
        new AddUserExpRangeCallback(dataCenter, 100L, 3).invoke(level3);
        assertEquals(3, dataCenter.getLoadedCount$drama());

        new AddUserExpRangeCallback(dataCenter, 101L, 3).invoke(level3);
        assertEquals(101L, dataCenter.getLastUpdateTime$drama());
        assertEquals(4, dataCenter.getLoadedCount$drama());
    }
}
