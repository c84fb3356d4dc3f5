/*
 * Shows the renderer chosen earlier, starts the cast manager, registers itself for cast results
 * and opens the file picker as soon as the view is built; the pick button reopens it. Each picked
 * file goes to DLNACastManager.cast with the shared device. The outcome comes back on the main
 * thread to onSuccess or onFailed, which rewrite the state text. Destroying the screen clears the
 * result listener, so late results are dropped.
 */
package com.norletec.projectionscreen.ui.mime.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvonix.tool.utils.GlideEngine2;
import com.dorvonix.tool.utils.VTBStringUtils;
import com.luck.picture.lib.ILil.lu4e28Li1LL_2;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.norletec.projectionscreen.databinding.VbpsActivityLocalScreenBinding;
import com.norletec.projectionscreen.utils.DeviceLiveDataModel;
import com.sjklsc.dkydk.R;
import com.syvorix.cast.dmc.DLNACastManager;
import com.syvorix.cast.dmc.control.ICastInterface;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;

/**
 * Casts a local file to the device chosen in the search popup: picks a picture, video or audio
 * file, shows the device and the file, and has DLNACastManager serve it and the device play it.
 */
public class LocalScreenActivity extends WrapperBaseActivity<VbpsActivityLocalScreenBinding, BasePresenter>
        implements ICastInterface.CastEventListener {
    /**
     * Key of the intent extra that pickFile reads on every pick.
     */
    private static final String EXTRA_TYPE = "type";
    /**
     * Read once in initView, so every later cast from this screen targets the same device even if
     * the shared selection changes afterwards.
     */
    private Device<?, ?, ?> device;

    /**
     * Opens the screen for type 0 (picture), 1 (video) or 2 (audio).
     */
    public static void goLocalScreenActivity(Context context, int type) {
        context.startActivity(new Intent(context, LocalScreenActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbps_activity_local_screen);
    }

    @Override
    public void initView() {
        initToolBar("本地投屏");
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);
        // Expects a device to have been chosen before the screen opens, since the next line uses
        // it directly.
        device = DeviceLiveDataModel.getDeviceLiveData().getValue();
        binding.tvDevice.setText("投屏设备：" + device.getFriendlyName());
        binding.tvFile.setText("未选择文件");
        // Without this bind, cast returns at once and no result ever arrives; a second bind is
        // harmless.
        DLNACastManager.getInstance().bindCastService(this);
        // Only one result listener exists, so this replaces whatever screen registered before.
        DLNACastManager.getInstance().registerActionCallbacks(this);
        pickFile();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.bt_pick) {
            pickFile();
        }
    }

    private void pickFile() {
        // A missing extra counts as 0; any value other than 0 or 1 takes the last branch of the
        // choice below.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        PictureSelector.create(mContext)
                .I1I(type == 0 ? lu4e28Li1LL_2.I1I() : type == 1 ? lu4e28Li1LL_2.I丨L() : lu4e28Li1LL_2.ILil())
                .I丨L(1)
                .ILil(false)
                .setImageEngine(GlideEngine2.createGlideEngine())
                .IL1Iii(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first entry of the result is used.
                        String path = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                        binding.tvFile.setText("文件：" + path);
                        binding.tvState.setText("投屏中...");
                        // Returns at once; the state keeps the in-progress text until onSuccess or
                        // onFailed runs.
                        DLNACastManager.getInstance().cast(device, path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onSuccess(String result) {
        binding.tvState.setText("投屏成功");
    }

    @Override
    public void onFailed(String errorMsg) {
        binding.tvState.setText("投屏失败：" + errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null makes report skip delivery, so a cast finishing after destruction touches
        // no views.
        DLNACastManager.getInstance().registerActionCallbacks(null);
    }
}
