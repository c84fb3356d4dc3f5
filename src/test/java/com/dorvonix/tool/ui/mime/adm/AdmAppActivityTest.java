/*
 * Installs two fake packages that share a 2048-byte temporary APK: one user app labelled 笔记 and
 * one with FLAG_SYSTEM. It opens AdmAppActivity, waits for the list to fill and lays it out so
 * that each row's holder exists. It then checks that rows have names, that the system package does
 * not appear, and that 笔记 shows 2.00KB. Finally it picks 分享 and 卸载 from that row's menu and checks
 * the intents that were started.
 */
package com.dorvonix.tool.ui.mime.adm;

import static com.dorvonix.tool.TestUtil.chooseMenu;
import static com.dorvonix.tool.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.sjklsc.dkydk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdmAppActivityTest {
    private File apk;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        apk = File.createTempFile("notes", ".apk");
        // 2048 bytes is what makes the row show 2.00KB later.
        Files.write(apk.toPath(), new byte[2048]);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        // nonLocalizedLabel gives the app a label without needing resources.
        info.applicationInfo.nonLocalizedLabel = "笔记";
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.sourceDir = apk.getPath();
        // A system app, which the list must leave out.
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(system);
    }

    /**
     * Taps the row's more button, picks the entry from the popup it opened, and returns the next
     * intent started by the activity.
     */
    private Intent choose(AdmAppActivity activity, RecyclerView list, int position, String entry) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_more).performClick();
        chooseMenu(entry);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsNonSystemAppsAndSharesOrUninstallsOne() {
        AdmAppActivity activity = Robolectric.buildActivity(AdmAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The list fills on another thread, so the test waits for the first item.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Without measure and layout, findViewHolderForAdapterPosition returns null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // Stays -1 if no row shows 笔记, and then the row lookup below gives null.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name);
            assertEquals(false, name.getText().toString().isEmpty());
            if (name.getText().toString().equals("笔记")) {
                position = i;
            }
            // No row's tv_count text may contain the system package's name.
            assertEquals(false, ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_count)).getText().toString().contains("com.example.system"));
        }
        TextView size = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_size);
        assertEquals("2.00KB", size.getText().toString());

        Intent chooser = choose(activity, list, position, "分享");
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out through the app's own FileProvider authority.
        assertEquals("com.sjklsc.dkydk.fileProvider", uri.getAuthority());

        Intent delete = choose(activity, list, position, "卸载");
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // Uninstalling is asked for with ACTION_DELETE on a package: URI for the chosen app.
        assertEquals("package:com.example.notes", delete.getDataString());
    }
}
