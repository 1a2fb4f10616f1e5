/*
 * Exercises PrivacyPolicyManager's consent flags and its device id. A helper clears the private
 * static instance field by reflection, so the next getInstance builds a fresh manager that has
 * only persisted state to go on. The consent test forces agreed to false and compares
 * checkConfigAllowed for a default FlagStore and one with enabled false. It then marks agreement
 * and expects it to survive a reset. The device-id test expects a non-empty id that stays the same
 * across getInstance calls and resets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy consent rules and the device id the silent login uses. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyManagerTest {

    /** A fresh manager, as after a restart of the app (it reads what it stored). */
    private static PrivacyPolicyManager restarted() throws Exception {
        Field instance = PrivacyPolicyManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // For a static field the target object passed to set is null.
        instance.set(null, null);
        return PrivacyPolicyManager.getInstance();
    }

    @Test
    public void consentIsAskedUntilAgreedAndTheAgreementIsKept() throws Exception {
        PrivacyPolicyManager privacy = restarted();
        Field agreed = PrivacyPolicyManager.class.getDeclaredField("agreed");
        agreed.setAccessible(true);
        // Only the in-memory field is overridden here; any agreement stored by earlier tests is
        // ignored for this instance.
        agreed.set(privacy, false); // a user who has not agreed yet
        FlagStore askConsent = new FlagStore();
        FlagStore noConsentNeeded = new FlagStore();
        noConsentNeeded.enabled = false;

        assertTrue(privacy.isUserAllowed());
        assertTrue(privacy.checkConfigAllowed(askConsent));
        // While not agreed, the result follows the FlagStore's enabled flag: the default store
        // gives true and the one with enabled set to false gives false.
        assertFalse(privacy.checkConfigAllowed(noConsentNeeded));

        PrivacyPolicyManager.markAgreedStatic(privacy);
        // Once agreed, even the default store gives false.
        assertFalse(privacy.checkConfigAllowed(askConsent));
        // restarted() discards the instance, so true here can come only from what markAgreedStatic
        // stored.
        assertTrue(restarted().isAgreed());
    }

    @Test
    public void deviceIdIsMadeOnceAndKeptAcrossRestarts() throws Exception {
        String id = restarted().getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, PrivacyPolicyManager.getInstance().getDeviceId());
        // An equal id after a reset means the id was stored when it was first made, not generated
        // again.
        assertEquals(id, restarted().getDeviceId());
    }
}
