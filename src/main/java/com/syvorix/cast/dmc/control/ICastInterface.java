package com.syvorix.cast.dmc.control;

/**
 * Callbacks of the DLNA control point.
 */
public interface ICastInterface {

    /**
     * The result of a cast, on the main thread: onSuccess with the URL the device now plays,
     * onFailed with the reason (a SOAP fault of the device, or a network error).
     */
    interface CastEventListener {
        void onSuccess(String result);

        void onFailed(String errorMsg);
    }
}
