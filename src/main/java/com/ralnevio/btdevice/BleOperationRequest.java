package com.ralnevio.btdevice;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralnevio.btdevice.enums.RequestType;

// One queued GATT operation: its RequestType, the characteristic and the value to write.
public class BleOperationRequest {
    final int type;
    final BluetoothGattCharacteristic characteristic;
    final byte[] value;

    private BleOperationRequest(int type, BluetoothGattCharacteristic characteristic, byte[] value) {
        this.type = type;
        this.characteristic = characteristic;
        this.value = value;
    }

    public static BleOperationRequest newWriteRequest(BluetoothGattCharacteristic characteristic, byte[] value) {
        return new BleOperationRequest(RequestType.WRITE, characteristic, value);
    }

    public static BleOperationRequest newEnableNotificationsRequest(BluetoothGattCharacteristic characteristic) {
        return new BleOperationRequest(RequestType.ENABLE_NOTIFICATIONS, characteristic, null);
    }

    static BleOperationRequest newReadRequest(BluetoothGattCharacteristic characteristic) {
        return new BleOperationRequest(RequestType.READ, characteristic, null);
    }
}
