package com.syvetor.drama.datacenter;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.OperateModeUtil;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import com.syvetor.drama.util.UserUtil;

import unnamed.AuthInfo;
import unnamed.AuthManager;
import unnamed.UserProfile;

/**
 * Test data. answer(): the backend's index answer (a UserProfile as the server sends it) held by DataCenter
 * the way its handleSyncResponse stores it, and fresh, so DataCenter answers from it without the network
 * (the handler itself goes on to ask the network for the user type). offline(): stale index data and no answer coming.
 * Tests share one app: each test class calls restore() after each test, which puts back what was there before.
 */
public final class Backend {
    private static final Map<Field, Object[]> saved = new LinkedHashMap<>();

    private Backend() {
    }

    public static void answer(String profileJson) throws Exception {
        for (String name : new String[]{"newUserGuideShown", "redPocketEligible", "testGroup", "guideStatus", "newUser"}) {
            keep(UserUtil.class, null, name);
        }
        UserProfile p = JSON.parseObject(profileJson, UserProfile.class);
        DataCenter c = DataCenter.Companion.getInstance();
        set(DataCenter.class, c, "cachedTag", p.userMode);
        set(DataCenter.class, c, "lastCode", p.dramaSourceType);
        set(DataCenter.class, c, "loadState", p.lotteryAndLevelWithdrawVersion);
        set(DataCenter.class, c, "awardConfig", p.configInfo);
        set(DataCenter.class, c, "balanceInfo", p.balanceInfo);
        set(DataCenter.class, c, "memberInfo", p.memberInfo);
        set(DataCenter.class, c, "fastAdConfig", p.fastAdConfig);
        set(DataCenter.class, c, "lastResultCode", p.firstUnlockAwardStatus);
        set(DataCenter.class, c, "newUserRedPocketCount", p.withdrawGuide);
        set(DataCenter.class, c, "lastFetchTime", Math.max(1L, android.os.SystemClock.elapsedRealtime()));
        set(AuthManager.class, AuthManager.getInstance(), "authInfo", new AuthInfo());
    }

    /** The index {@code profileJson} is held, but no fresh index is known and none comes (the request fails). */
    public static void offline(String profileJson) throws Exception {
        answer(profileJson);
        DataCenter c = DataCenter.Companion.getInstance();
        set(DataCenter.class, c, "lastCode", null);
        set(DataCenter.class, c, "lastFetchTime", 0L);
        set(AuthManager.class, AuthManager.getInstance(), "authInfo", null);
    }

    /** The user's group code (the profile's withdrawGuide) that DataCenter.requestUserState answers. */
    public static void userState(int code) throws Exception {
        set(DataCenter.class, DataCenter.Companion.getInstance(), "newUserRedPocketCount", code);
    }

    /** The operate mode OperateModeUtil keeps once the user mode is known (0: not known yet). */
    public static void operateMode(int mode) throws Exception {
        set(OperateModeUtil.class, null, "operateMode", mode);
    }

    public static void set(Class<?> c, Object target, String name, Object value) throws Exception {
        keep(c, target, name).set(target, value);
    }

    /** Notes the field's value (once) for restore(). */
    private static Field keep(Class<?> c, Object target, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        if (!saved.containsKey(f)) {
            saved.put(f, new Object[]{target, f.get(target)});
        }
        return f;
    }

    /** Puts back every value noted since the last restore. */
    public static void restore() throws Exception {
        for (Map.Entry<Field, Object[]> e : saved.entrySet()) {
            e.getKey().set(e.getValue()[0], e.getValue()[1]);
        }
        saved.clear();
    }
}
