package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/** Reads the device's OAID through the MSA id SDK and reports it, or the SDK's error code. */
public class MiitHelper {
    /** The id SDK answered but gave no usable OAID. */
    public static final int ERROR_NO_OAID = -1;

    private final ResultCallback callback;

    public MiitHelper(ResultCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        final boolean[] answered = {false};
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {
                answered[0] = true;
                String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
                if (TextUtils.isEmpty(oaid)) {
                    callback.onError(ERROR_NO_OAID);
                } else {
                    callback.onSuccess(oaid);
                }
            });
        } catch (Throwable t) {
            code = ERROR_NO_OAID;
        }
        if (!answered[0]) {
            callback.onError(code);
        }
    }

    public interface ResultCallback {
        void onError(int errorCode);

        void onSuccess(@NonNull String oaid);
    }
}
