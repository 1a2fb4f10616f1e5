/*
 * Takes a back-press switch and a list of touch areas to disable.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * 接收网页上报的返回键处理开关与触摸区域
 */
public interface TouchAreaReceiver {
    void enableOnBackPressed(boolean enable);

    void setDisableTouchAreas(List<DisableTouchAreaBean> list);
}
