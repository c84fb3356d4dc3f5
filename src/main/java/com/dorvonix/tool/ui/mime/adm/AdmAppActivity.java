/*
 * Screen that lists installed non-system apps in a two-column grid and lets the user share an
 * app's APK file or open the system uninstall prompt. Each onResume reloads the list on an io
 * thread behind a loading dialog, then fills listAda on the main thread. Taps on a row's more
 * button come back through baseOnClick, which opens a popup menu and acts on the entry at that
 * position in listAda.
 */
package com.dorvonix.tool.ui.mime.adm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvonix.tool.databinding.ActivityAdmImageBinding;
import com.dorvonix.tool.entitys.AppInfo;
import com.dorvonix.tool.ui.adapter.AppAdmAdapter;
import com.dorvonix.tool.utils.FileUtil;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.dorvonix.tool.utils.VTBTimeUtils;
import com.dorvonix.tool.popup.PopupMenuHelper;
import com.sjklsc.dkydk.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.popup.base.BasePopup;
import com.viterbi.common.util.MessageUtil;
import com.viterbi.common.util.PathUtil;
import com.viterbi.common.util.ShareUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AdmAppActivity extends WrapperBaseActivity<ActivityAdmImageBinding, BasePresenter> implements BaseAdapterOnClick {

    private AppAdmAdapter adapter;

    /**
     * This is the same list instance handed to the adapter in initView. onNext refills it in place
     * and the menu callback indexes it by adapter position, so it has to exist before the adapter
     * is built.
     */
    private List<AppInfo> listAda;
    private PopupMenuHelper popupMenuHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_image);
    }

    // Copies the given APK into the app's cache folder and returns the copy's path, or "" on failure
    private String downLocalApk(String name, String path) {
        try {
            String cachePath = PathUtil.getDirPath(mContext, "dearxy", false) + "/" + name + VTBTimeUtils.currentDateParserLong() + ".apk";
            FileOutputStream fileOutputStream = new FileOutputStream(cachePath);
            InputStream inputStream = new FileInputStream(path);
            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
            // Copies in chunks of up to 10240 bytes and writes only len bytes each time, since the
            // last read is shorter. For example, a 25000-byte APK is read as 10240, 10240 and 4520
            // bytes, and then -1 ends the loop.
            byte[] data = new byte[10 * 1024];
            int len = 0;
            while ((len = inputStream.read(data)) != -1) {
                bos.write(data, 0, len);
            }
            bos.flush();
            inputStream.close();
            bos.close();
            return cachePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds one AppInfo per package from getInstalledPackages(0), loading each icon, label and
     * APK size. This makes the scan slow, which is why showList runs it on an io thread. Passing
     * excludeSystemApp as true drops packages that carry FLAG_SYSTEM.
     */
    public static ArrayList<AppInfo> getAllAppInfo(Context context, boolean excludeSystemApp) {
        ArrayList<AppInfo> applist = new ArrayList<AppInfo>();
        PackageManager pm = context.getPackageManager();
        // Incremented for every package, including system ones that are skipped afterwards, so the
        // kept entries can have gaps such as 0, 2, 5.
        int uid = 0;
        List<PackageInfo> packlist = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packlist) {
            AppInfo appInfo = new AppInfo();
            appInfo.setUid(uid++);
            appInfo.setIcon(VTBStringUtils.drawableToBitmap(packageInfo.applicationInfo.loadIcon(pm)));
            appInfo.setLabel(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
            appInfo.setPackage_name(packageInfo.applicationInfo.packageName);
            appInfo.setClassname(packageInfo.applicationInfo.name);
            appInfo.setSourceDir(packageInfo.applicationInfo.sourceDir);
            // The size is read from the APK file at sourceDir with FileUtil.getFileOrFolderSize
            // and then turned into text by VTBStringUtils.getFileSize.
            appInfo.setSize(VTBStringUtils.getFileSize(FileUtil.getFileOrFolderSize(new File(packageInfo.applicationInfo.sourceDir))));
            // System apps are only listed when they are not excluded
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                if (!excludeSystemApp)
                    applist.add(appInfo);
            } else {
                applist.add(appInfo);
            }
        }
        return applist;
    }


    private void showList() {
        showLoadingDialog();
        // just(1) only starts the chain; the number is ignored and map does the scan. subscribeOn
        // puts the scan on an io thread, and observeOn delivers the result on the main thread,
        // where the list and adapter may be touched.
        Observable.just(1).map(new Function<Integer, List<AppInfo>>() {
            @Override
            public List<AppInfo> apply(Integer num) throws Throwable {
                return getAllAppInfo(mContext, true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AppInfo>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<AppInfo> appInfos) {
                // Clearing first makes each resume replace the list rather than append to it.
                listAda.clear();
                listAda.addAll(appInfos);
                adapter.addAllAndClear(listAda);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("-----error", e.getLocalizedMessage());
                // RxJava calls onComplete only when no error occurred, so the dialog must be
                // hidden here as well, or it would stay up after a failure.
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }


    @Override
    public void initView() {
        initToolBar("分享应用");
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);
        popupMenuHelper = new PopupMenuHelper(mContext);
        listAda = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new AppAdmAdapter(mContext, listAda, R.layout.item_app, this);
        binding.recycler.setAdapter(adapter);
        BaseCoreManager.getInstance().showInContainer(this, binding.container);
        BaseCoreManager.getInstance().showInActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the list reloads on every resume, an app removed through the uninstall prompt
        // drops out of the list once the user comes back here.
        showList();
    }

    @Override
    public void baseOnClick(View v, int position, Object data) {
        if (v.getId() == R.id.iv_more) {
            popupMenuHelper.showEditAppMenu(v, new BasePopup.OnSelectListener() {
                @Override
                public void onSelect(Object o) {
                    // Menu entries are matched by their toString text; any choice other than share
                    // or delete does nothing.
                    String choice = o.toString();
                    if ("share".equals(choice)) {
                        // Shares the installed APK at sourceDir itself, passing ShareUtil the
                        // provider authority string.
                        ShareUtil.shareFile(mContext, "com.sjklsc.dkydk.fileProvider", listAda.get(position).getSourceDir());
                    } else if ("delete".equals(choice)) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DELETE);
                            // ACTION_DELETE with a package: URI opens the system uninstall prompt.
                            // The result is not awaited, and the list catches up in onResume.
                            intent.setData(Uri.parse("package:" + listAda.get(position).getPackage_name()));
                            startActivity(intent);
                        } catch (Exception e) {
                            // Any exception from starting the prompt is caught here and its text
                            // is shown through MessageUtil.
                            MessageUtil.show(e.toString());
                        }
                    }
                }
            });
        }
    }
}
