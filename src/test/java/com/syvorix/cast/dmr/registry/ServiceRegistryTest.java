/*
 * Tests that ServiceRegistry keeps services and action handlers in separate tables keyed by
 * ServiceId. Registering the same id again replaces the object but keeps its place, and the key
 * arrays follow first-registration order.
 */
package com.syvorix.cast.dmr.registry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import org.fourthline.cling.model.types.ServiceId;

public class ServiceRegistryTest {
    /**
     * An object of both kinds, to show which table it lands in; the second test requires services
     * only.
     */
    interface Both extends ServiceInfo, ActionHandler {
    }

    /**
     * ServiceId compares by value, so two separate id("A") calls find the same entry.
     */
    private static ServiceId id(String name) {
        return new ServiceId("upnp-org", name);
    }

    @Test
    public void registersAndFindsServicesAndHandlersById() {
        ServiceRegistry registry = new ServiceRegistry();
        ServiceInfo transport = () -> id("AVTransport");
        ActionHandler control = () -> id("RenderingControl");
        registry.register(transport);
        registry.register(control);
        assertSame(transport, registry.getService(id("AVTransport")));
        assertSame(control, registry.getHandler(id("RenderingControl")));
        // AVTransport was registered only as a service, so the handler table has no entry for it.
        assertNull(registry.getHandler(id("AVTransport")));
        assertArrayEquals(new ServiceId[]{id("RenderingControl")}, registry.getHandlerKeys());
    }

    @Test
    public void replacesByIdKeepsOrderAndStoresBothKindsAsService() {
        ServiceRegistry registry = new ServiceRegistry();
        registry.register((ServiceInfo) () -> id("A"));
        registry.register((ServiceInfo) () -> id("B"));
        assertArrayEquals(new ServiceId[]{id("A"), id("B")}, registry.getServiceKeys());
        ServiceInfo newA = () -> id("A");
        registry.register(newA);
        Both both = () -> id("C");
        registry.register(both);
        registry.register(() -> id("D"));
        // newA replaced the first "A", yet the keys below still list A first, so replacing does
        // not move the entry.
        assertSame(newA, registry.getService(id("A")));
        assertArrayEquals(new ServiceId[]{id("A"), id("B"), id("C")}, registry.getServiceKeys());
        // The Both object is found only as a service, and the handler table stays empty.
        assertNull(registry.getHandler(id("C")));
        assertNull(registry.getService(id("D")));
        assertArrayEquals(new ServiceId[0], registry.getHandlerKeys());
    }
}
