package com.norletec.projectionscreen.utils;

import androidx.lifecycle.MutableLiveData;

import org.fourthline.cling.model.meta.Device;

/**
 * The device chosen in the search popup, shared by the home tab and the casting screen.
 */
public class DeviceLiveDataModel {
    private static final MutableLiveData<Device> DEVICE = new MutableLiveData<>();

    public static MutableLiveData<Device> getDeviceLiveData() {
        return DEVICE;
    }
}
