/*
 * Lists the installed apps and sends the chosen one's APK to a receiver over Wi-Fi. initView loads
 * the apps off the main thread into both the adapter and apps, and a tap on send copies the
 * selected app's path and name into filePath and fileName, which connectServer reads later. The
 * scanned QR text flows from scanLauncher to connectWifi and then to connectServer, which submits
 * a FileSenderTask whose listener callbacks update the shared builder and dialog on the UI thread.
 * onDestroy undoes the two long-lived pieces of state: the running send and the network callback.
 */
package com.dorvonix.tool.ui.mime.transfer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvonix.tool.dao.DatabaseManager;
import com.dorvonix.tool.entitys.AppInfo;
import com.dorvonix.tool.entitys.TransmissionRecordEntity;
import com.dorvonix.tool.ui.adapter.AppAdm2Adapter;
import com.dorvonix.tool.ui.mime.adm.AdmAppActivity;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.dorvonix.tool.utils.VTBTimeUtils;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.sjklsc.dkydk.R;
import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.service.FileSenderTask;
import com.vbft.filetransmission.utils.ExecutorManager;
import com.vbft.filetransmission.utils.WifiLManager;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;
import com.vbft.filetransmission.widget.dialog.ProgressDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Sends an installed app: the user taps one app of the list and sends; a "send" record is
 * stored, the receiver's QR code is scanned, its Wi-Fi joined and the app's APK sent with the
 * progress dialog, as the home tab sends a picked file.
 */
public class TransferAppActivity extends WrapperBaseActivity<ViewDataBinding, BasePresenter> {
    /**
     * Set in initView and used to check whether Wi-Fi is on, to start scans and, before Q, to add
     * the network and read the DHCP gateway.
     */
    private WifiManager wifiManager;
    private AppAdm2Adapter adapter;
    /**
     * Indexed by the adapter's selected index, so it must hold the adapter's entries in the same
     * order; until the load finishes it is empty, and the bound check in onClickCallback rejects
     * any non-negative selection.
     */
    private List<AppInfo> apps = new ArrayList<>();
    /**
     * Only the latest submitted send is kept, and only that one is cancelled in onDestroy.
     */
    private Future<?> taskFuture;
    /**
     * cm is assigned before callback in connectWifi, so a non-null callback implies a non-null cm,
     * which onDestroy relies on; both stay null before Q.
     */
    private ConnectivityManager cm;
    private ConnectivityManager.NetworkCallback callback;
    /**
     * The dialog is created once from this builder, and later title and progress changes go
     * through the builder while that same dialog is on screen.
     */
    private ProgressDialog.Builder builder;
    private ProgressDialog dialog;
    /**
     * Written on each tap of send and read only when connectServer runs after the scan and the
     * join, so the most recent tap decides what is sent.
     */
    private String filePath;
    private String fileName;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled scan ends the send silently.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            wifiManager.startScan();
            // connectWifi splits this QR text into an SSID (index 0) and a key (index 1).
            connectWifi(CameraScan.parseScanResult(result.getData()));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_transfer_app);
    }

    @Override
    public void initView() {
        initToolBar("应用传输");
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);
        // Taken from the application context, so the WifiManager does not hold on to this
        // activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);
        adapter = new AppAdm2Adapter(mContext, new ArrayList<>(), R.layout.item_app2) {
            @Override
            public void convert(MyRecylerViewHolder holder, int position) {
                super.convert(holder, position);
                // The position is read at tap time rather than captured in convert, because a
                // recycled holder's bound position can change.
                holder.itemView.setOnClickListener(v -> setSeIndex(holder.getAdapterPosition()));
            }
        };
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Both the success and the error branch hide this dialog; after an error apps stays empty
        // and the list shows nothing.
        showLoadingDialog();
        Observable.fromCallable(() -> AdmAppActivity.getAllAppInfo(mContext, true))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    hideLoadingDialog();
                    // The field is replaced with the loaded list, so the adapter's index matches
                    // the same app here.
                    apps = list;
                    adapter.addAllAndClear(list);
                }, e -> hideLoadingDialog());
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_send).setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_send) {
            if (adapter.getSeIndex() >= apps.size()) {
                ToastUtil.showShort(getString(R.string.vbft_toast_03));
                return;
            }
            // Example: an app labelled "Notes" is sent as "Notes.apk", read from its source
            // directory path.
            AppInfo app = apps.get(adapter.getSeIndex());
            filePath = app.getSourceDir();
            fileName = app.getLabel() + ".apk";
            // The record below is stored right after this call, which only starts an asynchronous
            // permission request, so the "send" entry exists whether or not the scan or transfer
            // later happens.
            startScan();

            TransmissionRecordEntity entity = new TransmissionRecordEntity();
            entity.setName(fileName);
            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            entity.setType("send");
            entity.setFileType("app");
            entity.setPath(filePath);
            entity.setSize(app.getSize());
            DatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(entity);
        }
    }

    private void startScan() {
        // The camera permission is for the QR scanner and fine location for Wi-Fi scanning; the
        // code continues only when isOk is true.
        PermissionHelper.requestPermissionsInActivity(mContext, true, true, "", String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_15)), true, VTBStringUtils.getPersmissionsPrompt(mContext), isOk -> {
            if (isOk) {
                // When Wi-Fi is off, the scanner is not opened and the user has to tap send again,
                // which starts the flow over.
                if (!wifiManager.isWifiEnabled()) {
                    ToastUtil.showLong(getString(R.string.vbft_toast_06));
                    WifiLManager.openWifi(mContext);
                } else {
                    wifiManager.startScan();
                    scanLauncher.launch(new Intent(mContext, CaptureActivity.class));
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Joins the Wi-Fi of the scanned text, then sends to the receiver: from Android Q through a
     * WifiNetworkSpecifier request, whose network's first DNS server is the receiver's address;
     * before Q by adding the network, the receiver being its gateway.
     */
    private void connectWifi(String scanResult) {
        String[] ssidAndKey = WifiLManager.getSSidAndShareKey(scanResult);
        // From Q on, a third-party app can no longer join a network through addNetwork, so the
        // join is requested with a network specifier instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                    .setNetworkSpecifier(new WifiNetworkSpecifier.Builder().setSsid(ssidAndKey[0]).setWpa2Passphrase(ssidAndKey[1]).build())
                    .build();
            cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Removes the previous request's callback, which also releases that request's network,
            // so a second scan does not leave two requests active.
            if (callback != null) cm.unregisterNetworkCallback(callback);
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // The specifier network does not become the default, so the process is bound
                    // to it; without this, the sender's socket could leave over another network.
                    cm.bindProcessToNetwork(network);
                    LinkProperties linkProperties = cm.getLinkProperties(network);
                    connectServer(linkProperties.getDnsServers().get(0).getHostAddress());
                    super.onAvailable(network);
                }
            };
            // For a specifier request the system asks the user to approve the network, and
            // onAvailable is called only after that approval.
            cm.requestNetwork(networkRequest, callback);
        } else {
            WifiConfiguration wifiConfig = WifiLManager.createWifiConfig(ssidAndKey[0], ssidAndKey[1]);
            String ipAddress = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
            int addNetwork = wifiManager.addNetwork(wifiConfig);
            // addNetwork returns -1 on failure, and enableNetwork with true disables the other
            // saved networks so the device joins this one.
            if (addNetwork != -1 && wifiManager.enableNetwork(addNetwork, true)) {
                connectServer(ipAddress);
            } else {
                ToastUtil.showShort(getString(R.string.vbft_toast_02));
            }
        }
    }

    private void connectServer(String urlAddress) {
        File file = new File(filePath);
        // A missing file sends nothing and shows no message.
        if (file.exists()) {
            FileTransfer fileTransfer = new FileTransfer(file);
            fileTransfer.setFileName(fileName);
            // Uses the "username" preference, or "Unknown" when it has never been set.
            fileTransfer.setSenderName(PreferenceManager.getDefaultSharedPreferences(mContext).getString("username", "Unknown"));
            // cancelling the Future (onDestroy) interrupts the send
            taskFuture = ExecutorManager.getInstance().getExecutor().submit(new FileSenderTask(fileTransfer, urlAddress, onTransferChangeListener));
        }
    }

    /**
     * The sender task calls these methods off the main thread, so every change to the view is
     * posted through onUi.
     */
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {
        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {
        }

        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
            onUi(() -> {
                builder.setTitle(getString(R.string.vbft_hint_04));
                // Progress is reset to 0 before showing, because the same dialog may still show
                // 100 from a previous send.
                builder.setProgress(0);
                dialog.show();
            });
        }

        @Override
        public void onProgressChanged(FileTransfer fileTransfer, long prior, int progress, double total_used_time, long done, double speed, long total) {
            onUi(() -> builder.setProgress(progress));
        }

        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            onUi(() -> {
                // Success and failure both leave the bar at 100 and the dialog open; only the
                // title tells them apart.
                builder.setProgress(100);
                builder.setTitle(getString(R.string.vbft_hint_05));
            });
        }

        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception ex) {
            onUi(() -> {
                builder.setTitle(getString(R.string.vbft_hint_06));
                builder.setProgress(100);
            });
        }

        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taskFuture != null) {
            // cancel(true) interrupts the sender thread if the send is still running.
            taskFuture.cancel(true);
        }
        if (callback != null) {
            cm.unregisterNetworkCallback(callback);
            // Unbinding returns the process's later sockets to the default network.
            cm.bindProcessToNetwork(null);
        }
    }
}
