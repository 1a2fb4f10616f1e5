/*
 * Checks that launching the permission tip activity starts it with the given rationale text, that
 * the activity built from that intent shows the text in its text view, and that the Runnable
 * returned by launch finishes that activity.
 */
package com.syvetor.basis.permission.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The permission rationale banner. */
@RunWith(RobolectricTestRunner.class)
public class GZPermissionTipActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void launchShowsTheRationaleTextAndTheFinisherClosesIt() {
        Runnable finisher = GZPermissionTipActivity.launch("存储权限用于缓存剧集");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GZPermissionTipActivity.class.getName(), started.getComponent().getClassName());

        // Builds the activity from the intent that was actually started, so it reads the same
        // extras, and setup drives it through create, start and resume.
        ActivityController<GZPermissionTipActivity> c =
                Robolectric.buildActivity(GZPermissionTipActivity.class, started).setup();
        GZPermissionTipActivity banner = c.get();
        assertEquals("存储权限用于缓存剧集",
                ((TextView) banner.findViewById(R.id.text)).getText().toString());
        assertFalse(banner.isFinishing());
        finisher.run();
        // Running the finisher is expected to put the already open activity into the finishing
        // state.
        assertTrue(banner.isFinishing());
    }
}
