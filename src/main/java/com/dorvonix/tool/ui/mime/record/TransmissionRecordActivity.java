/*
 * Shows the stored transfer records in a vertical list, newest first as queryAll orders them. The
 * list is read once in initView on the main thread, which DatabaseManager permits. Records saved
 * later appear only when the screen is built again.
 */
package com.dorvonix.tool.ui.mime.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvonix.tool.dao.DatabaseManager;
import com.dorvonix.tool.databinding.ActivityTransmissionRecordBinding;
import com.dorvonix.tool.ui.adapter.TransmissionRecordAdapter;
import com.sjklsc.dkydk.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

/**
 * Lists the stored send and receive records, newest first.
 */
public class TransmissionRecordActivity extends WrapperBaseActivity<ActivityTransmissionRecordBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_transmission_record);
    }

    @Override
    public void initView() {
        initToolBar("传输记录");
        getImageViewLeft().setImageResource(R.mipmap.aa_sy_fh);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The query runs synchronously here. An empty table gives an empty list and so an empty
        // screen.
        binding.recycler.setAdapter(new TransmissionRecordAdapter(mContext,
                DatabaseManager.getInstance(mContext).getTransmissionRecordDao().queryAll(), R.layout.item_record, null));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
