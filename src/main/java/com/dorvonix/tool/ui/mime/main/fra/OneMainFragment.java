/*
 * Runs a home screen that sends one picked video, image or audio file to another device over
 * Wi-Fi, opens the receive, history and app-sharing screens, and searches for cast targets. A send
 * goes through several steps. A picker callback sets filePath and writes a send record, and then
 * startScan checks permissions and Wi-Fi and opens a QR scanner. The scanned text gives an SSID
 * and passphrase for connectWifi to join, and connectServer then submits a FileSenderTask to the
 * shared executor. Progress comes back through onTransferChangeListener into one dialog built in
 * initView. The network callback, the running send and the cast service are released in onDestroy.
 */
package com.dorvonix.tool.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.syvorix.cast.dmc.DLNACastManager;
import com.syvorix.cast.dmc.control.ICastInterface;
import com.dorvonix.tool.dao.DatabaseManager;
import com.dorvonix.tool.databinding.FraMain01Binding;
import com.dorvonix.tool.entitys.TransmissionRecordEntity;
import com.dorvonix.tool.popup.PopupMenuHelper;
import com.dorvonix.tool.ui.mime.adm.AdmAppActivity;
import com.dorvonix.tool.ui.mime.record.TransmissionRecordActivity;
import com.dorvonix.tool.ui.mime.transfer.ReceiverActivity;
import com.dorvonix.tool.ui.mime.transfer.TransferAppActivity;
import com.dorvonix.tool.utils.GlideEngine2;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.dorvonix.tool.utils.VTBTimeUtils;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.luck.picture.lib.ILil.lu4e28Li1LL_2;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sjklsc.dkydk.R;
import com.vbft.filetransmission.entitys.FileTransfer;
import com.vbft.filetransmission.service.FileSenderTask;
import com.vbft.filetransmission.utils.ExecutorManager;
import com.vbft.filetransmission.utils.WifiLManager;
import com.vbft.filetransmission.utils.transfer.OnTransferChangeListener;
import com.vbft.filetransmission.widget.dialog.ProgressDialog;
import com.norletec.projectionscreen.databinding.VbpsPopupWindowDevicesSearchBinding;
import com.norletec.projectionscreen.ui.adapter.DeviceRecycleAdapter;
import com.norletec.projectionscreen.ui.mime.screen.LocalScreenActivity;
import com.norletec.projectionscreen.utils.DeviceLiveDataModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.fourthline.cling.model.meta.Device;

public class OneMainFragment extends BaseFragment<FraMain01Binding , BasePresenter> implements DeviceRecycleAdapter.OnDeviceSelectListener {

    /**
     * Log tag used by connectServer and onDestroy; the other log calls pass their own literal
     * tags.
     */
    private String TAG = "---------------------";
    /**
     * Taken from the application context in initView. It is used to check and enable Wi-Fi, to
     * request scans and, before Android 10, to add and enable the scanned network and read its
     * DHCP gateway.
     */
    private WifiManager wifiManager;
    private PopupMenuHelper pop;
    /**
     * The running sender and its Future are set together in connectServer and cleared in
     * onDestroy. A later send overwrites both references.
     */
    private FileSenderTask task;
    private Future taskFuture;
    /**
     * Set only on the Android 10 and newer path of connectWifi, so on older versions both stay
     * null and onDestroy skips the network cleanup.
     */
    private ConnectivityManager cm;
    private ConnectivityManager.NetworkCallback callback;
    private DeviceRecycleAdapter deviceRecycleAdapter;
    private PopupWindow devicesSearchPopupWindow;
    /**
     * The builder is kept after create() because the transfer listener changes the title and
     * progress through it, while dialog is the single instance it shows.
     */
    private ProgressDialog.Builder builder;

    private ProgressDialog dialog;

    /**
     * Binding for the device search popup, created on the first searchDevicesPopupWindow call and
     * reused after that.
     */
    private VbpsPopupWindowDevicesSearchBinding popupWindowDevicesSearchBinding;
    /**
     * Path of the last picked file. Picker callbacks write it; startScan refuses to open the
     * scanner while it is empty, and connectServer sends the file it names.
     */
    private String filePath;
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void initView() {

        pop = new PopupMenuHelper(mContext);
        wifiManager =
                (WifiManager)mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // The dialog is built once here but shown only when a transfer starts.
        builder = new ProgressDialog.Builder(mContext);
        dialog = builder.create();
        builder.setOnClick(this);
        DeviceLiveDataModel.getDeviceLiveData().observe(this, new Observer<Device>() {
            @Override
            public void onChanged(Device device) {


            }
        });


        com.viterbi.basecore.CoreManager.getInstance().showInContainer(getActivity(), binding.container5);

    }

    @Override
    public void bindEvent() {
        // Routes every click in the bound layout to onClickCallback, which chooses the action by
        // view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
            case R.id.iv_03://传输文件
                // The menu hands back a type string. Video, bitmap and audio each open a one-item
                // picker for that media kind, app opens the app transfer screen, and any other
                // value is ignored.
                pop.showMainMenu(view, new com.viterbi.common.ui.popup.BasePopup.OnSelectListener() {
                    @Override
                    public void onSelect(Object dataT) {
                        String type = dataT.toString();
                        if ("video".equals(type)) {//视频
                            clickVideo();
                        } else if ("bitmap".equals(type)) {//图片
                            clickBitmap();
                        } else if ("audio".equals(type)) {//音乐
                            clickAudio();
                        } else if ("app".equals(type)) {//应用
                            skipAct(TransferAppActivity.class);
                        }
                    }
                });

                break;

            case R.id.iv_02://接收文件
                //权限判断
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!isOPen(mContext)) {
                        openGPS(mContext);
                        return;
                    }
                }
                // Storage and fine location are requested together, and ReceiverActivity opens
                // only when the callback reports success; otherwise the screen stays as it is.
                PermissionHelper.requestPermissionsInFragment(OneMainFragment.this, true, true, "", "当前功能需要使用存储和定位权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean isOk) {
                        if (isOk) {
                            skipAct(ReceiverActivity.class);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);


                break;

            case R.id.iv_04://传输记录

                skipAct(TransmissionRecordActivity.class);

                break;

            case R.id.iv_05://投屏
                // Each menu choice becomes the type code passed to LocalScreenActivity: bitmap is
                // 0, video is 1 and audio is 2.
                pop.showMediaTypeMenu(view, new com.viterbi.common.ui.popup.BasePopup.OnSelectListener() {
                    @Override
                    public void onSelect(Object dataT) {
                        String type = dataT.toString();
                        if ("video".equals(type)) {//视频
                            selectMediaFile(1);
                        } else if ("bitmap".equals(type)) {//图片
                            selectMediaFile(0);
                        } else if ("audio".equals(type)) {//音乐
                            selectMediaFile(2);
                        }
                    }
                });
                break;

            case R.id.iv_06://搜索设备
                // The search popup opens only after the user confirms this prompt; cancel does
                // nothing.
                com.viterbi.common.widget.dialog.DialogUtil.showConfirmDialog(mContext, "", "查找设备需要访问手机网络及设备信息,点击确定开始查找", new com.viterbi.common.widget.dialog.ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        searchDevicesPopupWindow();
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;

            case R.id.iv_08://应用分享
                skipAct(AdmAppActivity.class);

                break;
        }
    }

    /**
     * 判断是否开启 GPS 定位服务
     *
     * @param context 上下文
     * @return 是否开启
     */
    public static final boolean isOPen(final Context context) {
        // Location counts as on when either the GPS or the network provider is enabled, so a phone
        // with only network location passes.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * 跳转到GPS设置页面.
     */
    public void openGPS(Context context) {
        Toast.makeText(context, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();
        // 转到手机设置界面，用户设置GPS
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The receive flow does not resume when the settings screen closes; the user taps receive
        // again and isOPen is checked afresh.
        startActivityForResult(intent, 3000); // 设置完成

    }


    //选择音频
    private void clickAudio() {
        // Needs storage permission before opening a one-item audio picker. After a pick, the path
        // goes into filePath and startScan begins the send. The send record is written at once,
        // whatever later happens to the scan and the transfer.
        PermissionHelper.requestPermissionsInFragment(OneMainFragment.this, true, true, "", String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_13)), true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    PictureSelector.create(mContext)
                            //选择类型
                            .I1I(lu4e28Li1LL_2.ILil())
                            //可选择最大张数
                            .I丨L(1)
                            .ILil(false)
                            //设置图片加载引擎
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .IL1Iii(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // 结果回调
                                    filePath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                    // filePath has to be set before this call, because startScan
                                    // rejects an empty path and connectServer later reads it.
                                    startScan();

                                    //插入数据库 传输转播
                                    TransmissionRecordEntity entity = new TransmissionRecordEntity();
                                    entity.setName(result.get(0).IL丨丨l());
                                    entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                                    entity.setType("send");
                                    entity.setFileType("audio");
                                    entity.setPath(filePath);
                                    // The picked item's duration, treated as milliseconds, is
                                    // stored as a formatted time string; the image flow has no
                                    // play time.
                                    entity.setPlayTime(VTBStringUtils.millisecondsConvertToHMSS(result.get(0).lIi丨I()));
                                    entity.setSize(VTBStringUtils.getFileSize(result.get(0).丨l丨()));
                                    // The record is written on the callback's thread right after
                                    // the scan is requested, so it exists even if the user backs
                                    // out of the scanner.
                                    DatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(entity);
                                }
                            });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    }

    //选择图片
    private void clickBitmap() {
        // Same flow as clickAudio but for one image; the record gets file type bitmap and no play
        // time.
        PermissionHelper.requestPermissionsInFragment(OneMainFragment.this, true, true, "", String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_13)), true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    PictureSelector.create(mContext)
                            //选择类型
                            .I1I(lu4e28Li1LL_2.I1I())
                            //可选择最大张数
                            .I丨L(1)
                            .ILil(false)
                            //设置图片加载引擎
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .IL1Iii(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // 结果回调
                                    filePath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                    startScan();

                                    //插入数据库 传输转播
                                    TransmissionRecordEntity entity = new TransmissionRecordEntity();
                                    entity.setName(result.get(0).IL丨丨l());
                                    entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                                    entity.setType("send");
                                    entity.setFileType("bitmap");
                                    entity.setPath(filePath);
                                    entity.setSize(VTBStringUtils.getFileSize(result.get(0).丨l丨()));
                                    DatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(entity);
                                }
                            });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //选择视频
    private void clickVideo() {
        // Same flow as clickAudio for one video; the record gets file type video and its play
        // time.
        PermissionHelper.requestPermissionsInFragment(OneMainFragment.this, true, true, "", String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_13)), true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    PictureSelector.create(mContext)
                            //选择类型
                            .I1I(lu4e28Li1LL_2.I丨L())
                            //可选择最大张数
                            .I丨L(1)
                            .ILil(false)
                            //设置图片加载引擎
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .IL1Iii(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    filePath = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                    startScan();

                                    //插入数据库 传输转播
                                    TransmissionRecordEntity entity = new TransmissionRecordEntity();
                                    entity.setName(result.get(0).IL丨丨l());
                                    entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                                    entity.setType("send");
                                    entity.setFileType("video");
                                    entity.setPath(filePath);
                                    entity.setPlayTime(VTBStringUtils.millisecondsConvertToHMSS(result.get(0).lIi丨I()));
                                    entity.setSize(VTBStringUtils.getFileSize(result.get(0).丨l丨()));
                                    DatabaseManager.getInstance(mContext).getTransmissionRecordDao().insert(entity);


                                }
                            });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //扫码
    private void startScan() {
        // This is the second permission step of a send, which adds camera and fine location for
        // the QR scanner and the Wi-Fi work. If Wi-Fi is off it only shows a toast and turns Wi-Fi
        // on, so the user must start again. The scanner opens only when Wi-Fi is on and filePath
        // is not empty.
        PermissionHelper.requestPermissionsInFragment(OneMainFragment.this, true, true, "", String.format(getString(R.string.vbft_hint_11), getString(R.string.vbft_hint_15)), true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    if (!wifiManager.isWifiEnabled()) {
                        com.viterbi.common.utils.ToastUtil.showLong(getString(R.string.vbft_toast_06));
                        WifiLManager.openWifi(mContext);
                    } else {
                        if (!StringUtils.isEmpty(filePath)) {
                            wifiManager.startScan();
                            scanLauncher.launch(new Intent(mContext, CaptureActivity.class));
                        } else {
                            com.viterbi.common.utils.ToastUtil.showShort(getString(R.string.vbft_toast_03));
                        }
                    }
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);


    }

    /**
     * Created in a field initializer because registerForActivityResult has to be called before the
     * fragment is created, and registering later throws. Only an OK result that carries data is
     * parsed, and a cancelled scan does nothing.
     */
    private ActivityResultLauncher scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    wifiManager.startScan();
                    String scanResult = CameraScan.parseScanResult(result.getData());
                    connectWifi(scanResult);
                }
            }
        }
    });

    /**
     * Joins the Wi-Fi named in the scanned text, then starts the send to an address taken from
     * that network. Android 10 and up ask the system for the network and send from the callback.
     * Older versions add and enable a saved configuration and send at once if enabling succeeds.
     */
    private void connectWifi(String scanResult) {
        wifiManager.startScan();
        Log.e("-------------------", "wifiInfo: -->");
        // ssidAndKey[0] is used as the SSID and ssidAndKey[1] as the WPA2 passphrase on both paths.
        String[] ssidAndKey = WifiLManager.getSSidAndShareKey(scanResult);
        // Changed only on the pre-Android 10 path; the newer path reports through the network
        // callback instead.
        boolean isSuccess = false;
        // This configuration is only consumed by addNetwork on versions below Android 10.
        WifiConfiguration wifiConfig = WifiLManager.createWifiConfig(ssidAndKey[0], ssidAndKey[1]);
        Log.e("-------------------", "addNetworkwifi: -->" + ssidAndKey[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
            builder.setSsid(ssidAndKey[0]);
            builder.setWpa2Passphrase(ssidAndKey[1]);
            WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();
            NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
            networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // The request asks for an unrestricted, trusted Wi-Fi transport that matches the
            // specifier, so the system looks for that SSID and passphrase and asks the user before
            // joining.
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
            networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
            networkRequestBuilder.setNetworkSpecifier(wifiNetworkSpecifier);
            NetworkRequest networkRequest = networkRequestBuilder.build();

            // Kept in a field so onDestroy can unregister the callback and reset the process
            // binding on the same manager.
            cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // A new scan replaces the request of the one before.
                if (callback != null) cm.unregisterNetworkCallback(callback);
                callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        // A network obtained from a specifier request is not the default one, so
                        // the process is bound to it; without this, the sender's socket would go
                        // out over the default network instead of the peer's Wi-Fi.
                        cm.bindProcessToNetwork(network);
                        LinkProperties linkProperties = cm.getLinkProperties(network);
                        // The first DNS server of the new link is used as the receiver's address.
                        // This callback runs off the main thread, which works because
                        // connectServer only builds and submits a task.
                        List<InetAddress> dnsServers = linkProperties.getDnsServers();
                        InetAddress inetAddress = dnsServers.get(0);
                        connectServer(inetAddress.getHostAddress());

                        super.onAvailable(network);
                    }
                };
                // The request stays active, and keeps the network up, until the callback is
                // unregistered by the next scan or in onDestroy.
                cm.requestNetwork(networkRequest, callback);
            }
        } else {
            // Before Android 10 the address is the DHCP gateway, read here from the current
            // connection. Formatter turns the int into dotted form; for example 0x0101A8C0 becomes
            // 192.168.1.1.
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            String ipAddress = Formatter.formatIpAddress(dhcpInfo.gateway);
            int addNetwork = wifiManager.addNetwork(wifiConfig);
            Log.e("-------------------", "addNetwork: -->" + addNetwork);
            // addNetwork returns -1 on failure; any other id, 0 included, is enabled. Passing true to
            // enableNetwork disables the other saved networks so this one is chosen.
            if (addNetwork != -1) isSuccess = wifiManager.enableNetwork(addNetwork, true);
            Log.e("-------------------", "isSuccess--" + isSuccess);
            // On failure no task is started and only a toast is shown. filePath is kept, so a
            // later scan can send the same file.
            if (isSuccess) connectServer(ipAddress);
            else {
                com.viterbi.common.utils.ToastUtil.showShort(getString(R.string.vbft_toast_02));
            }
        }
    }

    /**
     * Sends filePath to urlAddress on the shared executor and does nothing if the file no longer
     * exists. The sender name comes from the default preferences key username, with Unknown as the
     * fallback.
     */
    private void connectServer(String urlAddress) {
        File file = new File(filePath);
        if (file.exists()) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            FileTransfer fileTransfer = new FileTransfer(file);
            fileTransfer.setSenderName(sharedPreferences.getString("username", "Unknown"));
            Log.i(TAG, "File to be sent：" + fileTransfer.toString());
            task = new FileSenderTask(fileTransfer, urlAddress, onTransferChangeListener);
            // The Future is kept so onDestroy can cancel the send and interrupt it.
            taskFuture = ExecutorManager.getInstance().getExecutor().submit(task);
        }
    }

    /**
     * Transfer callbacks arrive on the executor thread, so each one hops to the UI thread before
     * touching the dialog. Each handler then returns early if the host activity is finishing or
     * destroyed.
     */
    private final OnTransferChangeListener onTransferChangeListener = new OnTransferChangeListener() {

        @Override
        public void onStartComputeMD5(FileTransfer fileTransfer) {
            mContext.runOnUiThread(() -> showComputingMd5());
        }

        @Override
        public void onStartTransfer(FileTransfer fileTransfer) {
            mContext.runOnUiThread(() -> showStarted());
        }

        @Override
        public void onProgressChanged(FileTransfer fileTransfer, long prior, int progress, double total_used_time, long done, double speed, long total) {
            mContext.runOnUiThread(() -> updateProgress(progress));
        }

        @Override
        public void onTransferSucceed(FileTransfer fileTransfer) {
            mContext.runOnUiThread(() -> showSucceeded());
        }

        @Override
        public void onTransferFailed(FileTransfer fileTransfer, Exception ex) {
            mContext.runOnUiThread(() -> showFailure(ex));
        }

        @Override
        public void onReceiveFileTransfer(FileTransfer fileTransfer) {
            mContext.runOnUiThread(() -> logReceive(fileTransfer));
        }

        private void logReceive(FileTransfer fileTransfer) {
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }
            Log.e("fileReceive--->", fileTransfer.toString());
        }

        private void showFailure(Exception e) {
            // The error is logged before the lifecycle check, so it is recorded even when the
            // screen is gone.
            Log.e("fileTransfer--->", e.toString());
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }
            // Failure only changes the title and fills the bar; the dialog stays open.
            builder.setTitle(getString(R.string.vbft_hint_06));
            builder.setProgress(100);
        }

        private void updateProgress(int progress) {
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }
            // The value is passed through unchanged, on the same scale where start sets 0 and both
            // success and failure set 100.
            builder.setProgress(progress);
        }

        private void showStarted() {
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }
            // This is the only handler that calls dialog.show(); the others change title and
            // progress through builder alone.
            builder.setTitle(getString(R.string.vbft_hint_04));
            builder.setProgress(0);
            dialog.show();
        }

        private void showComputingMd5() {
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }
        }

        private void showSucceeded() {
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }
            builder.setProgress(100);
            builder.setTitle(getString(R.string.vbft_hint_05));
        }
    };


    /**
     * Casting needs a target chosen in the search popup. With none stored in DeviceLiveDataModel
     * it shows a toast and stops; otherwise, after storage permission, LocalScreenActivity opens
     * with the type code from the cast menu.
     */
    private void selectMediaFile(int type) {
        if (DeviceLiveDataModel.getDeviceLiveData().getValue() == null) {
            com.viterbi.common.utils.ToastUtil.showShort(getString(R.string.vbps_toast_03));
            return;
        }
        // Unlike the other requests, this one goes through the activity, and a refusal shows a
        // toast.
        PermissionHelper.requestPermissionsInActivity(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void requestResult(boolean isOk) {
                if (isOk) {
                    LocalScreenActivity.goLocalScreenActivity(mContext, type);
                } else {
                    com.viterbi.common.utils.ToastUtil.showShort("请授予存储权限");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");

        // cancel(true) interrupts the executor thread that is running the send.
        if (task != null && taskFuture != null) {
            task = null;
            taskFuture.cancel(true);
            taskFuture = null;
        }
        // Binding to null puts the process back on the default network, undoing the bind made in
        // onAvailable.
        if (callback != null && cm != null) {
            cm.unregisterNetworkCallback(callback);
            cm.bindProcessToNetwork(null);
        }
        // Releases the cast service that onStart binds.
        DLNACastManager.getInstance().unbindCastService(mContext);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Binding here makes the cast service available to the search popup and the casting flow
        // while the screen is in use.
        DLNACastManager.getInstance().bindCastService(mContext);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.viterbi.basecore.CoreManager.getInstance().onPageResume(getActivity(), com.viterbi.basecore.CoreConstants.MAIN_PAGE);
    }

    @Override
    public void onItemSelected(Device<?, ?, ?> device, boolean isMatched) {
        // Stores the chosen device where selectMediaFile looks for it, then closes the popup,
        // whose dismiss listener stops device updates to the adapter.
        DeviceLiveDataModel.getDeviceLiveData().setValue(device);
        devicesSearchPopupWindow.dismiss();
    }

    //搜索设备
    public void searchDevicesPopupWindow() {
        // The popup, list and adapter are built only on the first call; later calls reuse them and
        // just start a new search. Either way, the adapter is registered below for device updates,
        // which the dismiss listener undoes.
        if (ObjectUtils.isEmpty(devicesSearchPopupWindow)) {
            popupWindowDevicesSearchBinding = VbpsPopupWindowDevicesSearchBinding.inflate(getLayoutInflater());
            popupWindowDevicesSearchBinding.rvDevices.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            //设置间隔
            popupWindowDevicesSearchBinding.rvDevices.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each item gets 8 dp above and below and 28 dp on each side, converted to
                    // pixels for the screen density. Two neighbouring items therefore sit 16 dp
                    // apart, and the list is inset 28 dp from both edges.
                    int vertical = ConvertUtils.dp2px(8);
                    int horizontal = ConvertUtils.dp2px(28);
                    outRect.left = horizontal;
                    outRect.right = horizontal;
                    outRect.top = vertical;
                    outRect.bottom = vertical;
                }
            });
            deviceRecycleAdapter = new DeviceRecycleAdapter(mContext, this);
            popupWindowDevicesSearchBinding.rvDevices.setAdapter(deviceRecycleAdapter);
            // The popup fills the whole window and is shown at the bottom of the decor view.
            devicesSearchPopupWindow = new PopupWindow(popupWindowDevicesSearchBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowDevicesSearchBinding.btSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DLNACastManager.getInstance().search(null, 60);
                }
            });

            popupWindowDevicesSearchBinding.ivFault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    devicesSearchPopupWindow.dismiss();
                }
            });
            // A background drawable is needed for outside touches to dismiss a PopupWindow on
            // older Android versions. A transparent color keeps the background clear.
            devicesSearchPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Focusable together with outside touch lets the back key and taps outside close the
            // popup, and closing runs the dismiss listener.
            devicesSearchPopupWindow.setFocusable(true);
            devicesSearchPopupWindow.setOutsideTouchable(true);

            devicesSearchPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Stops device updates to the adapter while the popup is hidden; the next open
                    // registers it again.
                    DLNACastManager.getInstance().unregisterListener(deviceRecycleAdapter);
                }
            });

            DLNACastManager.getInstance().search(null, 60);
        } else {
            DLNACastManager.getInstance().search(null, 60);
        }
        DLNACastManager.getInstance().registerDeviceListener(deviceRecycleAdapter);
        devicesSearchPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // A new event listener is registered each time the popup opens; it only logs failures.
        DLNACastManager.getInstance().registerActionCallbacks(new ICastInterface.CastEventListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(String errorMsg) {
                Log.e("error------", errorMsg);
            }
        });
    }
}
