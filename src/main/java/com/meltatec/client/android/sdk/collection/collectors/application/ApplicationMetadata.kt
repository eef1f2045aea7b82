/*
 * Immutable holder for an app's name, package, permission list and first-install time; only this
 * module can construct it.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import app.security.RetainedMarker

@RetainedMarker
class ApplicationMetadata internal constructor(val name: String, val packageName: String, val permissions: List<String>, val firstInstallTime: Long)
