/*
 * Holds one host-supplied Bluetooth device's name and type before hashing.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth

import app.security.RetainedMarker

@RetainedMarker
data class BluetoothDeviceModelEx(val name:String,val deviceType:String)
