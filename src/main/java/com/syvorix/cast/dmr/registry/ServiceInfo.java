package com.syvorix.cast.dmr.registry;

/**
 * A service that the renderer offers.
 */
public interface ServiceInfo extends Identifiable {
}
