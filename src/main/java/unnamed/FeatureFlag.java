/*
 * Holds one boolean fixed at construction and returns it through getEnabled, which also times the
 * read and prints only if the elapsed milliseconds exceed a constant.
 */
package unnamed;

public class FeatureFlag {

    private final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {

        long startTime = System.currentTimeMillis();
        boolean enabled1 = enabled;

        long endTime = System.currentTimeMillis();

        long timeDiff = endTime - startTime;
        //方法运行时间校验
        long currentTime = 1717410524771L;

        if (timeDiff > currentTime) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled1;
    }
}
