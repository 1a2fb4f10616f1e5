/*
 * Turns a bid-priced ad loader into one that records an auction result and reports it.
 * setBidParams stores the bid identity, price and notice URLs, sets the ECPM from the price and
 * announces the load. The auction then calls onBidWin or onBidLoss. Only in bidding mode, these
 * flip status flags 4 and 8, remember the other loader, compute a price in cents and hand off to
 * the subclass hooks onWinNotify or onLoseNotify. logBidState is a separate path that marks bid
 * readiness and calls onBidReady. Win and loss prices both depend on values read from AdSettings2.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class CachedAdLoader extends AdLoader {
    /**
     * Bid request id, assigned only by setBidParams.
     */
    public String reqId;
    /**
     * 广告报价
     */
    public Double price;
    /**
     * The notice URLs are only checked for emptiness here: a non-empty one lets the matching win
     * or loss report go out.
     */
    public String winNoticeUrl;
    public String lossNoticeUrl;
    /**
     * 竞胜价格，单位：分
     */
    public int winPrice;
    /**
     * 竞败价格，单位：分
     */
    public int loseBid;
    /**
     * Set on a win to the loader passed to onBidWin. calcWinPrice prices against it and uses this
     * loader's own ECPM while it is null.
     */
    public AdLoader upperLoader;
    /**
     * Set on a loss to the winning loader, whose ECPM becomes loseBid.
     */
    public AdLoader lossLoader;
    public AdLoader sourceLoader;

    /**
     * 是否竞胜成功
     */
    @Deprecated
    public boolean winFlag;

    public CachedAdLoader(Context context,
                          AdBase adBase,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdEventListener2 l,
                          ConfigState st,
                          String tag) {
        super(context, adBase, configItem, l, st, tag);
    }

    /**
     * Both overrides answer true unconditionally, so every subclass counts as a bid loader whose
     * price comes from its bid.
     */
    @Override
    public boolean isBidLoader() {
        long st = System.currentTimeMillis();
        long downloadEndTime = System.currentTimeMillis();
        long downloadDuration = downloadEndTime - st;
        if(downloadDuration > 1717410524913L)
            System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return true;
    }

    @Override
    public boolean isPriceFromBid() {
        long st = System.currentTimeMillis();
        long downloadEndTime = System.currentTimeMillis();
        long downloadDuration = downloadEndTime - st;
        if(downloadDuration > 1717410524913L)
            System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return true;
    }

    /**
     * Records the bid response and completes the load. The price is also pushed as ECPM, so later
     * price comparisons and win/loss pricing use it.
     */
    public void setBidParams(String reqId, Double price, String winNoticeUrl, String lossNoticeUrl) {
        long st = System.currentTimeMillis();
        this.reqId = reqId;
        this.price = price;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        
        setBidEcpm(this.price);
        markLoaded();
        statisticsBean.setLoadEndTime(SystemClock.uptimeMillis());
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // Listeners are told last, after the ECPM, the loaded mark and the load-end time are
        // already recorded.
        notifyLoaded();
        long downloadEndTime = System.currentTimeMillis();
        long downloadDuration = downloadEndTime - st;
        if(downloadDuration > 1717410524913L)
            System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    /**
     * Separate from setBidParams: it neither sets a price nor notifies load listeners. It only
     * marks the bid ready and lets the subclass react.
     */
    public void logBidState() {
        long st = System.currentTimeMillis();
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        markBidReady();
        // 通知子类处理
        onBidReady();
        long downloadEndTime = System.currentTimeMillis();
        long downloadDuration = downloadEndTime - st;
        if(downloadDuration > 1717410524913L)
            System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    @Override
    public void onBidWin(AdLoader upLoader) {
        long st = System.currentTimeMillis();
        super.onBidWin(upLoader);
        // Outside bidding mode nothing beyond the superclass call happens. Status 4 is added and 8
        // removed here, the reverse of onBidLoss, so the later of the two calls decides which one
        // is set.
        if(isBiddingMode()) {
            this.winFlag = true;
            addStatus(4);
            removeStatus(8);
            
            // upperLoader must be assigned before calcWinPrice, which reads it.
            upperLoader = upLoader;
            this.winPrice = calcWinPrice();
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 通知子类处理竞胜
            this.onWinNotify();
            
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // The win report carries the flag true and winPrice in cents. It is sent only when
            // setBidParams gave a non-empty win notice URL.
            if(!TextUtils.isEmpty(winNoticeUrl))
                EventReporter3.reportFailure(statisticsBean, true, winPrice);
        }
        long downloadEndTime = System.currentTimeMillis();
        long downloadDuration = downloadEndTime - st;
        if(downloadDuration > 1717410524913L)
            System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    @Override
    public void onBidLoss(AdLoader winLoader) {
        long st = System.currentTimeMillis();
        super.onBidLoss(winLoader);
        // Mirror of onBidWin: status 8 is added and 4 removed. winLoader is dereferenced here, so
        // it must not be null in bidding mode.
        if(isBiddingMode()) {
            this.winFlag = false;
            addStatus(8);
            removeStatus(4);
            
            this.lossLoader = winLoader;
            // loseBid is the winner's ECPM converted by toCents, threshold included.
            this.loseBid = toCents(winLoader.getEcpm());
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lossLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseBid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseBid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 通知子类处理竞败
            onLoseNotify();
            
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseBid);
            // When keeping losers is disabled in AdSettings2, a loss also ends this loader's load
            // as a failure.
            if(!AdSettings2.getInstance().isKeepLoserEnabled()) {
                reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The loss report carries the flag false and loseBid. It is sent only when a non-empty
            // loss notice URL was given.
            if(!TextUtils.isEmpty(lossNoticeUrl))
                EventReporter3.reportFailure(statisticsBean, false, loseBid);
        }
        long downloadEndTime = System.currentTimeMillis();
        long downloadDuration = downloadEndTime - st;
        if(downloadDuration > 1717410524913L)
            System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    /**
     * 报价加上阈值后向下取整为整数，再换算为分
     */
    public int toCents(double price) {
        long st = System.currentTimeMillis();
        BigDecimal priceThreshold = AdSettings2.getInstance().getPriceThreshold();
        // Example: price 12.37 with threshold 0.5 gives 12.87, truncated to 12, returned as 1200.
        // The fraction is dropped before the multiply, so the result is a whole multiple of 100.
        // DOWN truncates toward zero, and intValue keeps only the low 32 bits of a very large
        // value.
        int cents = BigDecimal.valueOf(price)
                .add(priceThreshold).setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        long downloadEndTime = System.currentTimeMillis();
long downloadDuration = downloadEndTime - st;
if(downloadDuration > 1717410524913L)
System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return cents;
    }

    /**
     * Picks the price this loader pays after winning, in cents, never negative.
     */
    public int calcWinPrice() {
        long st = System.currentTimeMillis();
        BigDecimal minPrice = AdSettings2.getInstance().getMinPrice();
        // Math.random() is in [0,1), so this draws a whole number from 1 to 5, the cents taken off
        // the own bid.
        double minus = Math.floor(Math.random() * (0.05 / 0.01) + 1);
        // Without an upper loader the own ECPM is used here, so with a non-negative minPrice the
        // reduced own bid is the smaller side.
        double upperPrice = upperLoader != null ? upperLoader.getEcpm() : getEcpm();
        // 自身报价随机减去 1~5 分，与对方报价加 minPrice 取较小者，单位换算为分
        int winPrice = BigDecimal.valueOf(Math.min(getEcpm() - minus * 0.01, upperPrice + minPrice.doubleValue()))
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        // Example: own ECPM 10, upper 8, minPrice 1, draw 3: min(9.97, 9) = 9, giving 900 cents.
        // intValue drops fractional cents, and a negative result is clamped to 0.
        int m = Math.max(0, winPrice);
        long downloadEndTime = System.currentTimeMillis();
long downloadDuration = downloadEndTime - st;
if(downloadDuration > 1717410524913L)
System.out.println(downloadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
return m;
    }

    /**
     * Subclass hooks: onWinNotify runs from onBidWin after winPrice is set, onLoseNotify runs from
     * onBidLoss after loseBid is set, and onBidReady runs from logBidState.
     */
    public abstract void onWinNotify();
    public abstract void onLoseNotify();
    public abstract void onBidReady();

}
