/*
 * Feeds ListVideoAdapter one video item and two ad items through a RecyclerView in a started
 * activity. It then scrolls to each ad position and checks that the holder there is exactly as
 * tall as the list, so each item fills one page.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video stream shows each item the server sends: a video (type 1) or an ad spot (type 2, 3). */
@RunWith(RobolectricTestRunner.class)
public class ListVideoAdapterTest {

    /**
     * Only type and examId are set; every other field keeps the VideoShowBean default.
     */
    private static VideoShowBean item(int type, int examId) {
        VideoShowBean bean = new VideoShowBean();
        bean.setType(type);
        bean.setExamId(examId);
        return bean;
    }

    @Test
    public void anAdItemInTheStreamGetsItsOwnPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ListVideoAdapter adapter = new ListVideoAdapter(activity, new VideoInitBean());
        list.setAdapter(adapter);
        // The list is set as the content view so that layout gives it a real height; a detached
        // list would have height 0, and the height check would then pass trivially.
        activity.setContentView(list);
        adapter.setData(List.of(item(1, 11), item(2, 12), item(3, 13)));
        // Idling runs the layout passes that setData triggers, so holders exist before the test
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();

        // The loop starts at 1, skipping the video at position 0, so it covers ad types 2 and 3.
        for (int pos = 1; pos < 3; pos++) {
            list.scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder page = list.findViewHolderForAdapterPosition(pos);
            assertNotNull("page " + pos, page);
            assertEquals(list.getHeight(), page.itemView.getHeight());
        }
    }
}
