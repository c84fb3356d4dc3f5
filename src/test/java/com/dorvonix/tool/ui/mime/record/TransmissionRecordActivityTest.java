/*
 * Stores two transfer records directly in the database and checks that TransmissionRecordActivity
 * lists them with the larger createTime first, whatever order they were inserted in.
 */
package com.dorvonix.tool.ui.mime.record;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvonix.tool.dao.DatabaseManager;
import com.dorvonix.tool.entitys.TransmissionRecordEntity;
import com.sjklsc.dkydk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransmissionRecordActivityTest {

    /**
     * The name, time and file type vary between calls, while the type is always "send" and the
     * size is always "1.00KB".
     */
    private static void store(String name, long time, String fileType) {
        TransmissionRecordEntity entity = new TransmissionRecordEntity();
        entity.setName(name);
        entity.setCreateTime(time);
        entity.setType("send");
        entity.setFileType(fileType);
        entity.setSize("1.00KB");
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getTransmissionRecordDao().insert(entity);
    }

    @Test
    public void listsStoredRecordsNewestFirst() {
        store("old.mp4", 1000, "video");
        store("new.jpg", 2000, "bitmap");
        TransmissionRecordActivity activity = Robolectric.buildActivity(TransmissionRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Raw ints act as UNSPECIFIED measure specs with these sizes; the layout that follows
        // creates the view holders that findViewHolderForAdapterPosition reads.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("new.jpg", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("old.mp4", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
