/*
 * Groups decoded string constants, each computed by StringDecoder.decode when its nested interface
 * is initialized, into a report set of one key and a string set of seven keys, alongside three int
 * mode flags.
 */
package unnamed;

public interface DebugKeys {


    public interface ReportKeys {
        static final String KEY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public interface StringKeys {

        static final String KEY_ITEM_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String KEY_ITEM_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String KEY_ITEM_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String KEY_ITEM_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String KEY_ITEM_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String KEY_ITEM_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        static final String KEY_ITEM_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * MODE_NONE is 0 and the other two flags are 1 and 2; the shown code does not say whether they
     * are combined as bits or compared singly.
     */
    public interface ModeFlags {

        static final int MODE_ONE = 1;

        static final int MODE_TWO = 2;

        static final int MODE_NONE = 0;
    }
}
