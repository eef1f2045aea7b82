package com.meltatec.android.commonsdk.collection.collectors;

import com.meltatec.android.commonsdk.backend.CollectionItem;
import com.meltatec.android.commonsdk.di.SdkInjectorKt;

/**
 * A collector that runs between start and stop and queues each item for sending.
 */
public abstract class ContinuousCollector<T extends CollectionItem> extends Collector {
    private volatile boolean started;

    public abstract void start();

    public abstract void stop();

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    protected void addToQueue(T item) {
        SdkInjectorKt.getCommonInjector().provideDataQueueService().append(getCollectorID(), item);
    }
}
