/*
 * Checks the retention dialog on its own, confirming that its price and callback order follow the
 * pay, leave and close clicks. It then runs the real inner-buy activity with screen B for a
 * test-group user and expects back to show the dialog with the same countdown as the first goods
 * card. Backend sets fields and canned answers, and the @After hook restores them. The
 * HiddenColorName shadow lets card colours be parsed.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.Backend;
import com.syvetor.drama.util.UserGroupTestManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The retention dialog shown when a test-group user backs out of the inner-buy screen. */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyStayDialogTest {

    @Test
    public void retentionDialogOffersThePriceAndRoutesPayLeaveAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        DramaInnerBuyStayDialog stay = new DramaInnerBuyStayDialog(activity);
        stay.setOpenNowPrice("9.9");
        stay.setOnShowCallback(() -> calls.add("shown"));
        stay.setOnPayCallback(() -> calls.add("pay"));
        stay.setOnLeaveCallback(() -> calls.add("leave"));
        stay.setOnCloseCallback(() -> calls.add("close"));
        // Showing fires the show callback, which puts "shown" first in the recorded order.
        stay.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9.9", ((TextView) stay.findViewById(R.id.open_now_price_tv)).getText().toString());

        stay.findViewById(R.id.sure_tv).performClick();
        assertTrue(stay.isShowing()); // paying keeps the offer up until the order ends
        // Cancel reports leave and dismisses the dialog, unlike pay, which leaves it up.
        stay.findViewById(R.id.cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stay.isShowing());
        assertEquals(List.of("shown", "pay", "leave"), calls);

        // Showing the dialog again fires the show callback again, and the close icon then reports
        // close and dismisses it.
        stay.show();
        stay.findViewById(R.id.close_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stay.isShowing());
        assertEquals(List.of("shown", "pay", "leave", "shown", "close"), calls);
    }

    @After
    public void restore() throws Exception {
        // Undoes the field and the canned answer set through Backend, so later tests start clean.
        Backend.restore();
    }

    /** The goods holders' colours are hidden (empty) names, on which Color.parseColor throws; here they pass. */
    @Implements(Color.class)
    public static class HiddenColorName {
        @Implementation
        protected static int parseColor(String name) {
            // Names that are not empty go to the real Color.parseColor through the reflector,
            // bypassing this shadow.
            return name.isEmpty() ? Color.TRANSPARENT : reflector(ColorReflector.class).parseColor(name);
        }

        @ForType(Color.class)
        interface ColorReflector {
            @Static @Direct int parseColor(String name);
        }
    }

    @Test
    @Config(shadows = HiddenColorName.class)
    public void theStayDialogShowsTheCountdownTheFirstCardSends() throws Exception {
        // isInTestGroup splits its config on hidden separators, so the test group is entered as its kept answer
        Backend.set(UserGroupTestManager.class, UserGroupTestManager.Companion.getInstance(), "testGroupFlag", true);
        // The canned profile holds one goods config of type 1 priced 9.9, which is the card the
        // countdown is compared with.
        Backend.answer("{\"configInfo\":{},\"memberInfo\":{\"memberGoodsConfigs\":[{\"goodsType\":1,\"price\":\"9.9\"}]}}");
        ActivityController<DramaInnerBuyActivity> c = Robolectric.buildActivity(DramaInnerBuyActivity.class);
        try {
            // Creation can end in HandlerException; it is caught so that the rest of the lifecycle
            // can still run.
            c.create();
        } catch (HandlerException hiddenFragmentRoute) {
            // the activity picks its fragment by a hidden path: the test adds screen B by its literal route
        }
        // The lifecycle continues after the failed create step up to a visible, resumed activity.
        DramaInnerBuyActivity activity = c.start().postCreate(null).resume().visible().get();
        DramaInnerBuyFragmentB screen = (DramaInnerBuyFragmentB) ARouter.getInstance().build("/Drama/DramaInnerBuyFragmentB").navigation();
        try {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_fl, screen).commitNow();
        } catch (HandlerException hiddenWebRoute) {
            // onViewCreated's last step (DramaCustomer1Dialog.showOneFragment) builds a hidden path; the goods are shown by then
        }
        // For a test-group user, backing out shows the stay dialog instead of leaving.
        screen.onBackPressed();
        TextView dialogTime = screen.getStayDialog().findViewById(R.id.expire_time_tv);
        // The countdown text arrives later, so each round sleeps in real time and idles the main
        // looper, for up to about 4 s.
        for (int i = 0; i < 40 && dialogTime.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        TextView cardTime = ((RecyclerView) screen.getView().findViewById(R.id.goods_recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_origin_price_tv);
        assertTrue(screen.getStayDialog().isShowing());
        // The countdown must read as two digits, a colon, two digits, a colon and two digits, and
        // must match the first card's text exactly.
        assertTrue(dialogTime.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(cardTime.getText().toString(), dialogTime.getText().toString());
    }
}
