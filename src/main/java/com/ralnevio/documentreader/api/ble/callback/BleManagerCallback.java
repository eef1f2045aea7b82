/*
 * Declares the callbacks a BLE reader reports through: connection lifecycle, service discovery,
 * MTU and GATT characteristic events, searching, flashing, battery, card status and ATR/APDU
 * responses. Implementations receive these events, and nothing in this interface fixes their order
 * or their thread.
 */
package com.ralnevio.documentreader.api.ble.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Device actions Callback class
 */

public interface BleManagerCallback {
    void onDeviceConnected(BluetoothDevice device);

    void onDeviceDisconnected(BluetoothDevice device);

    void onDeviceConnecting(BluetoothDevice device);

    void onDeviceDisconnecting(BluetoothDevice device);

    void onServicesDiscovered(BluetoothDevice device);

    void onDeviceReady();

    void onLinkLossOccurred(BluetoothDevice device);

    void onError(BluetoothDevice device, String message, int errorCode);

    void onMtuChanged(int mtu);

    void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onDeviceSearching();

    /**
     * Implementations may throw these reflection exceptions, so whoever calls this method must
     * catch or declare them.
     */
    void onDeviceStopSearching() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    void onStartFlashingWithDelay();

    void onStartFlashing();

    void onStopFlashingWithDelay();

    void onStopFlashing();

    void onStopBeforeFinishFlashing();

    void onParametersResponse(byte[] response);

    void onBatteryValueReceived(int value);

    void onCardStatusChanged(byte[] value, boolean isPowerOn);

    /**
     * Carries the card's ATR bytes. Like onDeviceStopSearching, it lets implementations throw
     * reflection exceptions that the caller has to handle.
     */
    void onReceivedATRResponse(byte[] response) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    void onReceivedAPDUResponse(byte[] response);
}
