/*
 * Wraps the host-supplied device list that BluetoothCollectorEx hashes and converts.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth

import app.security.RetainedMarker

@RetainedMarker
data class BluetoothModelEx (val bluetoothList:List<BluetoothDeviceModelEx>)
