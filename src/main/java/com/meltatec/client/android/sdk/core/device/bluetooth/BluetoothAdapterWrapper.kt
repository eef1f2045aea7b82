/*
 * Wraps each device bonded to the adapter in a BluetoothDeviceWrapper; the lint check for the
 * missing permission is suppressed, so no permission check happens here.
 */
package com.meltatec.client.android.sdk.core.device.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter

import app.security.RetainedMarker

@RetainedMarker
internal class BluetoothAdapterWrapper(private val bluetoothAdapter: BluetoothAdapter) {

    @SuppressLint("MissingPermission")
    fun getBondedDevices(): Set<BluetoothDeviceWrapper> {
        // BluetoothDeviceWrapper does not override equals, so no wrappers are merged, and the set
        // has no defined order.
        val bluetoothDeviceWrappers = hashSetOf<BluetoothDeviceWrapper>()

        bluetoothAdapter.bondedDevices.forEach {
            bluetoothDeviceWrappers.add(BluetoothDeviceWrapper(it))
        }

        return bluetoothDeviceWrappers
    }
}
