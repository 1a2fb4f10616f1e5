/*
 * Wraps one named SharedPreferences file with typed getters and setters. The constructor opens the
 * file once and every method uses that instance; each setter opens its own editor and commits
 * synchronously, so each call is one blocking disk write. Getters return 0, 0.0f, false or an
 * empty string for a missing key, so contains is the way to tell a stored zero from an absent key.
 * Every method times its body and prints only past a fixed millisecond threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences prefs;
  /**
   * MODE_PRIVATE restricts the file to this app; stores built with the same name read and write
   * the same underlying file.
   */
  public PrefsStore(Context context, String name) {

        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    public void setInt(String key, int value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
                 editor.putInt(key, value);
                     // commit blocks until the write finishes, and its success flag is not passed
                     // back to the caller of this setter.
                     editor.commit();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
    }
     public void setLong(String key, long value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key , value);
             editor.commit();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();

        // A missing key gives 0, so getInt on a fresh store returns 0 just as after setInt(key,
        // 0); a key holding a non-int value throws ClassCastException.
        int result = prefs.getInt(key, 0);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }
    public boolean getBoolean(String key) {
        long startTime = System.currentTimeMillis();

        // A missing key reads as false; use getBooleanOr for a different default.
        boolean result = prefs.getBoolean(key, false);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }
    public long getLong(String key) {
        long startTime = System.currentTimeMillis();

        // The int literal widens to 0L; a value stored under this key by setInt still throws
        // ClassCastException instead of being widened.
        long result = prefs.getLong(key, 0);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }
    public boolean removeKey(String key) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
               // Unlike the setters, this returns commit's result, true when the write succeeded;
               // removing a key that is not present still performs a commit.
               boolean result = editor.commit();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }
    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();

        // A missing key reads as 0.0f; stored ints are not converted and throw ClassCastException.
        float result = prefs.getFloat(key, 0.0f);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }
    public void setString(String key, String value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        // Per SharedPreferences, a null value removes the key, after which getString returns the
        // empty default.
        editor.putString(key, value);
              editor.commit();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
    }
    public void setFloat(String key, float value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key , value);
                  editor.commit();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        long startTime = System.currentTimeMillis();

        // The caller picks the fallback, so getBooleanOr(key, true) on a missing key returns true
        // where getBoolean returns false.
        boolean result = prefs.getBoolean(key, defaultValue);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }
    public void setBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key , value);
                    editor.commit();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long startTime = System.currentTimeMillis();

        // True even when the stored value equals a getter default, such as 0 or false.
        boolean result = prefs.contains(key);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();

        // A missing key yields an empty string rather than null, so only contains tells an absent
        // key from a stored empty string.
        String result = prefs.getString(key, "");

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525497L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return result;
    }
}
