package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 30: the retention dialog shown when a test-group user backs out of the inner-buy screen. */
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
        stay.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9.9", ((TextView) stay.findViewById(R.id.open_now_price_tv)).getText().toString());

        stay.findViewById(R.id.sure_tv).performClick();
        assertTrue(stay.isShowing()); // paying keeps the offer up until the order ends
        stay.findViewById(R.id.cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stay.isShowing());
        assertEquals(List.of("shown", "pay", "leave"), calls);

        stay.show();
        stay.findViewById(R.id.close_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stay.isShowing());
        assertEquals(List.of("shown", "pay", "leave", "shown", "close"), calls);
    }
}
