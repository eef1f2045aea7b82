/*
 * Converts the Bluetooth device list that a host-app subclass provides into a BluetoothModel of
 * JSON objects. Each device name goes through the SDK hash service with a configured truncation
 * length, and each device type is kept as it is.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.bluetooth

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.client.android.sdk.collection.collectors.hardware.BluetoothModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import com.meltatec.client.android.sdk.di.sdkInjector
import org.json.JSONException
import org.json.JSONObject

/**
 * Collects the Bluetooth devices supplied by the host app, with their names hashed and truncated.
 */
@RetainedMarker
abstract class BluetoothCollectorEx : OnDemandCollectorEx() {
    override fun getFriendlyName(): String = "bluetooth"
    override fun getConfigKey(): ConfigKeys = ConfigKeys.isBluetooth
    @Throws(JSONException::class)
    override fun collectItem(): BluetoothModel? {
        val configurationReader = getCommonInjector().provideConfigurationRepository()
        val hashService = sdkInjector.provideHashService()
        val collectedItem = this.collectedItem
        // This is looked up on every collectItem call, before the null check, so the configuration
        // is read even when no devices are supplied.
        val nameTruncationLength: Int = configurationReader.getInt("bluetoothNameTruncationLength")
        return collectedItem?.run {
            BluetoothModel(
                bluetoothList = this.bluetoothList.map {
                    val hashResult = hashService.getTruncatedHash(it.name,nameTruncationLength)
                    JSONObject()
                        .put("name",hashResult)
                        .put("deviceType",it.deviceType)
                }.toMutableList()
            )
        }
    }

    abstract val collectedItem:BluetoothModelEx?
    override fun getCollectorID(): CollectorID = CollectorID.Bluetooth
}
