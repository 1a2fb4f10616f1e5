package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.Drama;
import unnamed.DramaInnerBuyContract;
import unnamed.UserProfile.MemberInfo.MemberGoods;

/**
 * Buy a membership. Both inner-buy screens (A and B) stop in onViewCreated, where
 * DramaCustomer1Dialog.showOneFragment builds an ARouter route from a hidden, empty path; the tests
 * enter one step later, at the screens' presenter, with a view that records what the screen is told.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {

    private final List<String> told = new ArrayList<>();
    private final DramaInnerBuyContract screen = new DramaInnerBuyContract() {
        @Override public boolean onBackPressed() { return false; }
        @Override public void goodsListCallback(List<MemberGoods> goodsList) { told.add("goods " + goodsList.size()); }
        @Override public void orderWithCommodityCallback(boolean success, String value) {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            told.add("order " + success);
        }
        @Override public void carouselDramasCallback(List<Drama> dramas, int centerPosition) { told.add("carousel " + dramas.size()); }
    };

    private void waitFor(String what) {
        for (int i = 0; i < 150 && told.stream().noneMatch(t -> t.startsWith(what)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    @Test
    public void alipayPurchaseWithoutTheBackendOrderEndsAsFailedOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(screen);
        presenter.purchase(activity, "vip_month", ISyhInnerBuyService.PAY_MODE_TWO);
        waitFor("order");
        assertEquals(List.of("order false"), told);
    }

}
