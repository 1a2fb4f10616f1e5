/*
 * Groups string constants into nested interfaces, one branch for preference keys and one for file
 * names, each value produced by StringDecoder when its interface is initialized.
 */
package unnamed;

public interface Keys {
    interface PrefKeys {
        String UNIQUE_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface NestedKeys {
            String NESTED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface FileKeys {
        String CACHE_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface TempKeys {
            String TEMP_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
