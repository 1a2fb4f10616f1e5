/*
 * Mutable holder of a string tag and a nullable enabled flag, where null means unset and
 * getEnabled reads it as false.
 */
package unnamed;

import android.text.TextUtils;

public class ConfigItem {
    public String tag;
    public Boolean enabled;

    public boolean getEnabled() {
        return enabled != null ? enabled : false;
    }

    public boolean hasEnabled() {
        return enabled != null;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A null or empty query never matches, even when the stored tag is also null, which
     * TextUtils.equals alone would accept.
     */
    public boolean matchesTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        return TextUtils.equals(this.tag, tag);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
