/*
 * Fully qualified class names that the workaround service compares against exact runtime class
 * names.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import app.security.Marker4

const val reactEditTextClassName = "com.facebook.react.views.textinput.ReactEditText"

const val previewViewClassName = "androidx.camera.view.PreviewView"

const val reactCameraClassName = "com.rncamerakit.CKCamera"
