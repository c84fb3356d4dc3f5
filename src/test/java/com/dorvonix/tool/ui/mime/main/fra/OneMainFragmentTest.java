/*
 * Robolectric tests that click each home-tab entry on a freshly built MainActivity and check what
 * follows: the started intent, a dialog, a popup or a toast. setUp grants storage, camera and
 * fine-location permissions and builds the activity. tap clicks a view, drains the main looper and
 * pops the next started activity so assertOpens can compare its class name. The send test runs a
 * FileReceiver in the same process and checks the bytes that arrive, and the search test points
 * DLNA discovery at a local TV over loopback. tearDown resets the shared static state that these
 * tests set: the chosen device, the cast service binding and the SSDP property.
 */
package com.dorvonix.tool.ui.mime.main.fra;

import static com.dorvonix.tool.TestUtil.chooseMenu;
import static com.dorvonix.tool.TestUtil.joinReceiverNetwork;
import static com.dorvonix.tool.TestUtil.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.dorvonix.tool.dao.DatabaseManager;
import com.dorvonix.tool.entitys.TransmissionRecordEntity;
import com.dorvonix.tool.ui.mime.adm.AdmAppActivity;
import com.dorvonix.tool.ui.mime.main.MainActivity;
import com.dorvonix.tool.ui.mime.record.TransmissionRecordActivity;
import com.dorvonix.tool.ui.mime.transfer.ReceiverActivity;
import com.dorvonix.tool.ui.mime.transfer.TransferAppActivity;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.norletec.projectionscreen.ui.mime.screen.LocalScreenActivity;
import com.norletec.projectionscreen.utils.DeviceLiveDataModel;
import com.sjklsc.dkydk.R;
import com.syvorix.cast.dmc.DLNACastManager;
import com.vbft.filetransmission.service.FileReceiver;
import com.vbft.filetransmission.service.TransferRulesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import standin.DlnaTv;

/**
 * Every entry of the home tab, tapped on MainActivity as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        // The utility library is given the application before MainActivity is built, so that
        // activity code calling the library finds a context.
        Utils.init(app);
        // Granting these up front lets the entries' permission checks pass without a runtime
        // request dialog getting in the way of the clicks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The chosen device sits in a static LiveData that outlives the activity, so it is cleared
        // here; otherwise a device set by one test would let the cast test's first step open a
        // screen instead of showing its toast.
        DeviceLiveDataModel.getDeviceLiveData().setValue(null);
        DLNACastManager.getInstance().unbindCastService(app);
        // The search test points discovery at a loopback address through this property, and a
        // left-over value would redirect discovery in later tests.
        System.clearProperty(DLNACastManager.SSDP_PROPERTY);
    }

    /**
     * Idling the main looper runs work that the click posted before the started intents are read;
     * the result is null when the click started nothing, and each call consumes the intent it
     * returns.
     */
    private Intent tap(int entry) {
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Only the component class is compared, not extras or flags; a null intent fails here with an
     * exception rather than an assertion message.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void sendVideoArrivesAtTheReceiverAndAppOpensItsScreen() throws Exception {
        // The fixed seed gives the same 250,000 bytes on every run, and the non-ASCII file name
        // checks that the name reaches the receiver unchanged.
        byte[] bytes = new byte[250_000];
        new Random(3).nextBytes(bytes);
        File video = new File(app.getFilesDir(), "旅行.mp4");
        Files.write(video.toPath(), bytes);
        File inbox = new File(app.getFilesDir(), "inbox");
        inbox.mkdirs();
        // The receiver is listening on its inbox before any tap, so it is ready when the sender
        // connects after the scan.
        TransferRulesTest.End received = new TransferRulesTest.End();
        FileReceiver receiver = new FileReceiver(inbox, received);
        receiver.start();
        try {
            // Wi-Fi is switched on before the tap so that the send flow runs with Wi-Fi available.
            app.getSystemService(WifiManager.class).setWifiEnabled(true);
            tap(R.id.iv_03);
            chooseMenu("视频");
            // Choosing the video menu item opens a picker for a result, filtered to video MIME
            // types.
            Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals("video/*", picker.getType());
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
            // By this point the record is already stored, before any scan happens; get(0) relies
            // on it being the only record in this test's fresh database.
            TransmissionRecordEntity sent = DatabaseManager.getInstance(app).getTransmissionRecordDao().queryAll().get(0);
            assertEquals("send", sent.getType());
            assertEquals("video", sent.getFileType());

            Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
            assertOpens(CaptureActivity.class, scan);
            // The scan result uses the Wi-Fi QR format: S gives the network name, T the security
            // type and P the passphrase.
            shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "WIFI:S:快传_1;T:WPA;P:12345678;;"));
            joinReceiverNetwork();
            // A null await result is what the test expects from the receiving side; the file is
            // then compared byte for byte under its original name.
            assertNull(received.await());
            assertArrayEquals(bytes, Files.readAllBytes(new File(inbox, "旅行.mp4").toPath()));
            // Polling is needed because the sending side finishes off the main thread; the test
            // waits for a dialog whose title reads 传输成功 ("transfer succeeded").
            waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && "传输成功".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.vbft_tv_title)).getText()));
        } finally {
            // The receiver is stopped in finally so that its listening port is released even when
            // an assertion above fails.
            receiver.stop();
        }
        // The 应用 ("apps") item opens TransferAppActivity directly, with no picker and no scan.
        tap(R.id.iv_03);
        chooseMenu("应用");
        assertOpens(TransferAppActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void receiveNeedsLocationThenOpensTheReceiver() {
        LocationManager location = app.getSystemService(LocationManager.class);
        // With both the GPS and network providers off, the receive entry opens the location
        // settings for a result and shows the missing-permission toast instead of the receiver.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // performClick is used here instead of tap because the settings intent is queued as
        // started-for-result, which tap does not read.
        main.findViewById(R.id.iv_02).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertEquals("当前应用缺少必要权限。请点击设置-权限-打开所需权限", ShadowToast.getTextOfLatestToast());
        // Turning on only the network provider is enough for the second click to open
        // ReceiverActivity.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertOpens(ReceiverActivity.class, tap(R.id.iv_02));
    }

    @Test
    public void recordsAndAppSharingOpenTheirScreens() {
        assertOpens(TransmissionRecordActivity.class, tap(R.id.iv_04));
        assertOpens(AdmAppActivity.class, tap(R.id.iv_08));
    }

    @Test
    public void searchListsTheTvAndChoosingItClosesThePopup() throws Exception {
        DlnaTv tv = new DlnaTv(0, "客厅电视");
        try {
            // Discovery is aimed at the loopback port of the TV's SSDP socket; tearDown clears
            // this property.
            System.setProperty(DLNACastManager.SSDP_PROPERTY, "127.0.0.1:" + tv.ssdp.getLocalPort());
            tap(R.id.iv_06);
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            RecyclerView devices = popup.getContentView().findViewById(R.id.rv_devices);
            // Devices are found asynchronously, so the test polls until the adapter holds at least
            // one row.
            waitFor(() -> devices.getAdapter().getItemCount() > 0);
            // A RecyclerView creates row views only during layout; without this measure and
            // layout, findViewByPosition(0) returns null.
            devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            devices.layout(0, 0, 1080, 1920);
            View row = devices.getLayoutManager().findViewByPosition(0);
            assertEquals("客厅电视", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // Clicking the row stores the device in the shared LiveData and dismisses the popup,
            // and both effects are checked below.
            row.performClick();
            assertEquals("客厅电视", DeviceLiveDataModel.getDeviceLiveData().getValue().getFriendlyName());
            assertFalse(popup.isShowing());
        } finally {
            tv.close();
        }
    }

    @Test
    public void castNeedsADeviceThenOpensTheCastScreenForTheType() throws Exception {
        tap(R.id.iv_05);
        chooseMenu("视频");
        // Without a chosen device, the cast entry only shows the vbps_toast_03 toast, and no
        // activity starts.
        assertEquals(app.getString(R.string.vbps_toast_03), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        java.net.URL here = new java.net.URL("http://127.0.0.1:1/d.xml");
        // Setting any device in the LiveData is enough to unlock the cast screen; the URL is on
        // loopback port 1 and is never contacted in this test.
        DeviceLiveDataModel.getDeviceLiveData().setValue(new org.fourthline.cling.model.meta.Device<>("电视", here, here));
        tap(R.id.iv_05);
        chooseMenu("音乐");
        Intent cast = shadowOf(main).getNextStartedActivity();
        assertOpens(LocalScreenActivity.class, cast);
        // The 音乐 ("music") item passes type 2; the default of -1 makes a missing extra fail the
        // check.
        assertEquals(2, cast.getIntExtra("type", -1));
    }
}
