/* Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid.core; not served, and it needs the phone
   maker's id service). No id service exists here: InitSdk tells the listener the device is not supported, with a
   supplier whose OAID is "", and returns the "device not supported" code. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {
    /** InitSdk result: the device offers no id service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static final IdSupplier NO_IDS = () -> "";

    public static int InitSdk(Context context, boolean isLogEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, NO_IDS);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
