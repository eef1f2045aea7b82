package com.meltatec.android.commonsdk.collection.collectors;

import com.meltatec.android.commonsdk.backend.CollectionItem;
import com.meltatec.android.commonsdk.collection.CollectorID;
import com.meltatec.android.commonsdk.collection.ConfigKeys;
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository;
import com.meltatec.android.commonsdk.core.context.IContextIDCache;
import com.meltatec.android.commonsdk.di.SdkInjectorKt;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of every collector. Event IDs are shared by all collectors and grow by one per event.
 */
public abstract class Collector {
    private static final AtomicLong eventId = new AtomicLong(0);

    public abstract CollectorID getCollectorID();

    public abstract ConfigKeys getConfigKey();

    public abstract String getFriendlyName();

    /**
     * True for the collectors that the host app supplies.
     */
    public boolean getIExternalCollector() {
        return false;
    }

    /**
     * Items gathered now; collectors that queue their items as they come return null.
     */
    public Collection<CollectionItem> collect() {
        return null;
    }

    public void configure(ConfigurationRepository configurationRepository) {
    }

    protected long getCurrentEventId() {
        return eventId.incrementAndGet();
    }

    protected IContextIDCache getContextIDCache() {
        return SdkInjectorKt.getCommonInjector().provideContextIDCache();
    }
}
