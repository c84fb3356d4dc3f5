/*
 * Tests PermissionHelper.requestPermissionsInActivity for the camera permission on a Robolectric
 * MainActivity. The explanation dialog is answered through its buttons, and the system request is
 * answered by calling onRequestPermissionsResult by hand. Each outcome passed to the callback is
 * added to results. The final list covers a declined dialog, a denial, a grant and an already-held
 * permission.
 */
package com.viterbi.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dorvonix.tool.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    /**
     * One entry per callback, in the order they arrive.
     */
    private final List<Boolean> results = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void request() {
        PermissionHelper.requestPermissionsInActivity(activity, true, true, "", "需要相机权限", true, "请在设置中授权",
                results::add, Manifest.permission.CAMERA);
    }

    /**
     * Idling after the click runs the posted work, so the request or callback has happened before
     * the next step.
     */
    private void answer(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explainsAsksAndReportsTheRealOutcome() {
        request();
        // Declining the explanation reports false without a system request.
        answer(DialogInterface.BUTTON_NEGATIVE);
        request();
        answer(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Robolectric does not answer permission requests itself, so the result is delivered with
        // the recorded request code and permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows the settings hint passed as the sixth argument.
        assertEquals("请在设置中授权", ShadowToast.getTextOfLatestToast());
        // Android answers a second request at once while one is open; a new screen asks afresh.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        request();
        answer(DialogInterface.BUTTON_POSITIVE);
        asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant above only reached the helper's callback; this makes the permission really
        // held for the next request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission held, this request reports true with no dialog to answer.
        request();
        // The four outcomes, in order: declined dialog, denied, granted, already held.
        assertEquals(List.of(false, false, true, true), results);
    }
}
