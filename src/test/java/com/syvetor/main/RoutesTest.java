/*
 * Checks that each ARouter path in ROUTES has a destination class in the running app. For every
 * path, build() creates a postcard, LogisticsCenter.completion fills it in from the registered
 * route tables, and a null destination fails the assert with that path as the message.
 */
package com.syvetor.main;

import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every literal route of the code resolves in the running app to its class. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * The list covers fragment, activity and provider-service paths; a route literal added to the
     * app code is checked only once it is added here.
     */
    private static final String[] ROUTES = {
            "/Drama/DramaMainFragment", "/Drama/DramaPlayActivity", "/Drama/CSJDramaPlayFragment",
            "/Drama/KSDramaPlayFragment", "/Drama/InnerDramaPlayFragment", "/Drama/DramaInnerBuyActivity",
            "/Drama/DramaInnerBuyFragment", "/Drama/DramaInnerBuyFragmentB", "/Drama/ReviewFragment",
            "/Drama/ReviewFragment2", "/Drama/ReviewFragment3", "/Drama/ReviewFragment4",
            "/Drama/CSJVideoFragment", "/Drama/MyVideoFragment", "/main_business/service/main",
            "/thridAd/provider/thridAdSdk",
    };

    @Test
    public void everyRouteResolves() {
        for (String path : ROUTES) {
            Postcard postcard = ARouter.getInstance().build(path);
            // completion() resolves the path against the registered routes and sets the postcard's
            // destination.
            LogisticsCenter.completion(postcard);
            assertNotNull(path, postcard.getDestination());
        }
    }
}
