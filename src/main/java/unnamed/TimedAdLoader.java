/*
 * Extends TtFeedAdLoader only to time bindActivity. It measures wall-clock time around the
 * inherited doBindActivity and prints the duration with a decoded suffix when it exceeds a fixed
 * threshold. The constructor forwards all six arguments unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TimedAdLoader extends TtFeedAdLoader {

    public TimedAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem piece, AdEventListener2 adEventListener,  ConfigState configState, String skipAdUnionIds) {
        super(context, adBase, piece, adEventListener,  configState,skipAdUnionIds);
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The binding work is done by the superclass's doBindActivity; this override only adds the
        // timing around it.
        doBindActivity(activity);
        logPerformanceIfNeeded(startTime, System.currentTimeMillis());
    }

    /**
     * Logs performance metrics if method execution exceeds threshold
     */
    private void logPerformanceIfNeeded(long startTime, long endTime) {
        long executionTime = endTime - startTime;
        if (executionTime > 1717410525330L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
