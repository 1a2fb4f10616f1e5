/*
 * Bidding ad source built on AbstractBiddingAdSource. getBidRequestId asks the TTAdSdk ad manager
 * for a bidding token for this slot. onBidReady logs a message and then resumes loading through
 * continueLoad. Attaching an activity does nothing beyond the shared timing check, and each method
 * prints only when its elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PangleLoader extends AbstractBiddingAdSource {
    public PangleLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 eventListener2, ConfigState configState, String adResponseId) {
        super(context, adBase, positionItem, eventListener2, configState, adResponseId);
    }

    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        printLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // continueLoad is inherited from the base class; calling it here is what moves the load
        // forward once the bid is ready.
        continueLoad();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525330L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        // buildAdSlot comes from the base class. The token is returned to the caller exactly as
        // the SDK produces it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),
                true , 2);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525330L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410525330L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
