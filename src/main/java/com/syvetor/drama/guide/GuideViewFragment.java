/*
 * Fragment that hosts a guide overlay for the target view held in a DramaHolder and reports the
 * user's choice through a ResultCallback<Boolean>. Callers create it with newInstance, pass the
 * holder with setDramaHolderBUIDone and optional flags, then add it. onStart shows the guide once
 * and lays a LightAnimatorView over the target's screen position. A guide click, or a back press
 * when enabled, forwards a result and may remove the fragment, which marks the new-user guide as
 * shown and stops the animation.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaHolder;
import unnamed.ResultCallback;
import unnamed.SensorsEventTracker;
import unnamed.StringDecoder;

/**
 * guide view 容器
 *
 */
public class GuideViewFragment extends LayoutBaseFragment {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    //默认-true：点击遮罩即关闭
    private boolean enableDismissByClickTheMask = true;

    private GuideView guideView;

    //引导点击结果回调
    private ResultCallback<Boolean> clickLookMoreRunnable;

    private DramaHolder
            mDramaHolderBUIDone;

    private LightAnimatorView lightAnimatorView = null;

    private boolean enableLightAnimator = true;

    //默认-true：返回键关闭引导
    private boolean enableBackPressed = true;

    private boolean isShowing;

    /**
     * 获取指定View在屏幕上的坐标
     *
     * @param view 指定的View控件
     * @return 数组{ 左上角x, 左上角y }，View尚无尺寸时返回null
     */
    private int[] getTargetViewPosition(View view) {
        int[] position = new int[2];
        // Zero width or height means the view has not been laid out yet; returning null makes
        // addLightAnimatorView skip the highlight.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.getLocationOnScreen(position);
            return position;
        }
        return null;
    }

    public static GuideViewFragment newInstance(ResultCallback<Boolean> clickLookMoreRunnable) {
        GuideViewFragment fragment = new GuideViewFragment();
        fragment.clickLookMoreRunnable = clickLookMoreRunnable;
        return fragment;
    }

    public void setDramaHolderBUIDone(DramaHolder dramaHolder) {
        // Only the first non-null holder is kept. It must be set before onStart: showGuideView
        // returns early without it, and isShowing is already true, so the guide is never shown for
        // this instance.
        if (mDramaHolderBUIDone == null) {
            mDramaHolderBUIDone = dramaHolder;
        }
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);
        // With mask dismissal on, every click removes the guide. With it off, a false result
        // removes it and a true result keeps it open, though the callback still receives true.
        guideView.setClickCallback(b -> {
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(b);
            }
            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else {
                if (!b) {
                    removeMySelf();
                }
            }
        });
    }

    private void removeMySelf() {
        // The guide is marked as shown before removal. commitNowAllowingStateLoss removes the
        // fragment synchronously, even after state has been saved.
        UserUtil.INSTANCE.setNewUserGuideShown(true);
        stopLightAnimator();
        getParentFragmentManager().beginTransaction().remove(this)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // isShowing is never reset, so the guide is shown at most once per instance, not on every
        // return to the started state.
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }

    }

    private void showGuideView() {
        if (mDramaHolderBUIDone == null) {
            return;
        }
        guideView.setDramaHolder(mDramaHolderBUIDone);
        // The highlight is added only when a target view exists; the guide itself is shown either
        // way.
        if (enableLightAnimator && mDramaHolderBUIDone.targetView != null) {
            View view = mDramaHolderBUIDone.targetView;
            addLightAnimatorView(view, getTargetViewPosition(view));
            startLightAnimator();
        }
        guideView.show();
        SensorsEventTracker.trackState2();
    }

    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.startLightAnimation();
        }
    }

    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopLightAnimation();
        }
    }

    /**
     * 在目标View的屏幕位置上叠加高亮动画View
     */
    public void addLightAnimatorView(View targetView, int[] targetViewPosition) {
        if (targetViewPosition == null) {
            return;
        }
        if (lightAnimatorView == null) {
            // One LightAnimatorView is reused across calls instead of being created each time.
            lightAnimatorView = new LightAnimatorView(getContext());
        }
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, height);
        // For a 200x80 target at screen (40, 300), this yields a 200x80 view with left margin 40
        // and top margin 300.
        layoutParams.topMargin = targetViewPosition[1];
        layoutParams.leftMargin = targetViewPosition[0];

        ViewParent parent = lightAnimatorView.getParent();
        // The reused view is detached from any earlier parent first, since addView rejects a view
        // that already has one.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeViewInLayout(lightAnimatorView);
        }

        View view = getView();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(lightAnimatorView, layoutParams);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Every path returns true. When back handling is disabled, the guide stays and no callback
        // fires.
        if (!enableBackPressed) {
            return true;
        }
        if (clickLookMoreRunnable != null) {
            // A back press reports true, the same result as a positive guide click, before the
            // fragment removes itself.
            clickLookMoreRunnable.onResult(true);
        }
        removeMySelf();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation even when the fragment is destroyed without going through
        // removeMySelf.
        stopLightAnimator();
    }
}
