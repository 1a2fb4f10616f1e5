package unnamed;

import android.content.Context;

public class AdRequestManager2 {
    public AdRequestManager2(Context context, Label label, ConfigState config, CallbackListener listener) {
    }

    public AdRequestManager2(Context context, Label label, ConfigState config) {
        this(context, label, config, null);
    }

    public AdRequestManager2(Context context, Label label) {
        this(context, label, new ConfigState(), null);
    }

    public static class AdLoadHandler {
        public AdLoadHandler(AdRequestManager2 manager) {
        }
    }

    public static class AdRequestChecker {
        public AdRequestChecker(AdRequestManager2 manager) {
        }
    }
}
