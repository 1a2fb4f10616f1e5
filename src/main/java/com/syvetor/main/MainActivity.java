/*
 * Hosts the main content fragment and relays lifecycle callbacks to the main business service,
 * which is looked up once in onCreate; each relay is skipped when that service is null. On first
 * creation it shows the splash screen and asks ARouter for the fragment at MAIN_FRAGMENT_PATH,
 * placing it in main_container only if a LayoutBaseFragment comes back. Back presses go to that
 * fragment first.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;
import com.syvetor.main.view.SplashScreen;

/**
 * 启动页与主页面：承载主业务服务给出的主内容（短剧主页），并把页面生命周期交给主业务服务
 */
public class MainActivity extends AppCompatActivity {

    /**
     * 主内容的路由（短剧主页）
     */
    private static final String MAIN_FRAGMENT_PATH = "/Drama/DramaMainFragment";

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        mainService = ComponentManager.getInstance().getMainBusinessService();
        if (mainService != null) {
            mainService.onActivityCreated(this, savedInstanceState);
        }
        // First launch only: after recreation the FragmentManager restores the fragment itself, so
        // adding it again would stack a duplicate, and the splash is not shown again.
        if (savedInstanceState == null) {
            SplashScreen.show(this);
            Object fragment = ARouter.getInstance().build(MAIN_FRAGMENT_PATH).navigation(this);
            // If navigation returns null or some other type, the container stays empty.
            if (fragment instanceof LayoutBaseFragment) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, (Fragment) fragment)
                        .commit();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent before the service handles it, so later getIntent calls see
        // the newest one.
        setIntent(intent);
        if (mainService != null) {
            mainService.onNewIntent(this, intent);
            mainService.postNotify(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResumed runs before onResumeTracking.
        if (mainService != null) {
            mainService.onActivityResumed(this);
            mainService.onResumeTracking();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mainService != null) {
            mainService.onStopTracking();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) {
            mainService.onMainActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // A fragment returning true has consumed the press; otherwise the default back behaviour
        // runs.
        if (fragment instanceof LayoutBaseFragment && ((LayoutBaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing separates a real exit from a recreation such as a configuration change, so
        // onMainExit is not called on rotation.
        if (mainService != null && isFinishing()) {
            mainService.onMainExit();
        }
    }
}
