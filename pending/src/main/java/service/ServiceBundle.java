/*
 * Groups a service's callback, handler, listener and registry into one immutable holder; each
 * reference is fixed at construction and nothing checks it for null.
 */
package service;

import handler.ServiceHandler;
import listener.ServiceListener;
import registry.ServiceRegistry;

public final class ServiceBundle {
    public final ServiceCallback callback;
    public final ServiceHandler handler;
    public final ServiceListener listener;
    public final ServiceRegistry registry;

    public ServiceBundle(ServiceCallback callback, ServiceHandler handler, ServiceListener listener, ServiceRegistry registry) {
        this.callback = callback;
        this.handler = handler;
        this.listener = listener;
        this.registry = registry;
    }
}
