package com.ralnevio.btdevice;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.Keep;

/**
 * Callbacks use for interact with RegulaBleManager
 */
@Keep
public interface RegulaBleManagerCallback {

    /**
     * Event of the device connecting
     */
    void onDeviceConnecting(BluetoothDevice device);

    /**
     * Event of the connected device
     */
    void onDeviceConnected(BluetoothDevice device);

    /**
     * Event of the device disconnecting
     */
    void onDeviceDisconnecting(BluetoothDevice device);

    /**
     * Event of the disconnected device
     */
    void onDeviceDisconnected(BluetoothDevice device);

    /**
     * Event of the loss connection to the device
     */
    void onLinkLossOccurred(BluetoothDevice device);

    /**
     * Event of the discovered services from the device
     */
    void onServicesDiscovered(BluetoothDevice device);

    /**
     * Event of the ready to read / write with the device
     */
    void onDeviceReady();

    /**
     * Event of the error happened
     */
    void onError(BluetoothDevice device, String message, int errorCode);

    void onParametersResponse(byte[] data);

    void onDeviceStopSearching();

    void onDeviceSearching();

    void onReceivedATRResponse(byte[] data);

    void onReceivedAPDUResponse(byte[] data);

    void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onStartFlashing();

    void onStartFlashingWithDelay();

    void onStopFlashing();

    void onStopFlashingWithDelay();

    void onStopBeforeFinishFlashing();

    /**
     * Reports a negotiated MTU. RegulaBootLoaderManager sizes its packets from an MTU value: 247
     * gives a 244-byte packet carrying at most 236 data bytes.
     */
    void onMtuChanged(int mtu);

    /**
     * Passes the raw bytes together with a boolean status, so a listener gets both in one call.
     */
    void onCardStatusChanged(byte[] data, boolean cardStatus);

    void onBatteryValueReceived(int batteryValue);

}
