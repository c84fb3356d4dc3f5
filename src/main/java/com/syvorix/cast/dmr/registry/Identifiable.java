package com.syvorix.cast.dmr.registry;

import upnp.core.model.types.ids.ServiceId;

/**
 * Anything the registry keys by its ServiceId.
 */
public interface Identifiable {
    ServiceId getServiceId();
}
