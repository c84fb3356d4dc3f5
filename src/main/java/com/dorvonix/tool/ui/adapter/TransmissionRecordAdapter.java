/*
 * Binds transfer records to rows: an icon chosen from the file type, the name, the size and the
 * formatted creation time. Taps on the more button are forwarded with the position and record to
 * an optional click callback.
 */
package com.dorvonix.tool.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dorvonix.tool.entitys.TransmissionRecordEntity;
import com.dorvonix.tool.utils.VTBTimeUtils;
import com.sjklsc.dkydk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class TransmissionRecordAdapter extends BaseRecylerAdapter<TransmissionRecordEntity> {
    private BaseAdapterOnClick onClick;

    public TransmissionRecordAdapter(Context context, List<TransmissionRecordEntity> mDatas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // The literal is the receiver of equals, so a null file type does not throw and falls
        // through to the default icon.
        if ("bitmap".equals(mDatas.get(position).getFileType())) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_13);
        } else if ("video".equals(mDatas.get(position).getFileType())) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_10);
        } else if ("audio".equals(mDatas.get(position).getFileType())) {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_11);
        } else {
            holder.setImageResource(R.id.iv_img, R.mipmap.ic_12);
        }
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());
        // The stored long is formatted by VTBTimeUtils.formatDateTime; no other conversion happens
        // here.
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor accepts null, and in that case taps on the more button are
                // ignored.
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });
    }


}
