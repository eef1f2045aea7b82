package com.meltatec.android.commonsdk.events

/**
 * Anything published on the SDK's event bus.
 */
interface IEvent
