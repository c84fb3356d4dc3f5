/*
 * Keeps two insertion-ordered maps keyed by ServiceId, one of ServiceInfo and one of
 * ActionHandler, and register fills them by runtime type. Each key array is built on first request
 * and cached until the next register of that kind.
 */
package com.syvorix.cast.dmr.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.types.ServiceId;

public final class ServiceRegistry {

    private ServiceId[] serviceKeys = null;
    private final Map<ServiceId, ServiceInfo> services = new LinkedHashMap<>();

    /**
     * An object that implements both types goes only into services, and any other Identifiable is
     * ignored. Registering an id again replaces its value but keeps its original position.
     */
    public void register(@NonNull Identifiable instance) {
        if (instance instanceof ServiceInfo) {
            services.put(instance.getServiceId(), (ServiceInfo) instance);
            serviceKeys = null;
        } else if (instance instanceof ActionHandler) {
            handlers.put(instance.getServiceId(), (ActionHandler) instance);
            handlerKeys = null;
        }
    }

    private ServiceId[] handlerKeys = null;
    private final Map<ServiceId, ActionHandler> handlers = new LinkedHashMap<>();

    @Nullable
    public ActionHandler getHandler(ServiceId id) {
        return handlers.get(id);
    }

    /**
     * Returns the cached array itself, so changes made by the caller alter later results.
     */
    public ServiceId[] getHandlerKeys() {
        if (handlerKeys == null) {
            handlerKeys = handlers.keySet().toArray(new ServiceId[0]);
        }
        return handlerKeys;
    }

    public ServiceId[] getServiceKeys() {
        if (serviceKeys == null) {
            serviceKeys = services.keySet().toArray(new ServiceId[0]);
        }
        return serviceKeys;
    }

    @Nullable
    public ServiceInfo getService(ServiceId id) {
        return services.get(id);
    }
}
