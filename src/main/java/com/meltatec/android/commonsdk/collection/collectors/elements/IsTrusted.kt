/*
 * Three-state flag where UNDEFINED marks an unknown value, kept apart from TRUE and FALSE.
 */
package com.meltatec.android.commonsdk.collection.collectors.elements

import app.security.RetainedMarker

@RetainedMarker
enum class IsTrusted { FALSE, TRUE, UNDEFINED }
