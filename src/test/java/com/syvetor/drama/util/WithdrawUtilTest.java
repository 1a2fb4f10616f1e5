/*
 * Checks WithdrawUtil's threshold calls against index answers built by balance(). Each call passes
 * the balance from before an award, and the callback records "reached@minimum" in results once the
 * main looper idles. The normal threshold is withdrawMinMoney 2.0 and the full-withdraw threshold
 * is configMinAllWithdrawMoney 5, and the balance counts at withdrawRatio percent.
 */
package com.syvetor.drama.util;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.datacenter.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Withdraw balance: whether an award lifted the balance over the withdraw threshold. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawUtilTest {
    @After
    public void tearDown() throws Exception {
        Backend.restore();
    }

    private final List<String> results = new ArrayList<>();

    /**
     * The ratio is a percentage: balance 3.0 with ratio 50 counts as 1.5, while ratio 100 counts
     * the full balance.
     */
    private static String balance(double balance, double withdrawRatio) {
        return "{\"userMode\":\"lottery\",\"balanceInfo\":{\"balance\":" + balance + ",\"withdrawMinMoney\":2.0,"
                + "\"userWithdrawInfo\":{\"withdrawRatio\":" + withdrawRatio + ",\"configMinAllWithdrawMoney\":\"5\"}}}";
    }

    private void reach(double before) {
        // Only the reached flag and the minimum are recorded; the info argument goes unused.
        WithdrawUtil.INSTANCE.isReachWithdrawThreshold(before, (reached, min, info) -> {
            results.add(reached + "@" + min);
            return Unit.INSTANCE;
        });
        // Idling the looper lets an answer that arrives through a post reach results before the
        // assert.
        ShadowLooper.idleMainLooper();
    }

    private void reachAll(double before) {
        WithdrawUtil.INSTANCE.isReachAllMoneyWithdrawThreshold(before, (reached, min, info) -> {
            results.add(reached + "@" + min);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anAwardThatLiftsTheBalanceOverTheMinimumReachesTheThreshold() throws Exception {
        Backend.answer(balance(3.0, 100));
        reach(1.0);
        assertEquals(List.of("true@2.0"), results);
    }

    @Test
    public void thresholdIsReachedOnlyWhenCrossedAndCountsTheWithdrawRatio() throws Exception {
        Backend.answer(balance(3.0, 100));
        reach(2.5);  // was already over it
        reach(2.0);  // was already at it
        Backend.answer(balance(1.5, 100));
        reach(1.0);  // still under it
        Backend.answer(balance(3.0, 50));
        reach(1.0);  // 3.0 at 50% pays out 1.5: under it
        assertEquals(List.of("false@2.0", "false@2.0", "false@2.0", "false@2.0"), results);
    }

    @Test
    public void fullWithdrawThresholdUsesTheConfiguredAllMoneyMinimum() throws Exception {
        // 4.0 before and 6.0 after crosses 5, giving true; 5.0 before was already at the
        // threshold, giving false; 4.5 stays under 5, giving false.
        Backend.answer(balance(6.0, 100));
        reachAll(4.0);
        reachAll(5.0);
        Backend.answer(balance(4.5, 100));
        reachAll(1.0);
        assertEquals(List.of("true@5.0", "false@5.0", "false@5.0"), results);
    }
}
