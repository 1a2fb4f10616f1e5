/*
 * Holds shared constants: a version number, three top-level strings, a maximum-integer text and
 * four nested groups of names, messages, preference keys and log tags, with each string except
 * maxIntText built by StringCipher.decode.
 */
package unnamed;

/**
 * Shared constants; the string values are decoded when the interface is initialized.
 */
public interface Constants6 {

    /**
     * A compile-time constant, so code reading it inlines 1090 and must be recompiled after a
     * change.
     */
    int versionCode = 1090;

    /**
     * Not a compile-time constant, so the first read runs every top-level decode call once, in
     * declaration order.
     */
    String primaryKey = StringCipher.decode(new byte[] {  }, new byte[] {  });

    String secondaryKey = StringCipher.decode(new byte[] {  }, new byte[] {  });

    String tertiaryKey = StringCipher.decode(new byte[] {  }, new byte[] {  });

    /** Maximum integer value as text. */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);

    /**
     * Each nested interface initializes separately, running its decode calls only when one of its
     * own fields is first read.
     */
    interface ConfigNames {
        String firstName = StringCipher.decode(new byte[] {  }, new byte[] {  });

        String secondName = StringCipher.decode(new byte[] {  }, new byte[] {  });

        String thirdName = StringCipher.decode(new byte[] {  }, new byte[] {  });
    }

    interface ErrorMessages {
        String firstMessage = StringCipher.decode(new byte[] {  }, new byte[] {  });

        String secondMessage = StringCipher.decode(new byte[] {  }, new byte[] {  });
    }

    interface PrefKeys {
        String firstPref = StringCipher.decode(new byte[] {  }, new byte[] {  });

        String secondPref = StringCipher.decode(new byte[] {  }, new byte[] {  });

        String thirdPref = StringCipher.decode(new byte[] {  }, new byte[] {  });

        String fourthPref = StringCipher.decode(new byte[] {  }, new byte[] {  });
    }

    interface LogTags {
        String firstTag = StringCipher.decode(new byte[] {  }, new byte[] {  });

        String secondTag = StringCipher.decode(new byte[] {  }, new byte[] {  });
    }
}
