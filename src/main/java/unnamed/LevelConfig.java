/*
 * Holds a level threshold that the constructor sets once from a decoded configuration string and
 * that meetsLevel compares against. The threshold starts at 100, and loadLevel lowers it to a
 * value from 2 to 7 when the string equals one of six decoded values. isSupported and isDebugMode
 * return fixed values.
 */
package unnamed;

/**
 * 等级配置：加载配置的等级，并判断给定等级是否达到该等级。
 */
public class LevelConfig {

    /**
     * 支持loadLevel加载相关的设置
     */
    private final int defaultLevel = 100; // 默认的等级
    private int level = 100; // 当前级别，可由loadLevel修改
    private final boolean strict = false; // 默认的模式
    private final boolean enabled = true; //是否开启

    public LevelConfig() {
        super();
        //加载等级相关的设置
        loadLevel();
    }

    /**
     * 根据配置修改等级默认值
     */
    private synchronized void loadLevel() {
        // The checks run in order and the first match wins; a null string or no match leaves level
        // at 100, so only levels of 100 or more then pass.
        String levelString = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (levelString != null) {
            if (levelString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (levelString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (levelString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (levelString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (levelString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (levelString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }

    public final boolean isSupported() {
        return enabled;
    }

    /**
     * 与配置的等级进行比较，
     * 不低于配置等级时返回true，否则返回false
     */
    public final boolean meetsLevel(int theLevel) {
        // Example: with level 5, meetsLevel(5) and meetsLevel(6) return true and meetsLevel(4)
        // returns false.
        if (theLevel >= level) {
            return true;
        }
        return false;
    }

    public final boolean isDebugMode() {
        return false;
    }
}
