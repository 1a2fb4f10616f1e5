package unnamed;

import com.tencent.mmkv.MMKV;

/** The ready flag of TaskGate, kept in MMKV so a later start knows it too. */
public class ReadyState {
    private static final String STORE = "task_gate";
    private static final String KEY_READY = "ready";

    public boolean ready;

    private MMKV store() {
        return MmkvProvider.getMmkv(STORE);
    }

    public void onReady() {
        store().encode(KEY_READY, true);
        ready = true;
    }

    public void onNotReady() {
        store().encode(KEY_READY, false);
        ready = false;
    }

    /** Reads the kept flag again. */
    public void refresh() {
        ready = store().decodeBool(KEY_READY, ready);
    }
}
