/*
 * Loads a Baidu content feed through CpuFeedLoader and checks its loading flag around the first
 * load. The Baidu module is initialised and then put by reflection into ModuleRegistry's static
 * modules map under ContentLoaderFactory's canonical name. The loader is built from a
 * CpuAdRequestBuilder and a listener that collects each content list it is handed. After
 * startAutoLoad the loader must report loading. Once the main looper has run, exactly one list
 * must have arrived and the flag must be cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.talratra.guang.content.baidu.BaiduModule;
import com.talratra.guang.content.base.model.ContentConfig;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Baidu content feed loader. The content plug-ins are registered by hidden class names, so the test
 * registers the Baidu module itself, as that registration would.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuFeedLoaderTest {

    @Test
    @SuppressWarnings("unchecked")
    public void firstLoadStaysMarkedUntilItsContentArrives() throws Exception {
        BaiduModule module = new BaiduModule();
        module.init(ApplicationProvider.<Application>getApplicationContext(), null);
        // The map is a private static field, so setAccessible is needed, and the entry stays in
        // the shared registry after this test.
        Field modules = ModuleRegistry.class.getDeclaredField("modules");
        modules.setAccessible(true);
        ((Map<String, BaseInfo>) modules.get(null)).put(ContentLoaderFactory.class.getCanonicalName(), module);
        ContentConfig content = new ContentConfig();
        content.sourceId = "cpu-app";
        List<List<AppContentInfo>> loaded = new ArrayList<>();
        CpuFeedLoader loader = new CpuFeedLoader(ApplicationProvider.getApplicationContext(),
                new CpuAdRequestBuilder(ViewConfig.newBuilder("feed").build(), content, "1022"),
                new ContentLoadListener2() {
                    @Override public void onLoadedContent(String name, List<AppContentInfo> contents) { loaded.add(contents); }
                    @Override public void onLoadedContentError(String error) { }
                });

        loader.startAutoLoad();
        // Checked before the main looper is idled, so none of the work queued on it has run yet.
        assertTrue(CpuFeedLoader.isLoading(loader)); // the first-load event is sent while this holds

        // idle runs every task that is already due on the paused main looper; the single delivery
        // counted below happens here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        // Together with exactly one delivered list, this shows the first load was reported once
        // and the flag was cleared after it.
        assertFalse(CpuFeedLoader.isLoading(loader)); // sent, and only once
    }
}
