/*
 * Shows installed apps as rows with icon, label, package name and size, and marks one row as
 * selected by its position.
 */
package com.dorvonix.tool.ui.adapter;

import android.content.Context;

import com.dorvonix.tool.entitys.AppInfo;
import com.sjklsc.dkydk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AppAdm2Adapter extends BaseRecylerAdapter<AppInfo> {
    /**
     * Starts at 0, so the first row shows as selected; a value that matches no position leaves
     * every row unmarked.
     */
    private int seIndex = 0;

    public AppAdm2Adapter(Context context, List<AppInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageBitmap(R.id.iv_icon, mDatas.get(position).icon);
        holder.setText(R.id.tv_name, mDatas.get(position).label);
        holder.setText(R.id.tv_count, "包名 : " + mDatas.get(position).package_name);
        holder.setText(R.id.tv_size, mDatas.get(position).getSize());
        if (seIndex == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }
    }

    public int getSeIndex() {
        return seIndex;
    }

    public void setSeIndex(int seIndex) {
        this.seIndex = seIndex;
        // Rebinds all rows, so the old selection loses its mark while the new one gains it.
        this.notifyDataSetChanged();
    }
}
