/*
 * Every method here ignores its arguments. Those returning an object give null, those returning
 * int give 0, and the void ones do nothing.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class ArrayOpsKt {
    /**
     * Callers get null for any input, so they must handle a null result.
     */
    public static <T> T firstOrNull(Object o) {
        return null;
    }

    public static <T> T fetchDelayed(int i, long l, Object o) {
        return null;
    }

    public static <T> T fetchAt(int i) {
        return null;
    }

    public static <T> T fetchPair(int i, Object o, Object o2) {
        return null;
    }

    public static <T> T fetchTimed(int i, long l, long l2, Object o) {
        return null;
    }

    public static <T> T fetchWithArgs(int i, Object o, Object o2, Object o3, Object o4) {
        return null;
    }

    /**
     * Returns 0 for any input, so a caller that indexes by the result always uses slot 0.
     */
    public static int pickSlot(int i, Object o, Object o2) {
        return 0;
    }

    public static int pickSlotWithCount(int i, Object o, Object o2, Object o3, Object o4) {
        return 0;
    }

    /**
     * Gives 0 whatever the range or object passed.
     */
    public static int countRange(int i, long l, long l2, Object o) {
        return 0;
    }

    /**
     * Has no effect on the object passed.
     */
    public static void discard(Object o) {
    }

    public static int sizeAt(int i) {
        return 0;
    }

    public static int countTimed(int i, long l, Object o) {
        return 0;
    }

    public static int sizeOf(Object o) {
        return 0;
    }

    /**
     * Returns at once without pausing, whatever the argument.
     */
    public static void sleepMillis(int i) {
    }
}
