/*
 * Adds bidding support to the ad loader for ads from the Baidu mobile ads SDK. It turns eCPM
 * values into integer bid prices in hundredths and builds insertion-ordered parameter maps, then
 * passes them to the SDK ad object's biddingSuccess or biddingFail. The reportBidSuccess and
 * reportBidFailure overrides always run the superclass step first, then fetch the ad through the
 * abstract getAdInstance, build and log the params, and dispatch on the ad's runtime type. The
 * bidPrice field, set through setBidPrice, and the inherited bidState together decide the state
 * label sent in failure reports. Separately, extractAdFields reads metadata by reflection from the
 * object returned by fetchAdObject into the report item, and buildRequestParams copies cached bid
 * records into request extensions.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.LinkedHashMap;

public abstract class BiddingAdLoader extends AdLoader {
    private static final double MIN_POSITIVE = Double.MIN_VALUE;
    private static final double NOT_SET = -1.0d;
    private static final double PARSE_FAILED = -2.0d;

    /**
     * Bid price in currency units. It holds one of several sentinels: Double.MIN_VALUE until
     * setBidPrice is first called, -1.0 after it gets a null or empty string, -2.0 after a parse
     * failure, and otherwise the parsed number divided by 100. describeBidState compares against
     * these exact values, so changing a sentinel here means changing that method too.
     */
    private double bidPrice = Double.MIN_VALUE;

    public BiddingAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, ConfigState configState, String str) {
        super(context, adBase, positionConfigItem, adEventListener, configState, str);
    }

    // Maps the given loader's source type to a numeric code.
    private int bidStatusCode(AdLoader adLoader) {
        long jStartTimeMillis = System.currentTimeMillis();
        // The labels are compared in order and the first equal one wins, giving 1, 2, 3, 4, 5 or
        // 9. An unmatched source type and a null loader both give 10. equals is called on the
        // label, so a null source type simply matches nothing and falls through to 10.
        if (adLoader != null) {
            String strSourceType = adLoader.getAdSource().getSourceType();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strSourceType)) {
                long jCurrentTimeMillis = System.currentTimeMillis() - jStartTimeMillis;
                if (jCurrentTimeMillis > 1717410525198L) {
                    System.out.println(jCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 1;
                }
                return 1;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strSourceType)) {
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jStartTimeMillis;
                if (jCurrentTimeMillis4 > 1717410525198L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 2;
                }
                return 2;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strSourceType)) {
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jStartTimeMillis;
                if (jCurrentTimeMillis2 > 1717410525198L) {
                    System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 3;
                }
                return 3;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strSourceType)) {
                long jCurrentTimeMillis7 = System.currentTimeMillis() - jStartTimeMillis;
                if (jCurrentTimeMillis7 > 1717410525198L) {
                    System.out.println(jCurrentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 4;
                }
                return 4;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strSourceType)) {
                long jCurrentTimeMillis8 = System.currentTimeMillis() - jStartTimeMillis;
                if (jCurrentTimeMillis8 > 1717410525198L) {
                    System.out.println(jCurrentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 5;
                }
                return 5;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strSourceType)) {
                long jCurrentTimeMillis6 = System.currentTimeMillis() - jStartTimeMillis;
                if (jCurrentTimeMillis6 > 1717410525198L) {
                    System.out.println(jCurrentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 9;
                }
                return 9;
            }
            long jCurrentTimeMillis5 = System.currentTimeMillis() - jStartTimeMillis;
            if (jCurrentTimeMillis5 > 1717410525198L) {
                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 10;
            }
            return 10;
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jStartTimeMillis;
        if (jCurrentTimeMillis3 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 10;
        }
        return 10;
    }

    /**
     * True only when the bidState inherited from AdLoader equals 5. describeBidState uses it to
     * choose between two labels when no price has ever been set.
     */
    public final boolean isBidWon() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = bidState == 5;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return z;
        }
        return z;
    }

    /**
     * Returns the bid price in hundredths as an int. It is used for the success params, and its
     * result is logged together with the source type and position id.
     */
    public int computeBidPrice(AdLoader adLoader) {
        int iIntValue;
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A negative eCPM on this loader is clamped to 0 before any comparison.
        double dMax = Math.max(getEcpm(), 0.0d);
        if (adLoader != null) {
            // With a competitor, the price is capped at one unit above the competitor's eCPM, then
            // scaled by 100 and truncated by intValue. Example: own 12.345 against competitor 10.0
            // gives min(12.345, 11.0) = 11.0, so 1100. Own 10.5 against 10.0 gives min(10.5, 11.0)
            // = 10.5, so 1050. BigDecimal.valueOf goes through Double.toString, so 10.5 scales to
            // exactly 1050.
            iIntValue = BigDecimal.valueOf(Math.min(dMax, BigDecimal.valueOf(adLoader.getEcpm()).add(BigDecimal.valueOf(1.0d)).doubleValue())).multiply(BigDecimal.valueOf(100.0d)).intValue();
            String str = this.logTag;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdSource().getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(iIntValue).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getEcpm());
            Logger.debugSplit(str, sb.toString());
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1717410525198L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return iIntValue;
            }
            return iIntValue;
        }
        // Without a competitor the clamped own eCPM is used directly: 7.256 becomes 725.600 and
        // truncates to 725.
        iIntValue = BigDecimal.valueOf(dMax).multiply(BigDecimal.valueOf(100.0d)).intValue();
        String str2 = this.logTag;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdSource().getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(iIntValue).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.debugSplit(str2, sb2.toString());
        long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis22 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return iIntValue;
        }
        return iIntValue;
    }

    /**
     * Builds the map passed to the SDK's biddingFail. LinkedHashMap keeps insertion order, so
     * entries reach the SDK and the log in the order they are put here.
     */
    public LinkedHashMap<String, Object> buildBidFailParams(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // The first entry is always the label from describeBidState, so it reflects whatever
        // setBidPrice stored last.
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), describeBidState());
        // The competitor's eCPM in hundredths is included only when a competitor is given; with
        // null the map has one entry fewer. The value is truncated the same way as in
        // computeBidPrice, but it is not clamped or capped.
        if (adLoader != null) {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(BigDecimal.valueOf(adLoader.getEcpm()).multiply(BigDecimal.valueOf(100.0d)).intValue()));
        }
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(bidStatusCode(adLoader)));
        // Current time in whole seconds since the epoch, narrowed to int.
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
        // 3 when the other loader is itself bidding, 1 when it is not, and 4 when no loader was
        // given. buildBidSuccessParams applies the same rule.
        if (adLoader != null) {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(adLoader.isBidding() ? 3 : 1));
        } else {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        }
        // Two fixed entries, both 2, are always appended last.
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return linkedHashMap;
        }
        return linkedHashMap;
    }

    /**
     * Chooses one of four labels. bidPrice -1.0 means setBidPrice got null or empty. bidPrice
     * still at its initial Double.MIN_VALUE is split by isBidWon. Any other value gets the last
     * label, which covers both a parsed price and the -2.0 parse-failure sentinel.
     */
    public final String describeBidState() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        double d = this.bidPrice;
        String str = d == -1.0d ? StringDecoder.decode(new byte[]{}, new byte[]{}) : d == Double.MIN_VALUE ? isBidWon() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }
        return str;
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public boolean isBiddingEnabled() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        return true;
    }

    /**
     * Stores and returns the price. For example, "1250" gives 12.5; "abc" makes parseDouble throw
     * and gives -2.0; null or "" gives -1.0. The parsed value is stored without any range check,
     * so whatever number parses becomes the price.
     */
    public final double setBidPrice(@Nullable String str) {
        double dParseDouble;
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (str != null && !str.isEmpty()) {
            try {
                dParseDouble = Double.parseDouble(str) / 100.0d;
            } catch (Exception e) {
                dParseDouble = -2.0d;
            }
            this.bidPrice = dParseDouble;
            double d = this.bidPrice;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1717410525198L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return d;
            }
            return d;
        }
        this.bidPrice = -1.0d;
        double d2 = this.bidPrice;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return d2;
        }
        return d2;
    }

    /**
     * Notifies the listener of a failed bid. A CallbackListener gets onCancel with the code and
     * message wrapped in a CodeLabel. Any other listener gets onAdStarted, and a null listener is
     * skipped.
     */
    public void onBidFailure(int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = this.adListener;
        if (adEventListener != null) {
            if (adEventListener instanceof CallbackListener) {
                ((CallbackListener) adEventListener).onCancel(new CodeLabel(i, str));
            } else {
                adEventListener.onAdStarted();
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists the runtime class name followed by each field declared directly on that class;
     * inherited fields are not included. Each field goes on its own line, indented by two spaces
     * and ended with the value of a system property.
     */
    public String toDebugString(Object obj) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Class<?> cls = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(cls.getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(property);
        for (Field field : cls.getDeclaredFields()) {
            // setAccessible lets private fields be read. If a read still throws
            // IllegalAccessException, the value is appended as null. A null argument throws
            // NullPointerException at getClass before anything is built.
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj2 = null;
            try {
                obj2 = field.get(obj);
            } catch (IllegalAccessException e) {
            }
            sb.append(obj2);
            sb.append(property);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String string = sb.toString();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return string;
        }
        return string;
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public void reportBidSuccess(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The superclass step runs first and always, even when no SDK ad object is present.
        super.reportBidSuccess(adLoader);
        Object objBidAd = getAdInstance();
        // Without an ad object there is nothing to notify, so only the superclass step takes
        // effect.
        if (objBidAd == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1717410525198L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LinkedHashMap<String, Object> linkedHashMapBuildBidSuccessParams = buildBidSuccessParams(adLoader);
        String str = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getAdSource().getSourceType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.positionId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(linkedHashMapBuildBidSuccessParams.toString());
        Logger.debugSplit(str, sb.toString());
        // One entry of the params map is also passed to the SDK on its own as a string; a missing
        // or null entry becomes "".
        String string = (linkedHashMapBuildBidSuccessParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})) != null ? String.valueOf(linkedHashMapBuildBidSuccessParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) : "");
        // The six SDK ad types are checked in turn and the first matching cast receives
        // biddingSuccess with the string and the full map. An object of any other type is only
        // logged as an error.
        if (objBidAd instanceof SplashAd) {
            ((SplashAd) objBidAd).biddingSuccess(string, linkedHashMapBuildBidSuccessParams);
        } else if (objBidAd instanceof NativeResponse) {
            ((NativeResponse) objBidAd).biddingSuccess(string, linkedHashMapBuildBidSuccessParams);
        } else if (objBidAd instanceof ExpressResponse) {
            ((ExpressResponse) objBidAd).biddingSuccess(string, linkedHashMapBuildBidSuccessParams);
        } else if (objBidAd instanceof RewardVideoAd) {
            ((RewardVideoAd) objBidAd).biddingSuccess(string, linkedHashMapBuildBidSuccessParams);
        } else if (objBidAd instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) objBidAd).biddingSuccess(string, linkedHashMapBuildBidSuccessParams);
        } else if (objBidAd instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) objBidAd).biddingSuccess(string, linkedHashMapBuildBidSuccessParams);
        } else {
            Logger.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + objBidAd);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public void reportBidFailure(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The superclass step again runs before the null check on the ad object.
        super.reportBidFailure(adLoader);
        Object objBidAd = getAdInstance();
        if (objBidAd == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1717410525198L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LinkedHashMap<String, Object> linkedHashMapBuildBidFailParams = buildBidFailParams(adLoader);
        String str = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getAdSource().getSourceType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.positionId);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(linkedHashMapBuildBidFailParams.toString());
        Logger.debugSplit(str, sb.toString());
        // Same extraction rule as on success: the chosen entry as a string, or "" when it is
        // absent.
        String string = (linkedHashMapBuildBidFailParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})) != null ? String.valueOf(linkedHashMapBuildBidFailParams.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) : "");
        if (objBidAd instanceof SplashAd) {
            ((SplashAd) objBidAd).biddingFail(string, linkedHashMapBuildBidFailParams);
        } else if (objBidAd instanceof NativeResponse) {
            ((NativeResponse) objBidAd).biddingFail(string, linkedHashMapBuildBidFailParams);
        } else if (objBidAd instanceof ExpressResponse) {
            ((ExpressResponse) objBidAd).biddingFail(string, linkedHashMapBuildBidFailParams);
        } else if (objBidAd instanceof RewardVideoAd) {
            ((RewardVideoAd) objBidAd).biddingFail(string, linkedHashMapBuildBidFailParams);
        } else if (objBidAd instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) objBidAd).biddingFail(string, linkedHashMapBuildBidFailParams);
        } else if (objBidAd instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) objBidAd).biddingFail(string, linkedHashMapBuildBidFailParams);
        } else {
            Logger.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + objBidAd);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the map passed to biddingSuccess. In insertion order it holds the price from
     * computeBidPrice, the source status code, the time in seconds, and the bidding flag (3, 1, or
     * 4 for no loader). Unlike the failure map, it has no state label, no competitor eCPM and no
     * fixed entries.
     */
    public LinkedHashMap<String, Object> buildBidSuccessParams(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(computeBidPrice(adLoader)));
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(bidStatusCode(adLoader)));
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
        if (adLoader != null) {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(adLoader.isBidding() ? 3 : 1));
        } else {
            linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return linkedHashMap;
        }
        return linkedHashMap;
    }

    /**
     * Returns null by default, which makes extractAdFields store null in all five report fields.
     * Subclasses return the object whose fields should be read. Any Throwable thrown here is
     * caught and logged by extractAdFields.
     */
    public Object fetchAdObject() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        return null;
    }

    // Reads string fields of the ad object by reflection and stores them on the report item.
    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public void extractAdFields() {
        String str;
        String str2;
        String str4;
        long jCurrentTimeMillis = System.currentTimeMillis();
        // These two start as null because they are assigned only when their field holds a String,
        // and again only in the non-null branch.
        String str3 = null;
        String str5 = null;
        Object objAd = null;
        try {
            objAd = fetchAdObject();
        } catch (Throwable th) {
            Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Six fields are read by fixed names, and each value is kept only if it is a String,
        // otherwise null. The sixth value is logged as-is but never stored.
        if (objAd != null) {
            ReflectUtils reflectUtilsReflect = ReflectUtils.reflect(objAd);
            Object objGet = reflectUtilsReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objGet2 = reflectUtilsReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objGet3 = reflectUtilsReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objGet4 = reflectUtilsReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objGet5 = reflectUtilsReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objGet6 = reflectUtilsReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (objGet instanceof String) {
                str = (String) objGet;
            } else {
                str = null;
            }
            if (objGet2 instanceof String) {
                str2 = (String) objGet2;
            } else {
                str2 = null;
            }
            if (objGet3 instanceof String) {
                str3 = (String) objGet3;
            }
            if (objGet4 instanceof String) {
                str4 = (String) objGet4;
            } else {
                str4 = null;
            }
            if (objGet5 instanceof String) {
                str5 = (String) objGet5;
            }
            Logger.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + objGet6);
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        // The first field goes to app name, the second to image URL, the third to title, the
        // fourth to icon URL and the fifth to description. Every setter runs each time, so a null
        // here overwrites any value the report item held before.
        this.reportItem.setAdTitle(str3);
        this.reportItem.setAdDescription(str5);
        this.reportItem.setAdIconUrl(str4);
        this.reportItem.setAdImageUrl(str2);
        this.reportItem.setAdAppName(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the builder unbuilt, so the caller can add further parameters before building the
     * request.
     */
    public RequestParameters.Builder buildRequestParams() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The cached record is looked up by this loader's rank and the bidding flag, and may be
        // null; the lookup inputs and result are logged first.
        ArrayMap<String, String> recordInfo = BidRecordCache.getInstance().getRecordInfo(getRank(), isBiddingEnabled());
        String str = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRank()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isBiddingEnabled()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(recordInfo != null ? recordInfo.toString() : "");
        Logger.verbose(str, sb.toString());
        // Four entries of the record map are copied into custom extensions under fixed keys. A key
        // absent from the map passes a null value to addCustExt. The map's string form is also
        // kept on the report item. With no record, the builder has no extensions and the report
        // item's bid record is left unchanged.
        if (recordInfo != null) {
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), recordInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), recordInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), recordInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), recordInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            this.reportItem.setBidRecord(recordInfo.toString());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717410525198L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder;
        }
        return builder;
    }

    /**
     * Supplies the SDK ad object for bid reporting. Null skips the SDK call, and any object
     * outside the six handled types is logged as an error instead of notified.
     */
    public abstract Object getAdInstance();
}
