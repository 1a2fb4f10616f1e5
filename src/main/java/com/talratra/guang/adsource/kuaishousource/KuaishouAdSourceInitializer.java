/*
 * Registers an ad-source descriptor with AdPlatformManager at app start through AndroidX App
 * Startup. The descriptor names KsAdSdkAdapter as owner type and SecondaryAdLoaderFactory as
 * return type. create delegates to createResult, which builds the descriptor with newAdSourceInfo,
 * registers it and returns Boolean.TRUE as the initializer result.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdPlatformManager;
import unnamed.KsAdSdkAdapter;
import unnamed.MethodDescriptor;
import unnamed.SecondaryAdLoaderFactory;
import unnamed.StringDecoder;

public class KuaishouAdSourceInitializer implements Initializer {

    /**
     * Builds a new descriptor on each call; name and signature come from StringDecoder, and the
     * modifiers value is set exactly as written.
     */
    private MethodDescriptor newAdSourceInfo() {
        long d0 = System.currentTimeMillis();
        MethodDescriptor info = new MethodDescriptor();
        info.name = StringDecoder.decode(new byte[0], new byte[0]);
        info.ownerType = KsAdSdkAdapter.class;
        info.returnType = SecondaryAdLoaderFactory.class;
        info.modifiers = 30100;
        info.signature = StringDecoder.decode(new byte[0], new byte[0]);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410525440L) {
            System.out.println((d1 - d0) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return info;
    }

    @NonNull
    public Boolean createResult(@NonNull Context ctx) {
        long d0 = System.currentTimeMillis();
        AdPlatformManager.registerAdConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long d2 = System.currentTimeMillis();
        if (d2 - d0 > 1717410525440L) {
            System.out.println((d2 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    @NonNull
    public Object create(@NonNull Context ctx) {
        long d0 = System.currentTimeMillis();
        Boolean result = this.createResult(ctx);
        long d2 = System.currentTimeMillis();
        if (d2 - d0 > 1717410525440L) {
            System.out.println((d2 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long d0 = System.currentTimeMillis();
        // An empty list lets App Startup run this initializer without first running any other.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long d2 = System.currentTimeMillis();
        if (d2 - d0 > 1717410525440L) {
            System.out.println((d2 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return list;
    }
}
