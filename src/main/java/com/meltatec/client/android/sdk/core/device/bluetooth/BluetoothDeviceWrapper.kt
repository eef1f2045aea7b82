/*
 * Reads the class and name of a single BluetoothDevice, with the permission lint suppressed; a
 * null name is returned as an empty string.
 */
package com.meltatec.client.android.sdk.core.device.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

import app.security.RetainedMarker

@RetainedMarker
internal class BluetoothDeviceWrapper(private val bluetoothDevice: BluetoothDevice) {

    @SuppressLint("MissingPermission")
    fun getDeviceClass(): Int {
        return bluetoothDevice.bluetoothClass.deviceClass
    }

    @SuppressLint("MissingPermission")
    fun getName(): String {
        return bluetoothDevice.name ?: ""
    }
}
