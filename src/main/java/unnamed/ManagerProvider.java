/*
 * Returns the DebugModelManager that getInstance gives for a context after calling clearModels on
 * it. The value returned is the result of clearModels, not the getInstance result itself.
 */
package unnamed;

import android.content.Context;

public class ManagerProvider {
    public static DebugModelManager getManager(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // clearModels runs on every call, so this is not a side-effect-free lookup; call it only
        // where that step is wanted.
        DebugModelManager clearModels = DebugModelManager.getInstance(context).clearModels();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410526399L) {
            System.out.println(String.valueOf(currentTimeMillis2) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return clearModels;
    }
}
