/*
 * Placeholder strategy that reports itself active but refuses every load and every show, and whose
 * init2 does nothing.
 */
package unnamed;

import android.content.Context;

public class DefaultAdStrategy extends AdBase {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean canShow(int adType) {
        return false;
    }

    @Override
    public String getUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void init2(Context context, AdConfig4 adConfig4) {

    }

    @Override
    public boolean canLoad(int adType) {
        // Answers false for every ad type.
        return false;
    }
}
