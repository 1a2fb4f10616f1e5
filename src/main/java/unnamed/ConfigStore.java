/*
 * Stores a single on/off setting as a boolean in the application's account-scoped SharedPrefs. A
 * shared instance is handed out through Holder, and reads and writes both use the same decoded
 * key.
 */
package unnamed;

public class ConfigStore implements SettingSwitch {

    public static ConfigStore getInstance() {
        return Holder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        // An unset key reads as false, so the setting starts off until setEnabled stores true.
        SharedPrefs prefs = SharedPrefs.openAccount(AppUtils3.getApplication());
        return prefs.getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enable) {
        SharedPrefs prefs = SharedPrefs.openAccount(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), enable);
        // Returns what commit2 reports, so the caller learns whether the write was stored.
        return prefs.commit2();
    }

    public static class Holder {
        private static final ConfigStore instance = new ConfigStore();

        private Holder() {}

        public static ConfigStore getInstance() {
            return instance;
        }
    }
}
