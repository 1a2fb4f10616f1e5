/*
 * Sends a notification through NotificationHelper2 with the sound and vibration flags set and
 * checks the channel it creates. The helper gets a ContextWrapper whose getSystemService returns
 * the real NotificationManager for any name, so its lookup reaches that manager whatever name it
 * asks for.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notification helper. It asks for the notification service by a hidden name; the test hands
 * it the notification service for that name.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelper2Test {

    @Test
    public void notificationWithSoundAndVibrationGetsASoundingChannel() {
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every service lookup is overridden, not only the notification one, so any other service
        // the helper asks for also gets the notification manager.
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return manager;
            }
        };

        NotificationHelper2.getInstance(context).notifyDefault(7, new ChannelInfo2("drama", "Drama"),
                new Notification.Builder(app), true, true);

        // The channel is read back from the same manager by its id, and the default notification
        // sound URI shows it was created with sound.
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, manager.getNotificationChannel("drama").getSound());
    }
}
