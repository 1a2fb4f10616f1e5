/*
 * Holds two global, mutable boolean switches, both off until some code sets them.
 */
package unnamed;

public class BidDebugFlags {

    public static boolean logEnabled = false;

    public static boolean traceEnabled = false;
}
