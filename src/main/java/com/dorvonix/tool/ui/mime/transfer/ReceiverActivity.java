/*
 * Control runs from initView, which starts the receiver first. Then, on Android 8 and later, it
 * asks for the hotspot permission and starts the hotspot only if the permission is granted. The
 * hotspot callback and the transfer listener update the status text, the QR image and the progress
 * dialog. onDestroy releases both the receiver and any reservation held.
 */
package com.dorvonix.tool.ui.mime.transfer;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvonix.tool.dao.DatabaseManager;
import com.dorvonix.tool.entitys.TransmissionRecordEntity;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.dorvonix.tool.utils.VTBTimeUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sjklsc.dkydk.R;
import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.service.FileReceiver;
import com.vbft.filetransmission.utils.WifiLManager;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;
import com.vbft.filetransmission.widget.dialog.ProgressDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.util.PathUtil;
import com.viterbi.common.utils.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Collections;

/**
 * Receives files: starts the device's local Wi-Fi hotspot and shows its name and key as a QR code
 * for the sender to scan, runs the receiver, shows each transfer's progress and stores a
 * "receive" record for each file saved. Closing the screen stops the receiver and the hotspot.
 */
public class ReceiverActivity extends WrapperBaseActivity<ViewDataBinding, BasePresenter> {
    /**
     * Created and started in initView and stopped in onDestroy. It keeps running even if the
     * hotspot never starts.
     */
    private FileReceiver receiver;
    /**
     * Stays null until onStarted keeps a hotspot. Holding it keeps the hotspot up, and closing it
     * in onDestroy ends the hotspot.
     */
    private WifiManager.LocalOnlyHotspotReservation reservation;
    /**
     * The listener sets the title and progress through builder and shows dialog, which builder
     * created.
     */
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;
    private TextView tvWifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receiver);
    }

    @Override
    public void initView() {
        initToolBar("接收文件");
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);
        tvWifi = findViewById(R.id.tv_wifi);
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);
        receiver = new FileReceiver(new File(PathUtil.getDirPath(mContext, "receive", true)), listener);
        // The receiver starts before the hotspot. If it fails, the screen reports the error and
        // returns, so no hotspot is started without a receiver.
        try {
            receiver.start();
        } catch (IOException e) {
            tvWifi.setText("接收服务启动失败: " + e.getMessage());
            return;
        }
        // Local-only hotspots exist from Android 8 (API 26). Older systems get only a message,
        // while the receiver keeps running.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tvWifi.setText("当前系统版本不支持开启热点");
            return;
        }
        // From Android 13 the hotspot needs the nearby-devices permission, before it location.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.NEARBY_WIFI_DEVICES : Manifest.permission.ACCESS_FINE_LOCATION;
        PermissionHelper.requestPermissionsInActivity(mContext, true, true, "", String.format(getString(R.string.vbft_hint_11), "附近设备"),
                true, VTBStringUtils.getPersmissionsPrompt(mContext), isOk -> {
                    // A denied permission leaves the receiver running with no hotspot and no
                    // message from this callback.
                    if (isOk) {
                        startHotspot();
                    }
                }, permission);
    }

    private void startHotspot() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // The main-looper Handler makes both callbacks run on the main thread, so they can set
        // views directly.
        wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
            @Override
            public void onStarted(WifiManager.LocalOnlyHotspotReservation started) {
                // The hotspot may start after the screen is gone. Closing it at once keeps it from
                // staying up with no reservation for onDestroy to close.
                if (isDestroyed()) {
                    started.close();
                    return;
                }
                reservation = started;
                String ssid;
                String key;
                // SoftApConfiguration is read on Android 11 and later. Older systems use the
                // reservation's WifiConfiguration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SoftApConfiguration config = started.getSoftApConfiguration();
                    ssid = config.getSsid();
                    key = config.getPassphrase();
                } else {
                    WifiConfiguration config = started.getWifiConfiguration();
                    ssid = config.SSID;
                    key = config.preSharedKey;
                }
                tvWifi.setText("热点名称: " + ssid + "\n密码: " + key + "\n请用发送方扫描二维码");
                ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(qrCode(WifiLManager.getShareText(ssid, key)));
            }

            @Override
            public void onFailed(int reason) {
                tvWifi.setText("热点开启失败(" + reason + "),请关闭个人热点后重试");
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Encodes text as a 480 by 480 QR matrix with the UTF-8 hint so non-ASCII names survive. It
     * then paints each set module black and the rest white into an ARGB_8888 bitmap.
     */
    private static Bitmap qrCode(String text) {
        int size = 480;
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            // An encoding failure becomes an unchecked exception, which the hotspot callback does
            // not catch.
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row: the point at x 3, y 2 lands at index 2 * 480 + 3 =
                // 963.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    /**
     * Receiver callbacks. View changes go through onUi, while the record insert in
     * onTransferSucceed runs directly on the calling thread.
     */
    private final OnTransferChangeListener listener = new OnTransferChangeListener() {
        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {
        }

        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
        }

        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
            // Each incoming file resets the dialog's title and sets its progress to 0 before the
            // dialog shows.
            onUi(() -> {
                builder.setTitle(getString(R.string.vbft_hint_04));
                builder.setProgress(0);
                dialog.show();
            });
        }

        @Override
        public void onProgressChanged(FileTransfer fileTransfer, long prior, int progress, double total_used_time, long done, double speed, long total) {
            // Only the percentage is used; the byte counts, time and speed are ignored.
            onUi(() -> builder.setProgress(progress));
        }

        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            TransmissionRecordEntity entity = new TransmissionRecordEntity();
            entity.setName(fileTransfer.getFileName());
            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            entity.setType("receive");
            // The file type comes from the name's extension. "a.jpg" gives "image/jpeg" and so
            // "bitmap", "video/..." gives "video" and "audio/..." gives "audio". Anything else, or
            // an unknown extension (null), gives "app". These are the same keys the menus report.
            String mime = URLConnection.guessContentTypeFromName(fileTransfer.getFileName());
            entity.setFileType(mime == null ? "app" : mime.startsWith("image") ? "bitmap"
                    : mime.startsWith("video") ? "video" : mime.startsWith("audio") ? "audio" : "app");
            entity.setPath(fileTransfer.getFilePath());
            entity.setSize(VTBStringUtils.getFileSize(fileTransfer.getFileSize()));
            // Saved through the shared DatabaseManager, so TransmissionRecordActivity lists it the
            // next time it is opened.
            DatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(entity);
            onUi(() -> {
                builder.setProgress(100);
                builder.setTitle(getString(R.string.vbft_hint_05));
            });
        }

        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception ex) {
            // Failure changes only the title; the dialog stays open with its last progress.
            onUi(() -> builder.setTitle(getString(R.string.vbft_hint_06)));
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the receiver and releases the hotspot before super.onDestroy. reservation is null
        // if the hotspot never started, was refused or failed.
        receiver.stop();
        if (reservation != null) {
            reservation.close();
        }
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
