/*
 * Shared helpers for the browse tests. They build dramas that wrap a DramaInfo, pull out drama
 * ids, idle the main looper until a condition holds, and create a dynamic proxy that records each
 * call on any interface so tests can filter the calls by method name.
 */
package com.syvetor.drama;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import unnamed.Drama;
import unnamed.DramaInfo;

/** Small helpers for the browse tests: dramas, a call recorder for view interfaces, a main-looper pump. */
public final class BrowseTestKit {
    private BrowseTestKit() {
    }

    public static Drama drama(String id, String name, String category) {
        DramaInfo info = new DramaInfo();
        info.dramaId = id;
        info.scriptName = name;
        info.title = name;
        info.type = category;
        info.totalEpisodes = 30;
        Drama drama = new Drama();
        drama.gzdpDrama = info;
        return drama;
    }

    public static List<String> ids(List<? extends Drama> dramas) {
        List<String> ids = new ArrayList<>();
        for (Drama d : dramas) {
            ids.add(d.getDramaId());
        }
        return ids;
    }

    /** Runs the main looper (and lets background threads finish) until the condition holds or time runs out. */
    public static void pumpUntil(java.util.function.BooleanSupplier done, long maxMillis) throws InterruptedException {
        // The loop runs at least once, so a condition that already holds returns after a single
        // idle even when maxMillis is zero. On timeout it returns silently and leaves the failure
        // to the caller's assertions.
        long end = System.currentTimeMillis() + maxMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** An implementation of a view interface that records "method(args)" of each call. */
    @SuppressWarnings("unchecked")
    public static <T> T recorder(Class<T> type, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods are answered here and not recorded: equals compares identity,
            // hashCode is 0, and toString gives recorder.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "recorder";
            }
            // Each entry is the method name followed by its arguments; for example, show("7002",
            // 3) is stored as ["show", "7002", 3].
            Object[] call = new Object[(args == null ? 0 : args.length) + 1];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            calls.add(call);
            // A primitive return value can't be null, so boolean, int and long get false or zero;
            // any other return type gets null.
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return null;
        });
    }

    public static List<Object[]> named(List<Object[]> calls, String name) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] c : calls) {
            if (name.equals(c[0])) {
                out.add(c);
            }
        }
        return out;
    }
}
