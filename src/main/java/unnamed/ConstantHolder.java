/*
 * Groups two sets of int flags, each with ON as 1 and OFF as 0.
 */
package unnamed;

public class ConstantHolder {

    public interface StateFlags {
        int ON = 1;
        int OFF = 0;
    }

    public interface ModeFlags {
        int ON = 1;
        int OFF = 0;
    }
}
