/*
 * Picks and constructs the holder that renders an ad, choosing the class by an integer style code.
 * There are two separate families: createTextViewHolder returns TextViewHolder types and
 * createAdView returns AdViewHolder types, and each has its own table of codes and its own
 * default. Before the switch, each five-argument method may run isEmptyAd on the ad. If the ad has
 * no tracking URLs and no ad view, a fixed fallback holder is returned whatever the style code
 * says. The four-argument overloads delegate with that check turned on, and every path constructs
 * a fresh holder from the given context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds no fields, so calls share no state: the result depends only on the style code, the
 * optional ad and the check flag, plus whatever the holder constructors do with context and
 * container.
 */
public class AdViewFactory2 {
    /**
     * Returns true only when both hold: getTrackingUrls() is null or empty, and getAdView() is
     * null. For example, an empty list with a non-null ad view gives false, a one-element list
     * with a null view gives false, and a null list with a null view gives true. The parameter
     * must be non-null; both callers test adRequest for null before calling.
     */
    private static boolean isEmptyAd(@NonNull AbstractAdView<?> ad) {
        long startTime = System.currentTimeMillis();
        // The null test comes first so that the || short-circuits and isEmpty() is never called on
        // a null list. getTrackingUrls() is called again after a non-null result rather than being
        // cached in a local.
        boolean successed = (ad.getTrackingUrls() == null || ad.getTrackingUrls().isEmpty()) && ad.getAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successed;
    }

    /**
     * With checkOpt false, or adRequest null, only viewStyle decides the class, and adRequest is
     * otherwise unused here. With checkOpt true and an empty ad, viewStyle is ignored. Each case
     * builds its holder from (context, container) and returns at once, so no case falls through
     * into the next.
     */
    public static TextViewHolder createTextViewHolder(int viewStyle, Context context, ViewGroup container, AbstractAdView<?> adRequest, boolean checkOpt) {
        long startTime = System.currentTimeMillis();
        // Ads with neither images nor a media view get a fixed fallback style
        if (checkOpt && adRequest != null && isEmptyAd(adRequest)) {
            // This fallback is the same class that style 16 produces below. An empty ad therefore
            // renders like style 16: for example, viewStyle 6 with no tracking URLs and no ad view
            // yields InteractionAdLayout2 instead of NativeAdViewHolder.
            InteractionAdLayout2 nativeAdView = new InteractionAdLayout2(context, container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeAdView;
        }

        // Codes handled here are 6 to 9, 16 to 20, 25, 26, 33 and 50. Any other value, including
        // 0, negatives and the codes createAdView uses, lands in default, so this method never
        // returns null.
        switch (viewStyle) {
            case 6: {
                // Style 6. The constructors in this switch all take only (context, container);
                // nothing from adRequest is passed on to the holder.
                NativeAdViewHolder viewHolder = new NativeAdViewHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            }
            case 7: {
                VideoAdView interactionAdviewholder = new VideoAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdviewholder;
            }
            case 8: {
                InteractionAdView interactionAdview = new InteractionAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdview;
            }
            case 9: {
                InteractionAdView2 interactionAdviewholder2 = new InteractionAdView2(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdviewholder2;
            }
            // Style 16 produces the same class as the empty-ad fallback above. Changing one
            // without the other makes empty ads look different from style 16.
            case 16: {
                InteractionAdLayout2 nativeAdView = new InteractionAdLayout2(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView;
            }
            case 17: {
                InteractionAdHolder interactionAdHolder = new InteractionAdHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdHolder;
            }
            case 18: {
                ScaleAdViewHolder scaleAdViewHolder = new ScaleAdViewHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return scaleAdViewHolder;
            }
            case 19: {
                NativeInteractionView nativeInteractionView = new NativeInteractionView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionView;
            }
            case 20: {
                AnimatedNativeAdView animatedNativeAdView = new AnimatedNativeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return animatedNativeAdView;
            }
            case 25: {
                // Style 25. The local reuses the name nativeAdView from the fallback branch, but
                // each case block has its own scope, so the names do not clash.
                NativeAdView2 nativeAdView = new NativeAdView2(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView;
            }
            case 26: {
                CountdownSceneAdView countdownSceneAdView = new CountdownSceneAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return countdownSceneAdView;
            }
            case 33: {
                InteractionAdLayout interactionAdLayout = new InteractionAdLayout(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdLayout;
            }
            case 50: {
                NewsBannerAdView newsBannerAdView = new NewsBannerAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsBannerAdView;
            }
            // Catches every code not listed above. For example, style 10 passed here gives
            // NaiveInteractionAdView, not the NativeAdStyle5View that createAdView returns for 10,
            // because the two factories keep separate code tables.
            default: {
                NaiveInteractionAdView interactionAdview = new NaiveInteractionAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdview;
            }
        }
    }

    /**
     * Mirrors createTextViewHolder but returns AdViewHolder types and uses a different fallback
     * and default. adRequest2 is also read in case 4, so here the ad can change the result even
     * when checkOpt is false.
     */
    public static AdViewHolder createAdView(int viewStyle, Context context, ViewGroup container, AbstractAdView<?> adRequest2, boolean checkOpt) {
        long startTime = System.currentTimeMillis();
        // Ads with neither images nor a media view get a fixed fallback style
        if (checkOpt && adRequest2 != null && isEmptyAd(adRequest2)) {
            // The fallback is the same class that style 15 returns below. With checkOpt true, an
            // empty ad gets NoBannerAdView for any viewStyle, including 4, whose own branch is
            // never reached in that case.
            NoBannerAdView noBannerAdView = new NoBannerAdView(context, container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return noBannerAdView;
        }

        // Codes handled are 1, 3, 4, 10, 11, 13, 14, 15, 21 to 24, 34 to 49 and 55 to 57. Every
        // other value reaches default and returns NativeAdView, so no path returns null.
        switch (viewStyle) {
            case 1: {
                NativeAdLayout2 nativeAdLayout2 = new NativeAdLayout2(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout2;
            }
            // Style 3 always returns NewsAdHolder. Style 4 returns the same class when its
            // multi-image condition fails.
            case 3: {
                NewsAdHolder newsAdHolder = new NewsAdHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdHolder;
            }
            case 4: {
                // Needs more than one tracking URL: two or more gives MultiImageAdViewHolder,
                // while one, zero, a null list or a null adRequest2 gives NewsAdHolder. If
                // checkOpt was true, an empty list reaches this line only when the ad view is
                // non-null, because otherwise the fallback above has already returned.
                if (adRequest2 != null && adRequest2.getTrackingUrls() != null && adRequest2.getTrackingUrls().size() > 1) {
                    MultiImageAdViewHolder multiImageAdviewHolder = new MultiImageAdViewHolder(context, container);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717410525087L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiImageAdviewHolder;
                } else {
                    // This branch also covers calls with adRequest2 null, since the && chain stops
                    // at the first test without touching the ad.
                    NewsAdHolder newsAdHolder = new NewsAdHolder(context, container);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717410525087L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return newsAdHolder;

                }
            }
            case 10: {
                // Style 10. The class names in this switch do not follow the style codes, so the
                // case labels are the only mapping to rely on when adding or moving a style.
                NativeAdStyle5View nativeAdStyle5View = new NativeAdStyle5View(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle5View;
            }
            case 11: {
                // Style 11 constructs NativeAdLayout3 even though the local is named
                // nativeAdStyle6View. The returned class is what counts.
                NativeAdLayout3 nativeAdStyle6View = new NativeAdLayout3(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle6View;
            }
            case 13: {
                NativeAdStyle7View nativeAdStyle7View = new NativeAdStyle7View(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle7View;
            }

            case 14: {
                NativeCardAdView cardView = new NativeCardAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cardView;
            }
            case 15: {
                // Style 15 requests NoBannerAdView directly, the same class as the empty-ad
                // fallback. Keep the two in step if either changes.
                NoBannerAdView noBannerAdView = new NoBannerAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return noBannerAdView;
            }
            case 21: {
                // Styles 21 and 22 share AdBannerViewHolder and differ only in the third
                // constructor argument: 3 for style 21, 2 for style 22.
                AdBannerViewHolder adBannerViewHolder = new AdBannerViewHolder(context, container, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adBannerViewHolder;
            }
            case 22: {
                AdBannerViewHolder adBannerViewHolder = new AdBannerViewHolder(context, container, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adBannerViewHolder;
            }
            case 23: {
                // Styles 23 and 24 share TemplateGridView with the third argument running the
                // other way from 21 and 22: 2 for style 23, 3 for style 24.
                TemplateGridView templateGridView = new TemplateGridView(context, container, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return templateGridView;
            }
            case 24: {
                TemplateGridView templateGridView = new TemplateGridView(context, container, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return templateGridView;
            }
            case 34: {
                NewsAdView newsAdView = new NewsAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView;
            }
            case 35: {
                NewsSingleImageAdView4 newsSingleImageAdView4 = new NewsSingleImageAdView4(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView4;
            }
            case 36: {
                NewsBannerView newsBannerView = new NewsBannerView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsBannerView;
            }
            case 37: {
                NewsStyleNativeAdView newsView = new NewsStyleNativeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsView;
            }
            case 38: {
                AdStyle16View adStyle16View = new AdStyle16View(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle16View;
            }
            case 39: {
                // Style 39 builds NativeAdView5. The local name nativeAdLayout2 is reused from
                // other cases but refers to a different class here.
                NativeAdView5 nativeAdLayout2 = new NativeAdView5(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout2;
            }
            case 40: {
                NativeTemplateAd nativeTemplateAd = new NativeTemplateAd(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeTemplateAd;
            }
            case 41: {
                BannerNativeAdView bannerNativeAdView = new BannerNativeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerNativeAdView;
            }
            case 42: {
                NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdView;
            }
            case 43: {
                // Style 43 builds SimpleNativeAdView. The reused local name again does not match
                // the class.
                SimpleNativeAdView nativeAdLayout2 = new SimpleNativeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout2;
            }
            case 44: {
                // Style 44 builds NativeAdView3, unrelated to the NativeAdLayout3 returned for
                // style 11.
                NativeAdView3 nativeAdLayout3 = new NativeAdView3(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout3;
            }
            case 45: {
                NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView;
            }
            case 46: {
                // Style 46 builds NativeAdLayout. Style 1 builds NativeAdLayout2 and style 11
                // builds NativeAdLayout3, three distinct classes.
                NativeAdLayout nativeAdLayout = new NativeAdLayout(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout;
            }
            case 47: {
                NewsBannerAdViewAlt newsBannerAdViewAlt = new NewsBannerAdViewAlt(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsBannerAdViewAlt;
            }
            case 48: {
                NewsSingleImageAdView2 newsSingleImageAdView2 = new NewsSingleImageAdView2(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView2;
            }
            case 49: {
                NewsSingleImageAdView3 newsSingleImageAdView3 = new NewsSingleImageAdView3(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView3;
            }
            case 55: {
                // Styles 55 to 57 are the highest codes handled. Values 50 to 54 are not listed in
                // this switch and fall to default, even though createTextViewHolder does handle
                // 50.
                LockerAdView lockerAdView = new LockerAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lockerAdView;
            }
            case 56: {
                MarqueeAdView marqueeAdView = new MarqueeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeAdView;
            }
            case 57: {
                // Style 57 uses the only holder class imported from another package,
                // NativeAdStyle29. Every other holder is resolved from this package.
                NativeAdStyle29 adStyle29 = new NativeAdStyle29(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle29;
            }
            default: {
                // Default for any unlisted code, for example 2, 12 or 58, and for codes that only
                // createTextViewHolder handles.
                NativeAdView nativeAdLayout2 = new NativeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525087L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout2;
            }
        }

    }

    /**
     * Convenience form that always enables the empty-ad check. A caller that needs viewStyle
     * honored even for an ad with no tracking URLs and no ad view must call the five-argument form
     * with false.
     */
    public static AdViewHolder createAdView(int viewStyle, Context context, ViewGroup container, AbstractAdView<?> adRequest2) {
        long startTime = System.currentTimeMillis();
        // Passes true, so the result can be NoBannerAdView for any viewStyle when adRequest2 is
        // non-null and empty.
        AdViewHolder ad = createAdView(viewStyle, context, container, adRequest2, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Same convenience as the createAdView overload, but for text holders. With the check on, an
     * empty non-null ad yields InteractionAdLayout2 regardless of viewStyle.
     */
    public static TextViewHolder createTextViewHolder(int viewStyle, Context context, ViewGroup container, AbstractAdView<?> adRequest2) {
        long startTime = System.currentTimeMillis();
        // The result is returned unchanged. The code between the call and the return only measures
        // time and does not alter the holder.
        TextViewHolder textViewHolder = createTextViewHolder(viewStyle, context, container, adRequest2, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewHolder;
    }
}
