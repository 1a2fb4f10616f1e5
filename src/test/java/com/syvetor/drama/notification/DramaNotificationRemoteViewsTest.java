package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.Drama;
import unnamed.DramaInfo;

/**
 * The "continue watching" notification. DramaNotificationManagement cannot load here (its
 * notification id is Integer.parseInt of a hidden, empty constant) and its helper asks for the
 * notification service by a hidden name; the test starts at the notification's views, which
 * setupNotification binds, and checks what the notification shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationRemoteViewsTest {

    @After
    public void forgetDrama() {
        DataCenter.Companion.getInstance().setCurrentDrama(null);
        DataCenter.Companion.getInstance().updateDrama(null);
    }

    @Test
    public void notificationShowsTheDramaBeingWatchedWithItsNameCutToEightCharacters() {
        Application app = ApplicationProvider.getApplicationContext();
        DramaInfo info = new DramaInfo();
        info.scriptName = "归乡的灯：十年后的重逢";
        info.currentEpisode = 3;
        Drama watching = new Drama();
        watching.gzdpDrama = info;
        DataCenter.Companion.getInstance().setCurrentDrama(watching);

        IDramaNotificationRemoteViews views = new DramaNotificationRemoteViews(app); // as setupNotification binds it
        List<Boolean> loaded = new ArrayList<>();
        views.loadContent(loaded::add);

        assertEquals(List.of(true), loaded);
        assertEquals("归乡的灯：十年后的重逢", views.title);
        View shown = views.apply(app, new FrameLayout(app));
        String title = ((TextView) shown.findViewById(R.id.title)).getText().toString();
        assertEquals("归乡的灯：十年后", title.substring(0, 8));
        assertEquals(-1, title.indexOf('的', 4)); // the rest of the name ("的重逢") is cut off
    }

    @Test
    public void lastPlayedDramaShowsTheEpisodeReached() {
        Application app = ApplicationProvider.getApplicationContext();
        DramaInfo info = new DramaInfo();
        info.scriptName = "逆风律师";
        info.currentEpisode = 17;
        Drama played = new Drama();
        played.gzdpDrama = info;
        DataCenter.Companion.getInstance().updateDrama(played);
        IDramaNotificationRemoteViews views = new DramaNotificationRemoteViews(app);
        List<Boolean> loaded = new ArrayList<>();
        views.loadContent(loaded::add);
        assertEquals(List.of(true), loaded);
        assertTrue(views.subTitle.contains("17"));
    }
}
