/*
 * Supplies content through BaiduContentProvider, either on request via createLoader or by handing
 * a provider and its channel list to the ViewConfig renderer in loadInfo. nativeInit prepares the
 * module for an Application. It registers an ActivityLifecycleTracker on the first call only, and
 * on each call it builds and loads an AdRequest2 and reports whether it is ready. codeName and
 * getCode return fixed identifiers for the module.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleTracker;
import unnamed.AdRequest2;
import unnamed.BaiduContentProvider;
import unnamed.BaseContentModule;
import unnamed.ContentFragmentProvider;
import unnamed.ContentLoadListener;
import unnamed.ContentLoaderFactory;
import unnamed.Settings2;
import unnamed.StringDecoder;
import unnamed.AdRequestFactory;
import unnamed.ViewConfig;

public final class BaiduModule extends BaseContentModule implements ContentLoaderFactory {
    public static final String moduleName;
    /**
     * True until the first nativeInit call on this instance, so the lifecycle tracker is
     * registered at most once per module object.
     */
    private boolean firstInit;

    static {
        moduleName = StringDecoder.decode(new byte[0], new byte[0]);
    }

    public BaiduModule() {
        this.firstInit = true;
    }

    @Override
    public String codeName() {
        long d0 = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[0], new byte[0]);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530773L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return name;
    }

    @Override
    public ContentFragmentProvider createLoader(Context context, ViewConfig viewConfig, ContentConfig config) {
        long d0 = System.currentTimeMillis();
        // A new provider is built on each call; none is cached.
        BaiduContentProvider provider = new BaiduContentProvider(context, viewConfig, config);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530773L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return provider;
    }

    @Override
    public int getCode() {
        long d0 = System.currentTimeMillis();
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530773L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns the constant 3001 on every call.
        return 3001;
    }

    @Override
    public void loadInfo(Context context, ViewConfig viewConfig, ContentConfig config) {
        long d0 = System.currentTimeMillis();
        // No callback reaches the caller when checkInit fails or the ViewConfig has no renderer.
        // config must be non-null, since its channelIds field is read directly.
        if (!this.checkInit()) {
            long d1 = System.currentTimeMillis();
            if (d1 - d0 > 1717410530773L) {
                System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        ContentLoadListener listener = viewConfig.getRenderer();
        if (listener == null) {
            long d2 = System.currentTimeMillis();
            if (d2 - d0 > 1717410530773L) {
                System.out.println((d2 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        List<String> channelIds = config.channelIds;
        // A missing channel list becomes a one-element list holding "1090"; an empty but non-null
        // list is passed on unchanged.
        if (channelIds == null) {
            channelIds = new ArrayList<>();
            channelIds.add(String.valueOf(1090));
        }

        BaiduContentProvider provider = new BaiduContentProvider(context, viewConfig, config);
        listener.onLoaded(provider, channelIds);
        long d3 = System.currentTimeMillis();
        if (d3 - d0 > 1717410530773L) {
            System.out.println((d3 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean nativeInit(Application application, Settings2 settings) {
        long d0 = System.currentTimeMillis();
        // Only the first call registers the tracker; later calls skip straight to the request.
        if (this.firstInit) {
            this.firstInit = false;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }

        // The request is rebuilt and loaded on every call, with priority 30000 and a placement
        // from StringDecoder. The return value is whatever isReady reports right after load
        // returns.
        AdRequest2 request = AdRequestFactory.create(StringDecoder.decode(new byte[0], new byte[0])).setPriority(30000).setPlacement(StringDecoder.decode(new byte[0], new byte[0]));
        request.load(application);
        boolean ready = request.isReady();
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530773L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ready;
    }
}
