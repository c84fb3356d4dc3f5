/*
 * Robolectric tests of the receive flow and the send-an-app flow between the app's own screens
 * over 127.0.0.1. The HotspotWifiManager shadow starts the local-only hotspot at once with SSID
 * and KEY, so ReceiverActivity shows a QR code that qrText decodes with ZXing. receiveFile sends a
 * file to the receiver with FileSenderTask, then checks the stored record, the received bytes, the
 * success dialog and that the port closes when the activity is destroyed. sendApp installs a
 * package whose source is a random file, selects it in TransferAppActivity and returns the
 * receiver's own QR text as the scan result. Both flows store their records asynchronously, so
 * record is polled through waitFor.
 */
package com.dorvonix.tool.ui.mime.transfer;

import static com.dorvonix.tool.TestUtil.joinReceiverNetwork;
import static com.dorvonix.tool.TestUtil.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvonix.tool.dao.DatabaseManager;
import com.dorvonix.tool.entitys.TransmissionRecordEntity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.sjklsc.dkydk.R;
import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.service.FileReceiver;
import com.vbft.filetransmission.service.FileSenderTask;
import com.vbft.filetransmission.service.TransferRulesTest;
import com.vbft.filetransmission.utils.WifiLManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Random;

/**
 * The receive job (ReceiverActivity) and the send-an-app job (TransferAppActivity to
 * ReceiverActivity), over 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransferJobsTest.HotspotWifiManager.class)
public class TransferJobsTest {
    /**
     * The SSID and KEY contain ;, : and \, which the Wi-Fi QR format treats specially, so the
     * round-trip check in receiveFile covers those characters.
     */
    static final String SSID = "快传_1;a";
    static final String KEY = "k:ey\\12345";

    /** The device's hotspot starts at once with SSID and KEY. */
    @Implements(WifiManager.class)
    public static class HotspotWifiManager extends ShadowWifiManager {
        /**
         * The shadowed WifiManager itself is needed because the reservation is an inner class that
         * can only be created through an instance.
         */
        @RealObject
        WifiManager real;

        @Implementation
        protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
            // The callback is invoked right away on the caller's thread and the handler is
            // ignored, so the hotspot is up before setup() returns.
            callback.onStarted(real.new LocalOnlyHotspotReservation(new SoftApConfiguration.Builder()
                    .setSsid(SSID).setPassphrase(KEY, SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build()));
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
    }

    /**
     * ARGB pixels are turned into luminance and binarized before decoding; the decode throws if no
     * QR code is found in the image.
     */
    private static String qrText(Activity receiver) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) receiver.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /**
     * Seeding with the size gives the same content for the same size on every run.
     */
    private File randomFile(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * The first stored record matching both type and name is returned, or null when there is none,
     * which lets waitFor poll until the receiver has written its row.
     */
    private TransmissionRecordEntity record(String type, String name) {
        for (TransmissionRecordEntity e : DatabaseManager.getInstance(app).getTransmissionRecordDao().queryAll()) {
            if (type.equals(e.getType()) && name.equals(e.getName())) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void receiveFile() throws Exception {
        ActivityController<ReceiverActivity> controller = Robolectric.buildActivity(ReceiverActivity.class).setup();
        assertArrayEquals(new String[]{SSID, KEY}, WifiLManager.getSSidAndShareKey(qrText(controller.get())));

        File sent = randomFile("photo.jpg", 200_000);
        TransferRulesTest.End sending = new TransferRulesTest.End();
        // run() executes on the test thread, so sending has finished by the time await is checked.
        new FileSenderTask(new FileTransfer(sent), "127.0.0.1", sending).run();
        assertNull(sending.await());
        waitFor(() -> record("receive", "photo.jpg") != null);
        TransmissionRecordEntity entity = record("receive", "photo.jpg");
        // A .jpg file is stored with the file type "bitmap".
        assertEquals("bitmap", entity.getFileType());
        assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(new File(entity.getPath()).toPath()));
        // The success dialog is posted to the main looper, so the looper is drained before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.vbft_tv_title);
        assertEquals("传输成功", ((TextView) dialog).getText().toString());

        // Destroying ReceiverActivity must close the listening socket, so a new connection to
        // FileReceiver.PORT is refused.
        controller.destroy();
        assertThrows(java.net.ConnectException.class, () -> new Socket("127.0.0.1", FileReceiver.PORT).close());
    }

    @Test
    public void sendApp() throws Exception {
        ActivityController<ReceiverActivity> receiver = Robolectric.buildActivity(ReceiverActivity.class).setup();
        File apk = randomFile("base.apk", 300_000);
        // The package's sourceDir points at the random file, and its label 便签 is the name the list
        // row shows and the name the file arrives under.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = "便签";
        shadowOf(app.getPackageManager()).installPackage(info);

        ActivityController<TransferAppActivity> controller = Robolectric.buildActivity(TransferAppActivity.class).setup();
        TransferAppActivity sender = controller.get();
        RecyclerView recycler = sender.findViewById(R.id.recycler);
        // The installed apps load asynchronously, and the rows need a measure and layout pass
        // before getChildAt returns them.
        waitFor(() -> recycler.getAdapter().getItemCount() > 0);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Only the row labelled 便签 is clicked, which selects that app for sending.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if ("便签".contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.performClick();
            }
        }
        sender.findViewById(R.id.tv_send).performClick();
        Intent scan = shadowOf(sender).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The receiver's own QR text is fed back as the scan result, so the sender joins with the
        // hotspot details that the shadow set.
        shadowOf(sender).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, qrText(receiver.get())));

        joinReceiverNetwork();
        // Both sides record the file as the label plus ".apk"; the send record keeps the installed
        // source path, and the received copy must match it byte for byte.
        waitFor(() -> record("receive", "便签.apk") != null);
        assertEquals(apk.getPath(), record("send", "便签.apk").getPath());
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(new File(record("receive", "便签.apk").getPath()).toPath()));
        controller.destroy();
        receiver.destroy();
    }
}
