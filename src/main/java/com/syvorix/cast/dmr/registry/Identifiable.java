package com.syvorix.cast.dmr.registry;

import org.fourthline.cling.model.types.ServiceId;

/**
 * Anything the registry keys by its ServiceId.
 */
public interface Identifiable {
    ServiceId getServiceId();
}
