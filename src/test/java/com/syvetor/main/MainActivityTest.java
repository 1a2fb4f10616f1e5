package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.ModuleManager;
import unnamed.SdkBootstrap;
import unnamed.UserManagerImpl;
import unnamed.UserService;

/** The app's start: Application initialisation, the host plug-in service and the launcher's main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher shows the splash, then the drama main tab screen with its pager and tab bar. */
    @Test
    public void launcherShowsSplashThenDramaMainScreen() {
        Context app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(launch)) {
            assertTrue(SplashScreen.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(SplashScreen.isShowing());
            scenario.onActivity(activity -> {
                Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
                assertTrue(main instanceof DramaMainFragment);
                assertNotNull(main.requireView().findViewById(R.id.view_pager));
                assertNotNull(main.requireView().findViewById(R.id.weather_tab_container));
            });
        }
    }

    /** The host's main-business service is the drama plug-in, found by its ARouter provider path. */
    @Test
    public void mainBusinessServiceIsTheDramaPlugin() {
        assertTrue(ComponentManager.getInstance().getMainBusinessService() instanceof DramaMainBusinessService);
        Object fragment = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation();
        assertEquals(DramaMainFragment.class, fragment.getClass());
    }

    /** The Application's bootstrap starts the SDK and binds the registered modules to their classes. */
    @Test
    public void bootstrapStartsSdkAndBindsModules() {
        assertTrue(SdkBootstrap.isInitialized());
        assertTrue(ModuleManager.getModule(UserService.class) instanceof UserManagerImpl);
    }
}
