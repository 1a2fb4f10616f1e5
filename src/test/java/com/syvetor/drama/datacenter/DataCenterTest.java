/*
 * Tests DataCenter by feeding it a JSON profile through its private sync handler, which is called
 * by reflection, and then reading balance, episode award, add-balance, level ranges and the
 * offered withdraw through callbacks. Every call works on the shared DataCenter.instance, so each
 * receiveProfile replaces the profile that the next queries read. The withdraw test also needs a
 * logged-in AuthManager and a set fetching flag, and the @After hook resets the login after each
 * test.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AuthInfo;
import unnamed.AuthManager;
import unnamed.UserProfile;

/**
 * DataCenter keeps the user profile the server sends (wallet, level config) and answers
 * balance, add-balance and level-range queries from it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    /**
     * Two balance stairs. As the add-balance test traces it, a balance of 1.5 falls in the first
     * stair and adds 0.3, 20 falls in the second and adds 0.05, and 80 falls in neither.
     */
    private static final String STAIRS = "\"balanceStairConfig\":{\"stairConfigs\":["
            + "{\"currBalanceMin\":\"0\",\"currBalanceMax\":\"10\",\"addBalanceMin\":\"0.3\",\"addBalanceMax\":\"0.3\"},"
            + "{\"currBalanceMin\":\"10\",\"currBalanceMax\":\"50\",\"addBalanceMin\":\"0.05\",\"addBalanceMax\":\"0.05\"}]}";

    /** Hands a profile to DataCenter as its sync response handler does with the server's answer. */
    private static DataCenter receiveProfile(double balance) throws Exception {
        // Defaults to user level 3 and an empty withdraw list, which is enough for the balance,
        // award and range queries.
        return receiveProfile(balance, 3, "[]");
    }

    private static DataCenter receiveProfile(double balance, int level, String withdraws) throws Exception {
        // Level configs give lv 1 the range 0–100 and lv 2 the range 100–250, and the episode
        // award is 0.8; the balance and withdraws are spliced in as raw JSON text.
        String profile = "{\"userLevel\":" + level + ",\"withdrawInfos\":" + withdraws + ",\"balanceInfo\":{\"balance\":" + balance + "," + STAIRS + "},"
                + "\"configInfo\":{\"episodeBalanceAward\":0.8,\"lvConfigs\":["
                + "{\"lv\":1,\"startExp\":0,\"endExp\":100},{\"lv\":2,\"startExp\":100,\"endExp\":250}]}}";
        JSONObject response = new JSONObject();
        response.put("", profile); // the response's data key is a hidden (empty) string
        // The handler is found on the Companion's class by its exact parameter list, so any change
        // to that signature makes getDeclaredMethod throw NoSuchMethodException.
        Method handle = DataCenter.Companion.getClass().getDeclaredMethod("handleSyncResponse",
                long.class, DataCenter.class, Function1.class, boolean.class, JSONObject.class);
        handle.setAccessible(true);
        // the app's own success step marks the profile fresh, so later queries need no new request
        handle.invoke(DataCenter.Companion, -1L, DataCenter.instance,
                new DataCenterRequestIndexNeedConfig1Success2(DataCenter.instance), true, response);
        // The singleton is returned, so callers always query the instance that has just taken the
        // newest profile.
        return DataCenter.instance;
    }

    @Test
    public void receivedWalletIsShownAsBalance() throws Exception {
        DataCenter center = receiveProfile(1.5);
        List<Double> balances = new ArrayList<>();
        center.fetchBalance(info -> { balances.add(info.balance); return Unit.INSTANCE; });
        // Asserted right after the call, so the callback must have run before fetchBalance
        // returned, served from the fresh profile.
        assertEquals(List.of(1.5), balances);
        List<Double> award = new ArrayList<>();
        center.getEpisodeBalanceAward(a -> { award.add(a); return Unit.INSTANCE; });
        assertEquals(List.of(0.8), award);
    }

    @Test
    public void addBalanceFollowsTheStairOfTheCurrentBalance() throws Exception {
        List<String> added = new ArrayList<>();
        receiveProfile(1.5).getAddBalance((add, divided) -> { added.add(add + "/" + divided); return Unit.INSTANCE; });
        receiveProfile(20).getAddBalance((add, divided) -> { added.add(add + "/" + divided); return Unit.INSTANCE; });
        receiveProfile(80).getAddBalance((add, divided) -> { added.add(add + "/" + divided); return Unit.INSTANCE; });
        // Neither balance sets a divided value, so that part is null each time, and 80 matches no
        // stair, so both parts are null.
        assertEquals(List.of("0.3/null", "0.05/null", "null/null"), added);
    }

    @Test
    public void expRangeIsTheOneOfTheAskedLevel() throws Exception {
        DataCenter center = receiveProfile(1.5);
        List<Pair<Long, Long>> ranges = new ArrayList<>();
        // Levels are asked out of order, which shows that the range is looked up by lv and not by
        // list position.
        center.getExpRangeForLv(2, r -> { ranges.add(r); return Unit.INSTANCE; });
        center.getExpRangeForLv(1, r -> { ranges.add(r); return Unit.INSTANCE; });
        assertEquals(List.of(new Pair<>(100L, 250L), new Pair<>(0L, 100L)), ranges);
    }

    private static String withdraw(String id, int status, int level) {
        // The withdraw condition uses conditionType 4, with targetNum as the user level it needs;
        // a withdrawStatus of 1 marks the entry as already done.
        return "{\"withdrawId\":\"" + id + "\",\"type\":3,\"withdrawStatus\":" + status
                + ",\"withdrawConditions\":[{\"conditionType\":4,\"targetNum\":" + level + "}]}";
    }

    private static String currentWithdraw(DataCenter center) {
        List<String> found = new ArrayList<>();
        center.currentBalanceCouldWithDrawInfo(w -> { found.add(w == null ? "none" : w.withdrawId); return Unit.INSTANCE; });
        // The answer may come later on the main looper, so the loop pumps it in 100 ms steps for
        // up to 2 s; if nothing arrives, an empty string is returned and the assert fails.
        for (int i = 0; i < 20 && found.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return String.join(",", found);
    }

    @After
    public void logOut() {
        // Clears the login set in the withdraw test so that it cannot reach other tests.
        AuthManager.reset();
    }

    @Test
    public void withdrawIsOfferedOnceItsLevelIsReached() throws Exception {
        // the user is logged in (the silent device login answered) and no user-type request is under way
        Backend.set(AuthManager.class, AuthManager.getInstance(), "authInfo", new AuthInfo());
        Field fetching = DataCenter.class.getDeclaredField("fetching");
        fetching.setAccessible(true);
        ((AtomicBoolean) fetching.get(DataCenter.instance)).set(true);

        // At level 4 only lv3's condition is met; at level 5 both are met and lv5, listed first,
        // is offered; at level 2 neither is met. The done entry is never offered.
        String withdraws = "[" + withdraw("done", 1, 1) + "," + withdraw("lv5", 0, 5) + "," + withdraw("lv3", 0, 3) + "]";
        assertEquals("lv3", currentWithdraw(receiveProfile(1.5, 4, withdraws)));
        assertEquals("lv5", currentWithdraw(receiveProfile(1.5, 5, withdraws)));
        assertEquals("none", currentWithdraw(receiveProfile(1.5, 2, withdraws)));
    }
}
