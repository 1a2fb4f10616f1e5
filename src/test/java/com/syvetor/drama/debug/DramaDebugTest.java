/*
 * Checks that the drama module's debug model, reached through the component provider, has five
 * items and a switch first, and that clicking that switch flips DramaDebug's stored flag and a
 * second click restores it.
 */
package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drama module's debug menu, reached as the host's debug menu reaches it, stores its switch. */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void debugMenuOfTheDramaModuleFlipsTheFailSwitch() {
        Context app = ApplicationProvider.getApplicationContext();
        DebugModel model = ComponentManager.Companion.getInstance().getComponentProvider().getDebugModel();
        assertNotNull(model);
        assertEquals(5, model.getItems().size());

        DebugModelItem first = model.getItems().get(0);
        assertTrue(first instanceof DebugModelItemSwitchFac.DebugModelItemSwitch);
        // The stored state is read first, so the checks hold whichever way the switch was left
        // before.
        boolean before = DramaDebug.isDebugSwitchOn();
        first.onClick(app);
        assertEquals(!before, DramaDebug.isDebugSwitchOn());
        first.onClick(app);
        assertEquals(before, DramaDebug.isDebugSwitchOn());
    }
}
