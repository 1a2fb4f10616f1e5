/*
 * Callbacks a host uses to drive a video list page: forwarded touches, pause and resume, page
 * changes, user labels, and switches for video display and answer states.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * 视频列表页对外的生命周期与状态接口
 */
public interface VideoLifecycleListener {
    void setUserLabel(String userAge, String userGender);

    void myDispatchTouchEvent(MotionEvent ev);

    void onPause();

    void onResume();

    void pageSelect(boolean isNext, boolean isLast, int pos);

    void resetVideoAnswer();

    void setVideoShow(boolean isShow);

    void videoCanAnswer(boolean isCanAnswer);

    void videoGuideAnswer(boolean isGuideAnswer);
}
