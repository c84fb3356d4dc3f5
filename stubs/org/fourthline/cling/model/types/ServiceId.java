package org.fourthline.cling.model.types;

import java.util.Objects;

/**
 * Stand-in for Cling's UPnP service id (the library is not served): a namespace and an id, equal by
 * value.
 */
public class ServiceId {
    private final String namespace;
    private final String id;

    public ServiceId(String namespace, String id) {
        this.namespace = namespace;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceId && namespace.equals(((ServiceId) o).namespace) && id.equals(((ServiceId) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, id);
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":serviceId:" + id;
    }
}
