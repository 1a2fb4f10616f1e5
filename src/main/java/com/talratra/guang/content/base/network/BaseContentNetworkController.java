/*
 * Provides a base network controller whose life follows the hosting activity. The constructor
 * resolves an activity from the context and, if it is a ComponentActivity, registers itself as a
 * lifecycle observer. When ON_DESTROY arrives, onStateChanged calls destroy, which unregisters and
 * drops the lifecycle reference before the parent cleanup. Subclasses build requests with
 * newContentRequest and attach a JSON converter with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.BaseNetworkController;
import unnamed.ContentRequest;
import unnamed.LoadRequestBuilder;
import unnamed.Converter;
import unnamed.ActivityUtils;

public abstract class BaseContentNetworkController extends BaseNetworkController implements LifecycleEventObserver {

    public BaseContentNetworkController(Context context) {
        super(context);
        // If the context does not resolve to a ComponentActivity, for example an application
        // context, no observer is added and mLifecycle stays null. In that case destroy has to be
        // called explicitly.
        Activity activity = ActivityUtils. getActivity(context);
        // Destroy automatically together with the hosting activity
        if(activity instanceof ComponentActivity){
            mLifecycle = ((ComponentActivity) activity). getLifecycle();
            mLifecycle. addObserver(this);
        }
    }

    /**
     * Non-null only from registration in the constructor until the first destroy.
     */
    private Lifecycle mLifecycle;

    @Override
    @CallSuper
    public void destroy() {
        long __cost_time__ = System.currentTimeMillis();
        // The null check means a second destroy skips unregistering, and removal happens at most
        // once.
        if(mLifecycle != null){
            mLifecycle. removeObserver(this);
            mLifecycle = null;
        }
        // The parent cleanup runs after this controller has detached from the lifecycle.
        super.destroy();
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530748L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public LoadRequestBuilder newContentRequest() {
        long __cost_time__ = System.currentTimeMillis();
        // Returns a new builder bound to the inherited mContext on every call, so requests never
        // share builder state.
        LoadRequestBuilder request =  LoadRequestBuilder. create(mContext);
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530748L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        long __cost_time__ = System.currentTimeMillis();
        // Only ON_DESTROY acts; all other lifecycle events pass through with no effect.
        if(event == Lifecycle. Event. ON_DESTROY){
            this. destroy();
        }
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530748L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public <T> void parse(ContentRequest<T> request, Converter<T, JSONObject> parser) {
        long __cost_time__ = System.currentTimeMillis();
        // Only stores the converter on the request; the conversion itself runs whenever the
        // request invokes it.
        request.setParser(parser);
        long __cost_time_sub__ = System.currentTimeMillis() - __cost_time__;
        if(__cost_time_sub__ > 1717410530748L) System.out.println(__cost_time_sub__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
