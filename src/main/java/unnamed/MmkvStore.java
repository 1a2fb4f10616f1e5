/*
 * Static helper that returns the MMKV instance MmkvManager's shared instance holds for the given
 * store name.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    public static MMKV openStore(String storeName) {
        long start = System.currentTimeMillis();
        MMKV result = MmkvManager.getInstance().getMmkv(storeName);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525021L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
