// Stands in for Cling's UPnP device type org.fourthline.cling.model.meta.Device (the library is not
// served): only what the cast code reads of a found renderer.
package org.fourthline.cling.model.meta;

import java.net.URL;

/**
 * A media renderer found by the search: its friendly name, the location of its description and the
 * control URL of its AVTransport service. The type parameters only keep the callers'
 * {@code Device<?, ?, ?>}.
 */
public class Device<D, S, T> {
    private final String friendlyName;
    private final URL location;
    private final URL controlURL;

    public Device(String friendlyName, URL location, URL controlURL) {
        this.friendlyName = friendlyName;
        this.location = location;
        this.controlURL = controlURL;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public URL getLocation() {
        return location;
    }

    public URL getControlURL() {
        return controlURL;
    }
}
