package com.syvetor.drama.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import com.syvetor.drama.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's scroll view takes a vertical drag that starts on the header above the drama list. */
@RunWith(RobolectricTestRunner.class)
public class HomeNestedScrollViewTest {

    private static MotionEvent touch(int action, int y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 50, y, 0);
    }

    /** Once a header drag is taken, its up goes to onTouchEvent only; the next header drag is taken all the same. */
    private static void assertEachHeaderDragIsTaken(int homeLayout) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(homeLayout);
        shadowOf(Looper.getMainLooper()).idle();
        View list = activity.findViewById(R.id.drama_total_list_ll);
        ScrollView home = (ScrollView) ((View) list.getParent()).getParent();
        int y = list.getTop() / 2;
        assertTrue(y > 0);
        for (int drag = 1; drag <= 2; drag++) {
            assertFalse(home.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, y)));
            assertTrue("drag " + drag, home.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, y - 30)));
            home.onTouchEvent(touch(MotionEvent.ACTION_UP, y - 30));
        }
    }

    @Test
    public void headerDragIsTakenAgainAfterATakenOne() {
        assertEachHeaderDragIsTaken(R.layout.gz_drama_home_fragment);
    }

    @Test
    public void headerDragIsTakenAgainAfterATakenOneB() {
        assertEachHeaderDragIsTaken(R.layout.gz_drama_home_fragment_b);
    }
}
