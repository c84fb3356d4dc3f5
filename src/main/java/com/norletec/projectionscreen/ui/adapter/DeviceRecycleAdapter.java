package com.norletec.projectionscreen.ui.adapter;

import android.content.Context;

import com.sjklsc.dkydk.R;
import com.syvorix.cast.dmc.OnDeviceRegistryListener;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;

/**
 * The search popup's list: a row per renderer DLNACastManager finds, showing its name. Tapping a
 * row hands its device to the OnDeviceSelectListener.
 */
public class DeviceRecycleAdapter extends BaseRecylerAdapter<Device<?, ?, ?>> implements OnDeviceRegistryListener {
    private final OnDeviceSelectListener listener;

    public DeviceRecycleAdapter(Context context, OnDeviceSelectListener listener) {
        super(context, new ArrayList<>(), R.layout.vbps_item_device);
        this.listener = listener;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Device<?, ?, ?> device = mDatas.get(position);
        holder.setText(R.id.tv_name, device.getFriendlyName());
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(device, true));
    }

    @Override
    public void onDeviceAdded(Device<?, ?, ?> device) {
        if (!mDatas.contains(device)) addItem(device);
    }

    /**
     * A device was tapped; isMatched: it can take a cast (every listed one has AVTransport).
     */
    public interface OnDeviceSelectListener {
        void onItemSelected(Device<?, ?, ?> device, boolean isMatched);
    }
}
