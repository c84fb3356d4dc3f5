/*
 * Casts a picked local video to a DLNA renderer that runs in the same JVM. The test writes a
 * 300,000-byte random video to app files and publishes the renderer as the current device through
 * DeviceLiveDataModel. It then starts the screen through its own launcher and feeds the picker
 * result back. Next it pumps the main looper until the renderer has fetched the file and the state
 * label shows the expected text. Finally it checks the labels, the SOAP actions, the served URI
 * and the byte count.
 */
package com.norletec.projectionscreen.ui.mime.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.norletec.projectionscreen.utils.DeviceLiveDataModel;
import com.sjklsc.dkydk.R;
import com.syvorix.cast.dmc.DLNACastManager;

import org.fourthline.cling.model.meta.Device;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Random;

import standin.DlnaTv;

@RunWith(RobolectricTestRunner.class)
public class LocalScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
    }

    @After
    public void tearDown() {
        // The cast manager and the device live data are shared singletons, so both are reset here
        // to keep them from reaching the next test.
        DLNACastManager.getInstance().unbindCastService(app);
        DeviceLiveDataModel.getDeviceLiveData().setValue(null);
    }

    @Test
    public void castsThePickedVideoToTheTv() throws Exception {
        // Port 0 gives a free UDP port; SSDP search is not used here, because the device is set
        // directly below.
        DlnaTv tv = new DlnaTv(0, "卧室电视");
        try {
            // The seeded Random gives the same content every run; the length must equal what the
            // renderer fetches at the end.
            byte[] bytes = new byte[300_000];
            new Random(7).nextBytes(bytes);
            // The file name has a space and non-ASCII characters, so the app must percent-encode
            // it in the URL it serves.
            File video = new File(app.getFilesDir(), "家庭 录像.mp4");
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(bytes);
            }
            URL location = new URL(tv.location());
            DeviceLiveDataModel.getDeviceLiveData().setValue(new Device<>("卧室电视", location, new URL(location, "/AVTransport/control")));

            // A plain Activity launches the screen, so the Intent built by goLocalScreenActivity,
            // extras included, is the one tested.
            Activity home = Robolectric.setupActivity(Activity.class);
            LocalScreenActivity.goLocalScreenActivity(home, 1);
            Intent started = shadowOf(home).getNextStartedActivity();
            Activity activity = Robolectric.buildActivity(LocalScreenActivity.class, started).setup().get();
            // The screen opens the content picker by itself during setup; the test reads that
            // request instead of clicking anything.
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            assertEquals("video/*", picker.intent.getType());
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

            TextView state = activity.findViewById(R.id.tv_state);
            // Casting runs on other threads, so the loop idles the main looper to deliver posted
            // UI updates and sleeps 20 ms, for up to 10 s. If time runs out, the asserts below
            // report it.
            long end = System.currentTimeMillis() + 10_000;
            while ((tv.fetched < 0 || !"投屏成功".equals(state.getText().toString())) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("投屏设备：卧室电视", ((TextView) activity.findViewById(R.id.tv_device)).getText().toString());
            assertTrue(((TextView) activity.findViewById(R.id.tv_file)).getText().toString().endsWith("家庭 录像.mp4"));
            assertEquals("投屏成功", state.getText().toString());
            // The list must hold exactly these two actions in this order; any extra request fails
            // the test.
            assertEquals(Arrays.asList("SetAVTransportURI", "Play"), tv.actions);
            // The URI must point at the app's loopback server and end with the encoded file name;
            // tv.uri is the failure message.
            assertTrue(tv.uri, tv.uri.startsWith("http://127.0.0.1:") && tv.uri.endsWith("/%E5%AE%B6%E5%BA%AD%20%E5%BD%95%E5%83%8F.mp4"));
            assertEquals(bytes.length, tv.fetched);
        } finally {
            // Closing frees the UDP socket and the HTTP server even when an assert fails.
            tv.close();
        }
    }
}
