/*
 * Shows a content screen chosen by a configuration fetched from the network. parseData reads a
 * title, a content id and a session id from the launching intent. reset then sets the action bar
 * title and, when a content id is present, starts loadDataFromNetwork, which shows the loading
 * view and requests a ContentConfig. On success, showContent picks a fragment by config type and
 * platform and places it in the content container. A null config or a request error shows the
 * error view, whose refresh button retries the request. The placed fragment later drives the
 * loading and error views through this activity's changeLoading and changeError.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.ContentLoaderFactory;
import unnamed.LoadingListener;
import unnamed.Logger2;
import unnamed.ModuleRegistry;
import unnamed.StateListener;
import unnamed.StringDecoder;
import unnamed.ViewConfig;
import unnamed.ViewUtils;

public class ContentActivity extends BaseActivity implements StateListener {



    private CommonActionBar mActionBar;

    private View mLayoutLoading;

    private CommonErrorView mLayoutError;

    /**
     * Overwritten by each parseData call and null when the extra is absent. reset only applies it
     * when it is non-empty.
     */
    private String mTitle;

    /**
     * When null or empty, reset starts no request. The retry button still calls
     * loadDataFromNetwork with whatever value is held.
     */
    private String mContentId;

    /**
     * Given to the controller on each request and copied onto the loaded config, so the fragment
     * receives the same session that made the request.
     */
    private String mSessionId;

    /**
     * Order matters: initData fills the fields before the layout is set, and initView must bind
     * the views before initSetup. initSetup ends in reset, which reads mTitle and mContentId and
     * uses mActionBar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initData(){
        long startTime = System.currentTimeMillis();
        parseData(getIntent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initView(){
        long startTime = System.currentTimeMillis();
        // initSetup and reset use mActionBar and mLayoutError without null checks, so both ids
        // must exist in content_sdk_activity_content.
        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);

        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);

        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initSetup(){
        long startTime = System.currentTimeMillis();
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525410L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A retry uses the content and session ids from the latest parseData and builds a new
        // request on each tap.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525410L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by first launch and onNewIntent. The title is only set when non-empty, so a new
     * intent without a title keeps the previous title shown.
     */
    private void reset(){
        long startTime = System.currentTimeMillis();
        //更新标题
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        //加载数据
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null intent leaves all three fields as they were. Otherwise each field is replaced, and it
     * becomes null when its extra is missing.
     */
    private void parseData(Intent intent) {
        long startTime = System.currentTimeMillis();
        if (intent == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525411L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When an existing instance receives a new intent, the new extras replace the old ones and
     * reset starts a fresh load. The current fragment stays until showContent replaces it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        long startTime = System.currentTimeMillis();
        super.onNewIntent(intent);
        parseData(intent);
        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error view is hidden and the loading view shown before the request, so a retry from the
     * error screen shows progress at once. Each call makes its own controller.
     */
    private void loadDataFromNetwork(){
        long startTime = System.currentTimeMillis();
        ViewUtils.hide(mLayoutError);

        ViewUtils.show(mLayoutLoading);

        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        // The response is cast to ContentConfig, so the controller's success value must be that
        // type or null.
        controller.getContentConfig(mContentId)
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        long startTime = System.currentTimeMillis();
                        onConfigLoaded((ContentConfig) o);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525411L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onConfigLoaded(ContentConfig response) {
                        long startTime = System.currentTimeMillis();
                        // A null config is treated like a failed request: loading is swapped for
                        // the error view so the user can retry.
                        if (response == null) {
                            ViewUtils.hide(mLayoutLoading);
                            ViewUtils.show(mLayoutError);
                            long elapsedOnNull = System.currentTimeMillis() - startTime;
                            if (elapsedOnNull > 1717410525411L) {
                                System.out.println(elapsedOnNull + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // The session is stamped onto the config before it reaches showContent
                        // and, through it, the fragment's arguments.
                        response.setSessionId(mSessionId);
                        showContent(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525411L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // Same view change as the null-config case. The error is also logged.
                        ViewUtils.hide(mLayoutLoading);

                        ViewUtils.show(mLayoutError);

                        Logger2.logThrowable(error);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717410525411L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).requestData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles null itself as well, so it can be called without checking the config first.
     */
    private void showContent(ContentConfig mContentConfig){
        long startTime = System.currentTimeMillis();
        if (mContentConfig == null) {
            ViewUtils.hide(mLayoutLoading);

            ViewUtils.show(mLayoutError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525411L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String type = mContentConfig.type;
        String platform = mContentConfig.platform;
        String posId = mContentConfig.contentPosId;
        // Type is checked first, then platform. For example, INFO with BAIDU places
        // ContentBaiduInfoFragment, while HOT_SEARCH with another platform only logs the type and
        // places no fragment.
        if (ContentConfigType.INFO.getType().equals(type)) {//信息流
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                //百青藤信息流
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                // The whole config goes into the arguments as a Serializable, so ContentConfig
                // must stay serializable.
                bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mContentConfig);
                fragment.setArguments(bundle);
                // Registered before the transaction, so the fragment can report loading and error
                // changes back to this activity as soon as it starts.
                fragment.setLoading(this);

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replace run even if the response arrives after
                // the activity has saved its state. In that case the change may not survive a
                // restore.
                transaction.commitAllowingStateLoss();
            }  else {
                //not supported type and platform
                Logger2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }

        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                //百青藤热搜
                ViewConfig viewConfig = ViewConfig.builder(posId).build();
                // ModuleRegistry supplies the ContentLoaderFactory, which builds a loader from the
                // position-id ViewConfig and the config and then creates the fragment that is
                // placed.
                Fragment content = ModuleRegistry.getModule(ContentLoaderFactory.class).createLoader(this, viewConfig, mContentConfig).createFragment(String.valueOf(1090));

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, content);
                transaction.commitAllowingStateLoss();

                // Only a fragment that is a LoadingListener can later hide the loading view. Any
                // other fragment would leave it showing, so it is hidden here right away.
                if (content instanceof LoadingListener){
                    ((LoadingListener)content).setLoading(this);
                }else {
                    ViewUtils.hide(mLayoutLoading);
                }
            } else {
                //not supported type and platform
                Logger2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            //not supported type and platform
            Logger2.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A value of 0, which matches View.VISIBLE, shows the loading view, and any other value hides
     * it. The error view is always hidden first, so the two never show together from this call.
     */
    @Override
    public void changeLoading(int visible) {
        long startTime = System.currentTimeMillis();
        // 隐藏错误
        ViewUtils.hide(mLayoutError);

        // 加载状态变化
        if (visible == 0) {
            ViewUtils.show(mLayoutLoading);
        } else {
            ViewUtils.hide(mLayoutLoading);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of changeLoading: loading is always hidden, and 0 shows the error view while any
     * other value hides it.
     */
    @Override
    public void changeError(int visible) {
        long startTime = System.currentTimeMillis();
        // 隐藏加载状态
        ViewUtils.hide(mLayoutLoading);

        // 错误状态变化
        if (visible == 0) {
            ViewUtils.show(mLayoutError);
        } else {
            ViewUtils.hide(mLayoutError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        super.finish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525411L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
