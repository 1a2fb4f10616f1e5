/*
 * Holds a list of host package names, saved as one delimited string in a preference store, and
 * finds the first one installed on the device. getInstance lazily creates one shared object whose
 * constructor reads and splits the stored string. saveHosts swaps in a new list and rewrites
 * storage only when the contents differ. findAvailableHost walks the current list in order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class HostConfig {
    private PrefsStore storage;
    private List<String> hosts;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    private volatile static HostConfig instance;

    public static HostConfig getInstance() {
        if (instance == null) {
            synchronized (HostConfig.class) {
                if (instance == null) {
                    instance = new HostConfig();
                }
            }
        }
        return instance;
    }

    public HostConfig() {
        storage = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(s)) {
            // With nothing stored, hosts stays null, which saveHosts and findAvailableHost treat
            // as an empty list.
            hosts = Arrays.asList(s.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    // Returns true when the list differs from the stored one and was written back.
    public boolean saveHosts(List<String> hosts) {
        int oldSize = this.hosts != null ? this.hosts.size() : 0;
        int newSize = hosts != null ? hosts.size() : 0;
        boolean unchanged = oldSize == newSize;
        // Equal sizes plus every old host found in the new list counts as unchanged, and so do two
        // null or empty lists; duplicates can hide a change, e.g. old [a, a] and new [a, b] pass.
        if (unchanged && oldSize > 0) {
            for (String host1 : this.hosts) {
                boolean b = false;
                for (String host2 : hosts) {
                    if (host2.equals(host1)) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    unchanged = false;
                    break;
                }
            }
        }
        this.hosts = hosts;
        if (!unchanged) {
            StringBuffer sb = new StringBuffer();
            if (hosts != null) {
                for (String host : hosts) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    sb.append(host);
                }
            }
            storage.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        return !unchanged;
    }

    public String findAvailableHost() {
        if (hosts != null && hosts.size() > 0) {
            for (String host : hosts) {
                if (AppUtils2.isPackageInstalled(SdkBootstrap.getApplication(), host)) {
                    return host;
                }
            }
            return null;
        } else {
            return null;
        }
    }
}
