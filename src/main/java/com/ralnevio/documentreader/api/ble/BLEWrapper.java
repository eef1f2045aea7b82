package com.ralnevio.documentreader.api.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.ralnevio.btdevice.RegulaBleManager;
import com.ralnevio.btdevice.RegulaBleManagerCallback;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader device as the screens see it: it drives one RegulaBleManager and hands each of its
 * events on to every registered BleManagerCallback.
 */
public class BLEWrapper implements RegulaBleManagerCallback {
    public static final int STATE_SEARCHING = 205;

    public interface IBleNfcApduListener extends com.ralnevio.btdevice.interfaces.IBleNfcApduListener {
    }

    private final Context context;
    private final List<BleManagerCallback> callbacks = new ArrayList<>();
    private RegulaBleManager manager;
    private IBleNfcApduListener apduListener;

    public BLEWrapper(Context context) {
        this.context = context;
    }

    public void initializeBleManager() throws Throwable {
        manager = new RegulaBleManager(context, false, this) {
            @Override
            protected void onMtuChanged(int mtu) {
                BLEWrapper.this.onMtuChanged(mtu);
            }
        };
    }

    public void addCallback(BleManagerCallback callback) {
        if (!callbacks.contains(callback))
            callbacks.add(callback);
    }

    public void removeCallback(BleManagerCallback callback) {
        callbacks.remove(callback);
    }

    public void removeAllCallbacks() {
        callbacks.clear();
    }

    private List<BleManagerCallback> callbacks() {
        return new ArrayList<>(callbacks);
    }

    public void connect() { manager.connect(); }
    public void connect(String deviceName) { manager.connect(deviceName); }
    public void connect(BluetoothDevice device) { manager.connect(device); }
    public boolean disconnect() { return manager != null && manager.disconnect(); }
    public boolean isConnected() { return manager != null && manager.isConnected(); }
    public int getConnectionState() { return manager != null ? manager.getConnectionState() : BluetoothGatt.STATE_DISCONNECTED; }
    public void startDeviceScan(BluetoothAdapter.LeScanCallback callback, String name) { manager.startDeviceScan(callback, name); }
    public void stopDeviceScan() { if (manager != null) manager.stopDeviceScan(); }
    public String getModelNumber() { return manager.getModelNumber(); }
    public String getHardwareRevision() { return manager.getHardwareRevision(); }
    public int getBatteryValue() { return manager.getBatteryValue(); }
    public boolean readBatteryLevel() { return manager.readBatteryLevel(); }
    public boolean isCommandWriting() { return manager.isCommandWriting(); }
    public boolean isFlashing() { return manager.isFlashing(); }
    public void requestMaxMtu() { manager.requestMaxMtu(); }
    public boolean isMtuValueMax() { return manager.isMtuValueMax(); }
    public void powerOn() { manager.powerOn(); }
    public void powerOff() { manager.powerOff(); }
    public void startPolling() { manager.startPolling(); }
    public void stopPolling() { manager.stopPolling(); }
    public void requestFlashing() { manager.requestFlashing(); }
    public void requestFlashingFullIR() { manager.requestFlashingFullIR(); }
    public void requestFlashingLeftIR() { manager.requestFlashingLeftIR(); }
    public void requestFlashingRightIR() { manager.requestFlashingRightIR(); }
    public void requestTurnOffAll() { manager.requestTurnOffAll(); }

    // The answer goes to the listener given with the latest APDU, unless it was removed meanwhile.
    public void transmitApdu(byte[] apdu, IBleNfcApduListener listener) {
        apduListener = listener;
        manager.transmitApdu(apdu, response -> {
            IBleNfcApduListener current = apduListener;
            if (current != null)
                current.onResponseApduAvailable(response);
        });
    }

    public void removeApduListener() {
        apduListener = null;
    }

    @Override public void onDeviceConnecting(BluetoothDevice device) { for (BleManagerCallback c : callbacks()) c.onDeviceConnecting(device); }
    @Override public void onDeviceConnected(BluetoothDevice device) { for (BleManagerCallback c : callbacks()) c.onDeviceConnected(device); }
    @Override public void onDeviceDisconnecting(BluetoothDevice device) { for (BleManagerCallback c : callbacks()) c.onDeviceDisconnecting(device); }
    @Override public void onDeviceDisconnected(BluetoothDevice device) { for (BleManagerCallback c : callbacks()) c.onDeviceDisconnected(device); }
    @Override public void onLinkLossOccurred(BluetoothDevice device) { for (BleManagerCallback c : callbacks()) c.onLinkLossOccurred(device); }
    @Override public void onServicesDiscovered(BluetoothDevice device) { for (BleManagerCallback c : callbacks()) c.onServicesDiscovered(device); }
    @Override public void onDeviceReady() { for (BleManagerCallback c : callbacks()) c.onDeviceReady(); }
    @Override public void onError(BluetoothDevice device, String message, int errorCode) { for (BleManagerCallback c : callbacks()) c.onError(device, message, errorCode); }
    @Override public void onParametersResponse(byte[] data) { for (BleManagerCallback c : callbacks()) c.onParametersResponse(data); }
    @Override public void onDeviceSearching() { for (BleManagerCallback c : callbacks()) c.onDeviceSearching(); }
    @Override public void onReceivedAPDUResponse(byte[] data) { for (BleManagerCallback c : callbacks()) c.onReceivedAPDUResponse(data); }
    @Override public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) { for (BleManagerCallback c : callbacks()) c.onCharacteristicWrite(gatt, characteristic); }
    @Override public void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) { for (BleManagerCallback c : callbacks()) c.onCharacteristicNotified(gatt, characteristic); }
    @Override public void onStartFlashing() { for (BleManagerCallback c : callbacks()) c.onStartFlashing(); }
    @Override public void onStartFlashingWithDelay() { for (BleManagerCallback c : callbacks()) c.onStartFlashingWithDelay(); }
    @Override public void onStopFlashing() { for (BleManagerCallback c : callbacks()) c.onStopFlashing(); }
    @Override public void onStopFlashingWithDelay() { for (BleManagerCallback c : callbacks()) c.onStopFlashingWithDelay(); }
    @Override public void onStopBeforeFinishFlashing() { for (BleManagerCallback c : callbacks()) c.onStopBeforeFinishFlashing(); }
    @Override public void onMtuChanged(int mtu) { for (BleManagerCallback c : callbacks()) c.onMtuChanged(mtu); }
    @Override public void onCardStatusChanged(byte[] data, boolean cardStatus) { for (BleManagerCallback c : callbacks()) c.onCardStatusChanged(data, cardStatus); }
    @Override public void onBatteryValueReceived(int batteryValue) { for (BleManagerCallback c : callbacks()) c.onBatteryValueReceived(batteryValue); }

    @Override
    public void onDeviceStopSearching() {
        for (BleManagerCallback c : callbacks()) {
            try {
                c.onDeviceStopSearching();
            } catch (ReflectiveOperationException e) {
                RegulaLog.d(e);
            }
        }
    }

    @Override
    public void onReceivedATRResponse(byte[] data) {
        for (BleManagerCallback c : callbacks()) {
            try {
                c.onReceivedATRResponse(data);
            } catch (ReflectiveOperationException e) {
                RegulaLog.d(e);
            }
        }
    }
}
