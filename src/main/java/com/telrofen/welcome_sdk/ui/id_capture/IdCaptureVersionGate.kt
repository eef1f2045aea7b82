package com.telrofen.welcome_sdk.ui.id_capture

// The ID capture screens need the SDK's camera module, an optional dependency of the host app.
internal object IdCaptureVersionGate {
    fun doesCameraDependencyExist(): Boolean = try {
        Class.forName("com.telrofen.camera.IncodeCamera")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
