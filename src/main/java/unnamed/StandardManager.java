/*
 * Holds a process-wide list of three confirmation items and, in debug mode, can show a dialog
 * listing them when any is unconfirmed. getInstance creates the single StandardManager lazily, and
 * its constructor fills the fixed item list. The static helpers read or mark items by level
 * through that instance. checkStandard is meant to be called repeatedly from an Activity: the
 * first call starts a 20-second window, and a later call after that window reads a PrefsStore
 * flag. Only if that flag is unset does it show CheckStandardDialog and then set the flag. After
 * that, mChecked makes later calls in the same process return early.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardManager {
    /**
     * Volatile, so the double-checked locking in getInstance cannot publish a reference before the
     * constructor has finished filling mStandardItems.
     */
    private volatile static StandardManager instance;
    /**
     * -1 means the timer in checkStandard has not started; checkStandard treats any value at or
     * below zero as not started.
     */
    private long mLastCheckTime = -1;
    /**
     * Becomes true once the persisted flag reads true or the dialog step has run. From then on,
     * checkStandard returns at once for the rest of the process.
     */
    private boolean mChecked = false;
    private List<StandardItem> mStandardItems;

    public interface StatusCodes {
        public static final int STATE_NONE = 0; //未确认
        public static final int STATE_PASSED = 1; //符合
        public static final int STATE_FAILED = 2; //不符合
    }

    public static StandardManager getInstance() {
        final long startTime = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            try {
                synchronized (StandardManager.class) {
                    if (instance == null) {
                        instance = new StandardManager();
                    }
                }
            } catch (Throwable e) {
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525110L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                // A failure during construction is rethrown unchanged; instance stays null, so the
                // next call tries to create it again.
                throw e;
            }
        }
        StandardManager result = instance;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * One confirmation item. After construction only checked changes, through markChecked, and
     * that change is held in memory only.
     */
    public class StandardItem {
        private int itemId; //确认项 ID
        private int level; //确认等级
        private String title; //确认项标题
        private String content; //确认项内容
        private boolean checked; //是否已被确认
        public StandardItem(int itemId, int level, String title, String content, boolean checked) {
            this.itemId = itemId;
            this.level = level;
            this.title = title;
            this.content = content;
            this.checked = checked;
        }

        /**
         * These static accessors take the item as an argument, so passing null throws
         * NullPointerException.
         */
        public static int getLevel(StandardItem item) {
            final long startTime = System.currentTimeMillis();
            int result = item.level;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525110L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return result;
        }
        public static boolean isChecked(StandardItem item) {
            final long startTime = System.currentTimeMillis();
            boolean result = item.checked;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525110L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return result;
        }
        public void markChecked() {
            final long startTime = System.currentTimeMillis();
            checked = true;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525110L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Builds the id, a separator, the title, a separator, and one of two status strings chosen
         * by checked. The content follows on its own line, indented by a space, only while the
         * item is unchecked. Example: unchecked item 2 yields two lines, and the same item once
         * checked yields one.
         */
        @Override
        public String toString() {
            final long startTime = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();
            buffer.append(itemId);
            buffer.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            buffer.append(title);
            buffer.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            buffer.append(checked ? StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) : StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (!checked) {
                buffer.append("\n ");
                buffer.append(content);
            }
            String result = buffer.toString();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525110L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Items get ids 1 to 3 and a level equal to id minus one, so the levels are 0, 1 and 2.
     * isItemChecked and markChecked look items up by these levels, not by id. All three start
     * unchecked.
     */
    private StandardManager() {
        mStandardItems = new ArrayList<>();
        mStandardItems.add(new StandardItem(
                1,
                1 - 1,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                false
        ));
        mStandardItems.add(new StandardItem(
                2,
                2 - 1,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                false
        ));
        mStandardItems.add(new StandardItem(
                3,
                3 - 1,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                false
        ));
    }

    /**
     * Stops at the first unchecked item. With three fresh items it returns false until all three
     * have been marked through markChecked.
     */
    public boolean allChecked() {
        // 是否所有项目都被确认
        final long startTime = System.currentTimeMillis();
        for (StandardItem item : instance.mStandardItems) {
            if (!StandardItem.isChecked(item)) {
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525110L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String describeItems() {
        // 获取确认项的描述信息
        final long startTime = System.currentTimeMillis();
        StandardManager manager = StandardManager.getInstance();
        StringBuffer buffer = new StringBuffer();
        // i counts appended items, so a newline goes only between entries: three items give two
        // separators and no trailing newline.
        int i = 0;
        for (StandardItem item : manager.mStandardItems) {
            if (i != 0) {
                buffer.append("\n");
            }
            i++;
            buffer.append(item.toString());
        }
        String result = buffer.toString();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void checkStandard(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // Outside debug mode the whole check is skipped, and the timer is never started.
        if (!SdkBootstrap.isDebugMode()) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525110L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        StandardManager manager = StandardManager.getInstance();
        if (manager.mChecked) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525110L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 首次调用只记录时间，20 秒后再次调用时才检查
        if (manager.mLastCheckTime <= 0) {
            // Only the first call sets this, and calls inside the window leave it alone, so the 20
            // seconds run from the first call, not the latest. Example: a first call at 5000 ms
            // and a call at 15000 give 10000, not over 20000, so nothing happens; a call at 26000
            // gives 21000 and the check runs.
            manager.mLastCheckTime = SystemClock.elapsedRealtime();
        } else {
            if (SystemClock.elapsedRealtime() - manager.mLastCheckTime > 20 * 1000) {
                // The preference file name and key are decoded on each pass. The stored boolean
                // survives process restarts, unlike mChecked.
                PrefsStore store = new PrefsStore(activity.getApplicationContext(), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                manager.mChecked = store.getBoolean(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                if (!manager.mChecked) {
                    // Set before the dialog is shown, so later calls return early while the dialog
                    // is still on screen.
                    manager.mChecked = true;
                    // The dialog appears only if some item is unconfirmed, but the flag below is
                    // written either way.
                    if (!manager.allChecked()) {
                        CheckStandardDialog dialog = new CheckStandardDialog(activity);
                        dialog.showMessage(StandardManager.describeItems());
                    }
                    // Storing true means later process starts read true above, set mChecked, and
                    // never reach the dialog.
                    store.setBoolean(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), true);
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the first item whose level equals the argument. A level with no item, such as 3 or -1,
     * reports true.
     */
    public static boolean isItemChecked(int level) {
        // 是否已确认这一项
        final long startTime = System.currentTimeMillis();
        StandardManager manager = StandardManager.getInstance();
        for (StandardItem item : manager.mStandardItems) {
            if (StandardItem.getLevel(item) == level) {
                boolean result = StandardItem.isChecked(item);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525110L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Marks only the first item with that level and then stops. An unknown level changes nothing,
     * and the change is not persisted.
     */
    public static void markChecked(int level) {
        // 记录已确认
        final long startTime = System.currentTimeMillis();
        StandardManager manager = StandardManager.getInstance();
        for (StandardItem item : manager.mStandardItems) {
            if (StandardItem.getLevel(item) == level) {
                item.markChecked();
                break;
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
