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

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.Drama;
import unnamed.DramaInnerBuyContract;
import unnamed.UserProfile;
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
        @Override public void carouselDramasCallback(List<Drama> dramas, int centerPosition) { told.add("carousel " + dramas.size() + " " + centerPosition); }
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

    @Test
    @SuppressWarnings("unchecked")
    public void carouselCentresOnTheConfiguredDramaAlsoInTheSecondHalf() throws Exception {
        // six carousel dramas of the Kuaishou source, named by the config; the fifth is the centre
        List<UserProfile.ActivityConfig.RecommendDrama> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            UserProfile.ActivityConfig.RecommendDrama item = new UserProfile.ActivityConfig.RecommendDrama();
            item.dramaName = "d" + i;
            item.center = i == 4 ? 1 : 0;
            items.add(item);
        }
        // the answer of the carousel detail request (none by id here), handed where the request delivers it
        Constructor<?> answer = Class.forName(DramaInnerBuyPresenter.class.getName() + "$CarouselDramaCallback")
                .getDeclaredConstructor(List.class, int.class, List.class, DramaInnerBuyPresenter.class);
        answer.setAccessible(true);
        ((Function1<List<Drama>, Unit>) answer.newInstance(items, 2, new ArrayList<String>(), new DramaInnerBuyPresenter(screen)))
                .invoke(new ArrayList<>());
        // the loop is padded with the last two in front and the first two behind: d4 is at 2 + 4
        assertEquals(List.of("carousel 10 6"), told);
    }
}
