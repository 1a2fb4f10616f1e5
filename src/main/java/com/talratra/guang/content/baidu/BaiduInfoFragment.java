/*
 * Shows a content feed from CpuAdController inside a plain FrameLayout and passes its state on to
 * an outer listener. A host hands in a ViewConfig through loadInfo. Once the view exists,
 * nativeLoadInfo takes the ContentConfig from the fragment arguments or fetches it over the
 * network, and loadInfoView builds the controller and attaches its view. Loading and error states
 * go from the controller into this fragment as a StateListener and on to mPluginViewState.
 * Lifecycle, back-key and data-request calls are passed down to the controller.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.Analytics;
import unnamed.CpuAdController;
import unnamed.CpuAdLoader;
import unnamed.CpuAdRequestBuilder;
import unnamed.LoadErrorListener;
import unnamed.LoadingListener;
import unnamed.StateListener;
import unnamed.StringDecoder;
import unnamed.ViewConfig;

/**
 * Acts as its own StateListener so the controller's state reports can be relayed, and as
 * CpuAdLoader so a host can trigger requests and reach the CpuAdView.
 */
public final class BaiduInfoFragment extends Fragment implements LoadingListener, StateListener, CpuAdLoader {
    /**
     * Created on the first loadInfoView call and kept from then on; it is null before that, which
     * each forwarding method checks.
     */
    private CpuAdController mAdLayout;
    /**
     * Channel given to the request builder; it comes from the arguments, or else from the config's
     * channel id while still empty.
     */
    private String mChannel;
    /**
     * Latest config passed to loadInfoView, attached to the analytics event that requestData
     * sends.
     */
    private ContentConfig mConfig;
    /**
     * Root FrameLayout made in onCreateView; while it is null, loadInfo only records its argument.
     */
    private ViewGroup mContentView;
    /**
     * Kept by loadInfo so onCreateView can start loading when the ViewConfig arrived before the
     * view existed.
     */
    private ViewConfig mParams;
    /**
     * Outer receiver of loading and error states, set through setLoading; while it is null those
     * states are dropped.
     */
    private StateListener mPluginViewState;

    /**
     * Builds the controller on first use only. Each call, including later ones, still calls
     * createView and adds the result to mContentView as another child.
     */
    private void loadInfoView(ViewConfig viewConfig, ContentConfig config) {
        long d0 = System.currentTimeMillis();
        this.mConfig = config;
        if (this.mAdLayout == null) {
            // A channel from the arguments wins. Only a null or empty one falls back to the
            // config's channel id, and a null config leaves it null.
            if (TextUtils.isEmpty(mChannel)) {
                this.mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            // The builder captures the ViewConfig, config and channel of this first call. Later
            // calls with another config update mConfig only, not the controller.
            this.mAdLayout = new CpuAdController(new CpuAdRequestBuilder(viewConfig, config, this.mChannel));
        }
        View content = this.mAdLayout.createView(this.mContentView.getContext());
        // Registers this fragment as the controller's state sink, so its reports pass through
        // changeLoading and changeError.
        LoadingListener loadingListener = this.mAdLayout;
        if (loadingListener == null) {
            this.changeLoading(4);
        } else {
            loadingListener.setLoading(this);
        }
        // Both sizes are -1, ViewGroup.LayoutParams.MATCH_PARENT, so the content fills the frame.
        this.mContentView.addView(content, -1, -1);
        long d2 = System.currentTimeMillis();
        if (d2 - d0 > 1717410530771L) {
            System.out.println((d2 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Needs mContentView to be set, because both paths end in loadInfoView, which takes its
     * Context and adds to it.
     */
    private void nativeLoadInfo(@NonNull ViewConfig params) {
        long d0 = System.currentTimeMillis();
        // Arguments may hold a ready config and a channel. A channel read here replaces any
        // earlier mChannel, with null if the key is absent.
        Bundle arguments = this.getArguments();
        ContentConfig config = null;
        if (arguments != null) {
            config = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[0], new byte[0]));
            this.mChannel = arguments.getString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Without a config in the arguments, one is requested by the ViewConfig key, and the view
        // is built in the success callback instead of here.
        if (config == null) {
            new ContentNetworkController(this.mContentView.getContext()).getContentConfig(params.getKey())
                    .setSuccessListener(new Response.Listener<ContentConfig>() {
                        @Override
                        public void onResponse(ContentConfig loadedConfig) {
                            long d0 = System.currentTimeMillis();
                            BaiduInfoFragment.this.loadInfoView(params, loadedConfig);
                            long d1 = System.currentTimeMillis();
                            if (d1 - d0 > 1717410530771L) {
                                System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                    })
                    .setErrorListener(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long d0 = System.currentTimeMillis();
                            // A failed fetch reports error state 0 to the outer listener, then
                            // passes the error message, which may be null, to the renderer if the
                            // ViewConfig has one.
                            BaiduInfoFragment.this.changeError(0);
                            LoadErrorListener renderer = params.getRenderer();
                            if (renderer != null) {
                                renderer.onLoadedError(error.getMessage());
                            }
                            long d1 = System.currentTimeMillis();
                            if (d1 - d0 > 1717410530771L) {
                                System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                        }
                    })
                    .requestData();
        } else {
            // A config from the arguments skips the network request and builds the view at once.
            this.loadInfoView(params, config);
        }
        long d3 = System.currentTimeMillis();
        if (d3 - d0 > 1717410530771L) {
            System.out.println((d3 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override // unnamed.StateListener
    public void changeError(int state) {
        long d0 = System.currentTimeMillis();
        // States are relayed as they are; with no outer listener they are not queued, so a
        // listener set later never sees earlier errors.
        StateListener pluginViewState = this.mPluginViewState;
        if (pluginViewState == null) {
            long d1 = System.currentTimeMillis();
            if (d1 - d0 > 1717410530771L) {
                System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        pluginViewState.changeError(state);
        long d2 = System.currentTimeMillis();
        if (d2 - d0 > 1717410530771L) {
            System.out.println((d2 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override // unnamed.StateListener
    public void changeLoading(int state) {
        long d0 = System.currentTimeMillis();
        // Same rule as changeError, applied to loading states.
        StateListener pluginViewState = this.mPluginViewState;
        if (pluginViewState == null) {
            long d1 = System.currentTimeMillis();
            if (d1 - d0 > 1717410530771L) {
                System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        pluginViewState.changeLoading(state);
        long d2 = System.currentTimeMillis();
        if (d2 - d0 > 1717410530771L) {
            System.out.println((d2 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public CpuAdView getContentView() {
        long d0 = System.currentTimeMillis();
        // Null until loadInfoView has created the controller.
        CpuAdController layout = this.mAdLayout;
        CpuAdView view = layout == null ? null : layout.getCpuAdView();
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    public void loadInfo(ViewConfig viewConfig) {
        long d0 = System.currentTimeMillis();
        // The ViewConfig is stored even when loading cannot start yet. A null argument is stored
        // too, and then onCreateView loads nothing.
        this.mParams = viewConfig;
        if (this.mContentView == null || viewConfig == null) {
            long d1 = System.currentTimeMillis();
            if (d1 - d0 > 1717410530771L) {
                System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        this.nativeLoadInfo(viewConfig);
        long d2 = System.currentTimeMillis();
        if (d2 - d0 > 1717410530771L) {
            System.out.println((d2 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long d0 = System.currentTimeMillis();
        // A new FrameLayout is made each time the view is created, and a stored ViewConfig starts
        // loading into it right away.
        this.mContentView = new FrameLayout(inflater.getContext());
        ViewConfig params = this.mParams;
        if (params != null) {
            this.nativeLoadInfo(params);
        }

        ViewGroup contentView = this.mContentView;
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        long d0 = System.currentTimeMillis();
        // The controller is destroyed before the fragment's own teardown; the field keeps its
        // reference afterwards.
        CpuAdController layout = this.mAdLayout;
        if (layout != null) {
            layout.destroy();
        }

        super.onDestroy();
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Not a Fragment callback, so a host has to call it. It returns false without a controller,
     * otherwise whatever onKeyBackDown reports.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long d0 = System.currentTimeMillis();
        boolean handled = this.mAdLayout != null && this.mAdLayout.onKeyBackDown(keyCode, event);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return handled;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long d0 = System.currentTimeMillis();
        // The controller pauses after the fragment's default pause, and the pause is then recorded
        // by FragmentTrackHelper.
        super.onPause();
        CpuAdController layout = this.mAdLayout;
        if (layout != null) {
            layout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long d0 = System.currentTimeMillis();
        // Same order as onPause: the fragment resumes first, then the controller, then the resume
        // is tracked.
        super.onResume();
        CpuAdController layout = this.mAdLayout;
        if (layout != null) {
            layout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override // unnamed.CpuAdLoader
    public void requestData() {
        long d0 = System.currentTimeMillis();
        // Before the controller exists this does nothing and sends no event; otherwise it asks the
        // controller for data and logs an event carrying mConfig.
        CpuAdController layout = this.mAdLayout;
        if (layout != null) {
            layout.requestData2();
            Analytics.newEvent(StringDecoder.decode(new byte[0], new byte[0])).withContent(this.mConfig).send();
        }

        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override // unnamed.LoadingListener
    public void setLoading(StateListener listener) {
        long d0 = System.currentTimeMillis();
        // Re-registering this fragment with the controller makes states reach the new listener
        // whether setLoading runs before or after loadInfoView.
        this.mPluginViewState = listener;
        LoadingListener loadingListener = this.mAdLayout;
        if (loadingListener != null) {
            loadingListener.setLoading(this);
        }

        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        long d0 = System.currentTimeMillis();
        // The hidden flag goes to FragmentTrackHelper after the default handling.
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        long d0 = System.currentTimeMillis();
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        long d0 = System.currentTimeMillis();
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
        long d1 = System.currentTimeMillis();
        if (d1 - d0 > 1717410530771L) {
            System.out.println((d1 - d0 - (d0 - d0)) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
