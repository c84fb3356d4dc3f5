/*
 * Checks this package's data binding mapper: a layout id together with its matching root tag gives
 * the generated binding, other tags throw or give null, and tags map back to layout ids. It also
 * checks that DataBindingUtil reaches that binding for an inflated activity_main.
 */
package com.dorvonix.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorvonix.tool.databinding.ActivityMainBindingImpl;
import com.sjklsc.dkydk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * The DataBinderMapperImpl of this test's own package.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private View viewTagged(Object tag) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        return view;
    }

    @Test
    public void bindsOnlyTheLayoutsOwnTag() {
        // The tag with suffix _0 matches activity_main and gives its generated binding.
        assertTrue(mapper.getDataBinder(null, viewTagged("layout/activity_main_0"), R.layout.activity_main) instanceof ActivityMainBindingImpl);
        // A root with no tag is rejected.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, viewTagged(null), R.layout.activity_main));
        // An unexpected suffix on the right layout name throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, viewTagged("layout/activity_main_1"), R.layout.activity_main));
        // item_app has no binding in this mapper, so the answer is null.
        assertNull(mapper.getDataBinder(null, viewTagged("layout/item_app_0"), R.layout.item_app));
        assertEquals(R.layout.fra_record, mapper.getLayoutId("layout/fra_record_0"));
        // Tags this mapper does not know, and null, give 0.
        assertEquals(0, mapper.getLayoutId("layout/item_app_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }

    @Test
    public void dataBindingUtilReachesTheAppMapperThroughTheMergedOne() {
        // Inflating the real layout gives the root tag the mapper looks for.
        View root = android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
        assertTrue(DataBindingUtil.bind(root) instanceof ActivityMainBindingImpl);
        // After bind, findBinding returns the binding attached to that root.
        assertTrue(DataBindingUtil.findBinding(root) instanceof ActivityMainBindingImpl);
    }
}
