package com.meltatec.client.android.sdk.contract.events

/**
 * Base of the listeners the host registers for the library's events.
 */
interface IEventListener
