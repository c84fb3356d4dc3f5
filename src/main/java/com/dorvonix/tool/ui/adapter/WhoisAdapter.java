/*
 * Lists route hops, showing each RouteEntity's IP address and time text. Hop number and state are
 * not shown, and rows have no click handling.
 */
package com.dorvonix.tool.ui.adapter;

import android.content.Context;

import com.dorvonix.tool.entitys.RouteEntity;
import com.sjklsc.dkydk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class WhoisAdapter extends BaseRecylerAdapter<RouteEntity> {
    private Context context;
    private BaseAdapterOnClick onClick;

    public WhoisAdapter(Context context, List<RouteEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Fetched once and reused for both text fields.
        RouteEntity entity = mDatas.get(position);
        holder.setText(R.id.tv_whois_address, entity.getIp());
        holder.setText(R.id.tv_whois_time, entity.getTime());

    }


}
