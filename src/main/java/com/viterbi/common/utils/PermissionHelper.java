/*
 * Checks every permission first and reports true without asking if all are held. Otherwise it
 * registers a one-time launcher under a unique key, which can be done at any time, unlike
 * registerForActivityResult, and asks the system, optionally after a ConfirmDialog. The launcher
 * is unregistered when its result arrives.
 */
package com.viterbi.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions: what is already granted passes at once; otherwise the reason is
 * explained first, the system is asked, and the callback gets the real outcome.
 */
public class PermissionHelper {
    /**
     * Gives each registration its own key, such as permission1 and then permission2, so requests
     * that overlap do not share a callback.
     */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public interface PermissionCallback {
        void requestResult(boolean isOk);
    }

    /**
     * Works through the host activity's result registry.
     */
    public static void requestPermissionsInFragment(Fragment fragment, boolean showExplain, boolean cancelable, String title, String explain,
                                                    boolean showDenied, String deniedTip, PermissionCallback callback, String... permissions) {
        requestPermissionsInActivity(fragment.requireActivity(), showExplain, cancelable, title, explain, showDenied, deniedTip, callback, permissions);
    }

    /**
     * cancelable is kept for the callers: the explanation can always be declined, which reports false.
     */
    public static void requestPermissionsInActivity(ComponentActivity activity, boolean showExplain, boolean cancelable, String title, String explain,
                                                    boolean showDenied, String deniedTip, PermissionCallback callback, String... permissions) {
        // With no permissions passed, the loop never runs and the callback gets true at once.
        boolean granted = true;
        // One denied permission is enough to make granted false, e.g. CAMERA granted and
        // RECORD_AUDIO denied.
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.requestResult(true);
            return;
        }
        Runnable ask = () -> {
            // A one-slot array lets the result lambda reach the launcher, which is only assigned
            // once register returns.
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // A launcher registered without a LifecycleOwner stays until it is unregistered by
            // hand.
            launcher[0] = activity.getActivityResultRegistry().register("permission" + REQUESTS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        // Released on the first result, so the key is freed and the callback runs
                        // only once.
                        launcher[0].unregister();
                        // An empty result, as when the request is dismissed, counts as denied;
                        // {CAMERA=true, RECORD_AUDIO=false} also gives false.
                        boolean isOk = !result.isEmpty() && !result.containsValue(false);
                        if (!isOk && showDenied) {
                            ToastUtil.showLong(deniedTip);
                        }
                        callback.requestResult(isOk);
                    });
            launcher[0].launch(permissions);
        };
        // Without an explanation, the system is asked straight away.
        if (!showExplain) {
            ask.run();
            return;
        }
        DialogUtil.showConfirmDialog(activity, title, explain, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                ask.run();
            }

            @Override
            public void cancel() {
                // Declining the explanation reports false without asking the system.
                callback.requestResult(false);
            }
        });
    }
}
