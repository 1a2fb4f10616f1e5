/*
 * Static checks that gate tracking: whether the feature is on, whether the current process may
 * track, and which preset keys apply. The feature check prefers a switch from the component
 * configuration and falls back to matching the install channel against fixed values. The process
 * check refuses any process whose name is in its list.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tracking Switch
 * 
 */
public class TrackingSwitch {
    
    /**
     * Whether the tracking feature should be enabled for this build.
     */
    public static boolean isFeatureEnabled() {
        // A value from the component configuration takes precedence
        Boolean remoteConfig = ComponentManager.holder.getInstance().getConfigProvider().getTrackingSwitch();
        // A null switch means nothing is configured, so the channel match decides. A non-null
        // value wins even when it is false.
        if (remoteConfig != null) {
            return remoteConfig.booleanValue();
        }

        // Otherwise only certain channels are enabled
        String channel = ApkChannel.getChannel(AppUtils3.getApplication());
        
        // Each test calls equals on the decoded constant, so a null channel fails every check and
        // the method returns false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;

        return false;
    }
    
    /**
     * Whether the current process is allowed to perform tracking operations.
     */
    public static boolean isAllowedProcess() {
        String p = AppConstants6.stringConstant42;
        
        List<String> allowedProcesses = Arrays.asList(new String[]{});

        // Despite the variable name, a process whose name matches an entry is refused. Every other
        // process is allowed.
        for (String allowed : allowedProcesses) {
            if (p.equals(allowed)) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + p + 
                             StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + p + 
                     StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }
    
    /**
     * Builds a new mutable list of four decoded keys on each call, so a caller can change it
     * without affecting later calls.
     */
    public static List<String> getPresetKeys() {
        List<String> presets = new ArrayList<>();
        
        presets.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        presets.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        presets.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        presets.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return presets;
    }
}
