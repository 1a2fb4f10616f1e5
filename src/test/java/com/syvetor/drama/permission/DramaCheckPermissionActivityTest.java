/*
 * Robolectric tests of the storage-permission page. The main business service from
 * ComponentManager is asked for permission with a callback that records each step, and it starts
 * DramaCheckPermissionActivity by intent. The tests build that activity from the started intent
 * without running its lifecycle. They then call its request, result and denial entry points
 * directly. The recorded steps start with request and end with clear. Once onStorageDenied has
 * run, a later request answers granted without starting the page.
 */
package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.StoragePermissionHelper;

/**
 * Request storage / phone-state permission through the main business service.
 * The statement page's onCreate cannot run here (it bolds the first characters of its hidden, empty
 * texts), so the tests enter the activity at its request step, as onCreate does after the texts.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<String> calls = new ArrayList<>();
    /**
     * Records each callback step by name, so the tests can compare whole sequences such as
     * request, granted, clear.
     */
    private final PermissionCallback callback = new PermissionCallback() {
        @Override public void onRequest() { calls.add("request"); }
        @Override public void onGranted() { calls.add("granted"); }
        @Override public void onDenied() { calls.add("denied"); }
        @Override public void clear() { calls.add("clear"); }
    };

    @Before
    public void pointUtilsAtThisTestsApp() {
        Utils.init(app); // blankj keeps the first test's Application otherwise
    }

    /**
     * Asks the service for permission, then runs the looper so the page gets started. It checks
     * that the intent targets DramaCheckPermissionActivity and builds the activity from that
     * intent with get(), without calling onCreate.
     */
    private DramaCheckPermissionActivity requestThroughMainService() {
        ComponentManager.getInstance().getMainBusinessService().requestPermissionThen(callback);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(DramaCheckPermissionActivity.class, started).get();
    }

    @Test
    public void grantedRequestFinishesThePageAndReportsGranted() {
        DramaCheckPermissionActivity page = requestThroughMainService();
        assertEquals("request", calls.get(0));
        // Called directly on the page, the request finishes it and reports granted, then clear,
        // after the earlier request step.
        StoragePermissionHelper.requestStorageNotPhoneStatePermission(page);
        assertTrue(page.isFinishing());
        assertEquals(List.of("request", "granted", "clear"), calls);
    }

    @Test
    public void denialIsReportedAndRememberedSoNoNewRequestIsMade() {
        DramaCheckPermissionActivity page = requestThroughMainService();
        // A denied result for request code 1 with an empty permissions array finishes the page and
        // reports denied, then clear.
        page.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(page.isFinishing());
        assertEquals(List.of("request", "denied", "clear"), calls);
        // After a denial through onRequestPermissionsResult, needRequestPermission still answers
        // true; it answers false only after onStorageDenied below.
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(app));

        calls.clear();
        DramaCheckPermissionActivity again = requestThroughMainService();
        // The looper is idled after onStorageDenied before the recorded steps and the stored state
        // are checked.
        again.onStorageDenied();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("request", "denied", "clear"), calls);
        assertFalse(DramaCheckPermissionActivity.needRequestPermission(app));

        calls.clear();
        // Third request: with the denial remembered, the service calls onGranted directly and
        // starts no page.
        ComponentManager.getInstance().getMainBusinessService().requestPermissionThen(callback);
        assertEquals(List.of("granted"), calls);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
