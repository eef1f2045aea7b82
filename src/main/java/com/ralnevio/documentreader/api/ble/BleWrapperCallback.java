package com.ralnevio.documentreader.api.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;

// A BleManagerCallback that ignores every event; screens override the ones they follow.
public abstract class BleWrapperCallback implements BleManagerCallback {
    @Override public void onDeviceConnected(BluetoothDevice device) {}
    @Override public void onDeviceDisconnected(BluetoothDevice device) {}
    @Override public void onDeviceConnecting(BluetoothDevice device) {}
    @Override public void onDeviceDisconnecting(BluetoothDevice device) {}
    @Override public void onServicesDiscovered(BluetoothDevice device) {}
    @Override public void onDeviceReady() {}
    @Override public void onLinkLossOccurred(BluetoothDevice device) {}
    @Override public void onError(BluetoothDevice device, String message, int errorCode) {}
    @Override public void onMtuChanged(int mtu) {}
    @Override public void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {}
    @Override public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {}
    @Override public void onDeviceSearching() {}
    @Override public void onDeviceStopSearching() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {}
    @Override public void onStartFlashingWithDelay() {}
    @Override public void onStartFlashing() {}
    @Override public void onStopFlashingWithDelay() {}
    @Override public void onStopFlashing() {}
    @Override public void onStopBeforeFinishFlashing() {}
    @Override public void onParametersResponse(byte[] response) {}
    @Override public void onBatteryValueReceived(int value) {}
    @Override public void onCardStatusChanged(byte[] value, boolean isPowerOn) {}
    @Override public void onReceivedATRResponse(byte[] response) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {}
    @Override public void onReceivedAPDUResponse(byte[] response) {}
}
