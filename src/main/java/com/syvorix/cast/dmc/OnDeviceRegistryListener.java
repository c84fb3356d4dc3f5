package com.syvorix.cast.dmc;

import org.fourthline.cling.model.meta.Device;

/**
 * Hears of each renderer the search finds, on the main thread.
 */
public interface OnDeviceRegistryListener {
    void onDeviceAdded(Device<?, ?, ?> device);
}
