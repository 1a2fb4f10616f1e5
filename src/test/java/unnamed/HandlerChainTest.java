/*
 * Feeds launch payload strings to HandlerChain.isAllowed and to ContentJumper.canHandle directly,
 * and checks both the boolean result and that no activity was started from the application.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch-JSON dispatcher (push / ad / H5 payloads). */
@RunWith(RobolectricTestRunner.class)
public class HandlerChainTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void payloadOfNoKnownActionIsPassedDownTheChainAndRefused() {
        // A type that no handler recognises runs through the whole chain and comes back false,
        // with nothing launched.
        assertFalse(HandlerChain.isAllowed(app, "{\"type\":\"unknown\",\"params\":{\"url\":\"x\"}}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyPayloadEndsTheChainAndBrokenJsonIsRefusedWithoutCrash() {
        // An empty payload returns true, unlike unknown or broken input, while malformed JSON
        // gives false instead of throwing.
        assertTrue(HandlerChain.isAllowed(app, ""));
        assertFalse(HandlerChain.isAllowed(app, "{not json"));
        // ContentJumper is also called on its own, to show this single handler refuses malformed
        // JSON itself and not only through the chain.
        assertFalse(new ContentJumper().canHandle(app, "{not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
