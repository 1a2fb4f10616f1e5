package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search history row decides which keywords are kept (and so saved). */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowLayoutTest {

    @Test
    public void keywordsAreKeptNewestFirstWithoutBlanksOrRepeats() {
        // left detached: a tag view takes its text colour from a hidden (empty) string
        SearchFlowLayout history = new SearchFlowLayout(ApplicationProvider.getApplicationContext());
        history.setTags(Arrays.asList("剑雪", "星港"));

        assertTrue(history.addTag("律师"));
        assertFalse(history.addTag("   "));
        assertFalse(history.addTag(""));
        assertFalse(history.addTag("星港"));
        assertEquals(Arrays.asList("律师", "剑雪", "星港"), history.getTags());
    }
}
