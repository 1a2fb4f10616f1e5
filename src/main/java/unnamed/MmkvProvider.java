package unnamed;

import com.tencent.mmkv.MMKV;

/** Static access to the named MMKV stores of MmkvManager. */
public final class MmkvProvider {
    private MmkvProvider() {
    }

    public static MMKV getMmkv(String name) {
        return MmkvManager.getInstance().getMmkv(name);
    }
}
