/*
 * Shows installed apps as rows with icon, label, package name and size, and forwards taps on each
 * row's more button to the BaseAdapterOnClick given at construction.
 */
package com.dorvonix.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dorvonix.tool.entitys.AppInfo;
import com.sjklsc.dkydk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class AppAdmAdapter extends BaseRecylerAdapter<AppInfo> {
    private Context context;
    private BaseAdapterOnClick onClick;

    public AppAdmAdapter(Context context, List<AppInfo> mDatas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon, mDatas.get(position).icon);
        holder.setText(R.id.tv_name, mDatas.get(position).label);
        holder.setText(R.id.tv_count, "包名 : " + mDatas.get(position).package_name);
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());
        // Set again on every bind, replacing any listener left on a recycled view, so a tap
        // reports the position this view was last bound to.
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view is passed along so the receiver can check its id, as
                // AdmAppActivity does.
                onClick.baseOnClick(view, position, mDatas.get(position));
            }
        });
    }
}
