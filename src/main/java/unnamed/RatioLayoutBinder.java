/*
 * Image renderer for a RatioLayout container that gives the inherited ratio to the layout before
 * the superclass handles the data.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutBinder extends AdImageRenderer {

    public RatioLayoutBinder(RatioLayout view) {
        super(view);
    }

    @Override public void onDataSet(AbstractAdView<?> request) {
        long startTime = System.currentTimeMillis();
        try {
            // A zero or negative ratio leaves the layout's current ratio as it is. The ratio is
            // set before super.onDataSet runs.
            if (ratio > 0 && container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(ratio);
            }
            super.onDataSet(request);
        }finally {
            final long thatIsJustTooMuch_In1000 = 1717410525078L;
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > thatIsJustTooMuch_In1000) {
                System.out.println(timeSpent + NativeTool0.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
