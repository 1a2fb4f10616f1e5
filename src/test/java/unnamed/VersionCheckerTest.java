/*
 * Checks VersionChecker.execute against the installed test app's version code. An update is
 * accepted only when its code is higher, and a code the user ignored through IgnoredVersionStore
 * is accepted only when it is forced.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The self-update check accepts only a newer version, and skips one the user ignored unless forced. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    private static UpdateInfo update(int versionCode, boolean forced) {
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(versionCode);
        info.setForced(forced);
        return info;
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        VersionChecker checker = new VersionChecker();
        int installed = checker.getVersionCode(app);
        assertTrue(checker.execute(update(installed + 1, false)));
    }

    @Test
    public void sameOlderAndIgnoredVersionsAreSkippedUnlessForced() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        VersionChecker checker = new VersionChecker();
        int installed = checker.getVersionCode(app);
        // A forced update with the same code is still rejected, so forcing overrides only the
        // ignore list, not the version comparison.
        assertFalse(checker.execute(update(installed, true)));
        assertFalse(checker.execute(update(installed - 1, false)));

        // Ignoring installed+2 and installed+3 leaves installed+4 alone. For example, with 1
        // installed, codes 3 and 4 are skipped unless forced, while 5 is offered.
        IgnoredVersionStore.addIgnoredVersion(installed + 2);
        IgnoredVersionStore.addIgnoredVersion(installed + 3);
        assertFalse(checker.execute(update(installed + 2, false)));
        assertFalse(checker.execute(update(installed + 3, false)));
        assertTrue(checker.execute(update(installed + 3, true)));
        assertTrue(checker.execute(update(installed + 4, false)));
    }
}
