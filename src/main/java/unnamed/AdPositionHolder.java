/*
 * Holds one PositionConfigBean for an ad position: setConfig only stores the reference, and
 * getConfig marks a stored config as coming from the preset cache before returning it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionHolder {

    public boolean hasPreset;
    private PositionConfigBean config;

    @Nullable
    public PositionConfigBean getConfig() {
        final long l_time_ = System.currentTimeMillis();
        // With no config set this returns null and nothing is marked; otherwise the flag is set
        // again on every read.
        if (config != null) {
            config.setUsePresetCache(true);
        }
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410524789L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    public void setConfig(final PositionConfigBean data) {
        final long l_time_ = System.currentTimeMillis();
        this.config = data;
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410524789L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
