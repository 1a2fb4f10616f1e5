package unnamed;

import java.io.File;

/**
 * File-system constants the storage paths are built from.
 */
public final class ConstantTable {
    public static final String fileSeparator = File.separator;

    private ConstantTable() {
    }
}
