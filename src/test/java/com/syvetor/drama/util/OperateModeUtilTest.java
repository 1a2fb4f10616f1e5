/*
 * Checks how OperateModeUtil settles the operate mode from the index answer that Backend fakes.
 * With no user mode, the membership type decides the mode, and the big cash-back flag follows the
 * real mode. Each check registers a callback through answers, which drains the main looper and
 * returns what the callback collected.
 */
package com.syvetor.drama.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.drama.datacenter.Backend;
import com.syvetor.drama.datacenter.DataCenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's state from the index: the operate mode and the membership behind it. */
@RunWith(RobolectricTestRunner.class)
public class OperateModeUtilTest {

    @After
    public void tearDown() throws Exception {
        // Tests change fields on shared singletons such as DataCenter and OperateModeUtil, so
        // Backend.restore runs after each one to keep that state from leaking into later tests.
        Backend.restore();
    }

    /**
     * The callback may be delivered through a main-looper post, so the list is read only after
     * idle() has run all pending work; without that it could still be empty.
     */
    private static List<Object> answers(java.util.function.Consumer<List<Object>> ask) {
        List<Object> got = new ArrayList<>();
        ask.accept(got);
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    /** Without a user mode the mode follows membership: a member runs mode 2, anyone else mode 1, and it is kept. */
    @Test
    public void modeFollowsMembershipWhenTheIndexGivesNoUserMode() throws Exception {
        // The answer has a memberType of 20 and no userMode, so the mode must come from
        // membership; the test expects that to be MODE_2.
        Backend.answer("{\"configInfo\":{},\"memberInfo\":{\"userMemberInfo\":{\"memberType\":20}}}");
        // Mode 0 counts as not yet known, so the next observe works the mode out from the answer.
        Backend.operateMode(0);
        assertEquals(List.of(OperateModeUtil.MODE_2),
                answers(got -> OperateModeUtil.Companion.getInstance().observeOperateMode(m -> { got.add(m); return null; })));

        Backend.answer("{\"configInfo\":{}}");
        // This removes the membership, but the mode was already settled at MODE_2, so observing
        // again must not recompute it.
        Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "memberInfo", null);
        assertEquals("the mode once known is kept", List.of(OperateModeUtil.MODE_2),
                answers(got -> OperateModeUtil.Companion.getInstance().observeOperateMode(m -> { got.add(m); return null; })));
        // After the mode is cleared back to 0, it is recomputed with no memberInfo, which yields
        // MODE_1.
        Backend.operateMode(0);
        assertEquals(List.of(OperateModeUtil.MODE_1),
                answers(got -> OperateModeUtil.Companion.getInstance().observeOperateMode(m -> { got.add(m); return null; })));
    }

    /** Big cash-back is the real mode 6, also when asked first, before either mode is known. */
    @Test
    public void bigCashBackFollowsTheRealModeWhenAskedBeforeItIsKnown() throws Exception {
        Backend.answer("{\"configInfo\":{},\"userMode\":\"x\"}");
        // The cached user mode is set to differ from the answered one.
        Backend.set(DataCenter.class, DataCenter.Companion.getInstance(), "cachedUserMode", "y");
        Backend.operateMode(0);
        // Clearing the static real mode means neither mode is known when the big cash-back
        // question is asked, yet the callback must still answer true.
        Backend.set(OperateModeUtil.class, null, "realOperateMode", 0);
        assertEquals(List.of(true),
                answers(got -> OperateModeUtil.Companion.getInstance().isOperateModeBigCashBack(b -> { got.add(b); return null; })));
    }
}
