package com.ralnevio.btdevice;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnevio.btdevice.enums.RequestType;

import java.util.Deque;
import java.util.LinkedList;
import java.util.UUID;

/**
 * A GATT connection to one device: requests run one at a time from a queue; the standard battery
 * and device information characteristics are read once the device is ready.
 */
@SuppressLint("MissingPermission")
public abstract class BleManager implements IBleCommands {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    private static final UUID DEVICE_INFORMATION = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    // model number, serial number, firmware, hardware, software revision, manufacturer name
    private static final int[] DEVICE_INFO = {0x2a24, 0x2a25, 0x2a26, 0x2a27, 0x2a28, 0x2a29};
    private static final int MAX_MTU = 517;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final Context mContext;
    protected BluetoothGatt mBluetoothGatt;
    protected int mConnectionState = BluetoothGatt.STATE_DISCONNECTED;
    protected int mMaxPacketSize = 23;
    protected boolean mIsFlashing;
    protected boolean mShouldDiscoverServices;
    private final Deque<BleOperationRequest> queue = new LinkedList<>();
    private BleOperationRequest current;
    private int batteryValue = -1;
    private final String[] deviceInfo = new String[DEVICE_INFO.length];

    protected BleManager(Context context) {
        mContext = context;
    }

    protected abstract BleManagerGattCallback getGattCallback();

    protected boolean shouldFilterServices() {
        return false;
    }

    public void connectToDevice(BluetoothDevice device) {
        if (device == null)
            return;
        mConnectionState = BluetoothGatt.STATE_CONNECTING;
        getGattCallback().onDeviceConnecting(device);
        mBluetoothGatt = device.connectGatt(mContext, false, getGattCallback());
    }

    @Override
    public boolean disconnect() {
        if (mBluetoothGatt == null)
            return false;
        mConnectionState = BluetoothGatt.STATE_DISCONNECTING;
        getGattCallback().onDeviceDisconnecting(mBluetoothGatt.getDevice());
        mBluetoothGatt.disconnect();
        return true;
    }

    @Override
    public boolean isConnected() {
        return mConnectionState == BluetoothGatt.STATE_CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return mConnectionState;
    }

    protected boolean requestConnectionPriority(int priority) {
        return mBluetoothGatt != null && mBluetoothGatt.requestConnectionPriority(priority);
    }

    // Queues a request; it runs at once when nothing else is running. False when it cannot run.
    protected boolean enqueue(BleOperationRequest request) {
        if (request == null || request.characteristic == null || mBluetoothGatt == null)
            return false;
        queue.add(request);
        if (current == null)
            next();
        return true;
    }

    private void next() {
        current = queue.poll();
        if (current == null)
            return;
        BluetoothGattCharacteristic characteristic = current.characteristic;
        boolean started;
        switch (current.type) {
            case RequestType.WRITE:
                characteristic.setValue(current.value);
                started = mBluetoothGatt.writeCharacteristic(characteristic);
                break;
            case RequestType.ENABLE_NOTIFICATIONS:
                mBluetoothGatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                started = descriptor != null && descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        && mBluetoothGatt.writeDescriptor(descriptor);
                break;
            default:
                started = mBluetoothGatt.readCharacteristic(characteristic);
        }
        if (!started)
            next();
    }

    public boolean isCommandWriting() {
        return current != null && current.type == RequestType.WRITE;
    }

    public int getCurrentRequestType() {
        return current != null ? current.type : 0;
    }

    @Override
    public boolean isFlashing() {
        return mIsFlashing;
    }

    @Override
    public boolean readBatteryLevel() {
        BluetoothGattService service = mBluetoothGatt != null ? mBluetoothGatt.getService(BATTERY_SERVICE) : null;
        return service != null && enqueue(BleOperationRequest.newReadRequest(service.getCharacteristic(BATTERY_LEVEL)));
    }

    @Override
    public int getBatteryValue() {
        return batteryValue;
    }

    @Override
    public void requestMaxMtu() {
        if (mBluetoothGatt != null)
            mBluetoothGatt.requestMtu(MAX_MTU);
    }

    @Override
    public boolean isMtuValueMax() {
        return mMaxPacketSize >= MAX_MTU;
    }

    // Called when the device has agreed a new MTU.
    protected void onMtuChanged(int mtu) {
    }

    @Override
    public String getModelNumber() {
        return deviceInfo[0];
    }

    @Override
    public String getSerialNumber() {
        return deviceInfo[1];
    }

    @Override
    public String getFirmwareRevision() {
        return deviceInfo[2];
    }

    @Override
    public String getHardwareRevision() {
        return deviceInfo[3];
    }

    @Override
    public String getSoftwareRevision() {
        return deviceInfo[4];
    }

    @Override
    public String getManufacturerName() {
        return deviceInfo[5];
    }

    private static UUID uuid16(int value) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", value));
    }

    protected abstract class BleManagerGattCallback extends BluetoothGattCallback {
        protected abstract boolean isRequiredServiceSupported(BluetoothGatt gatt);

        protected abstract Deque<BleOperationRequest> configureRequestsOnDeviceReady(BluetoothGatt gatt);

        protected abstract void onDeviceConnecting(BluetoothDevice device);

        protected abstract void onDeviceConnected(BluetoothDevice device);

        protected abstract void onDeviceDisconnecting(BluetoothDevice device);

        protected abstract void onDeviceDisconnected(BluetoothDevice device);

        protected abstract void onLinkLossOccurred(BluetoothDevice device);

        protected void onDeviceReady() {
        }

        protected void onError(BluetoothDevice device, String message, int errorCode) {
        }

        public void onServicesDiscovered(BluetoothGatt gatt) {
        }

        protected void onBatteryValueReceived(BluetoothGatt gatt, int value) {
        }

        protected void onStatusValueReceived(int value) {
        }

        protected void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        @Override
        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> {
                BluetoothDevice device = gatt.getDevice();
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    mConnectionState = BluetoothGatt.STATE_CONNECTED;
                    onDeviceConnected(device);
                    gatt.discoverServices();
                    return;
                }
                boolean expected = mConnectionState == BluetoothGatt.STATE_DISCONNECTING;
                mConnectionState = BluetoothGatt.STATE_DISCONNECTED;
                queue.clear();
                current = null;
                gatt.close();
                if (status != BluetoothGatt.GATT_SUCCESS && !expected)
                    onError(device, "Connection state changed with error", status);
                if (!expected)
                    onLinkLossOccurred(device);
                onDeviceDisconnected(device);
            });
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    onError(gatt.getDevice(), "Service discovery failed", status);
                    return;
                }
                if (shouldFilterServices() && !isRequiredServiceSupported(gatt)) {
                    onError(gatt.getDevice(), "Device is not supported", status);
                    disconnect();
                    return;
                }
                onServicesDiscovered(gatt);
                for (BleOperationRequest request : configureRequestsOnDeviceReady(gatt))
                    enqueue(request);
                BluetoothGattService information = gatt.getService(DEVICE_INFORMATION);
                for (int i = 0; information != null && i < DEVICE_INFO.length; i++)
                    enqueue(BleOperationRequest.newReadRequest(information.getCharacteristic(uuid16(DEVICE_INFO[i]))));
                readBatteryLevel();
                onDeviceReady();
            });
        }

        @Override
        public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    UUID uuid = characteristic.getUuid();
                    if (BATTERY_LEVEL.equals(uuid)) {
                        batteryValue = characteristic.getValue()[0] & 0xff;
                        onBatteryValueReceived(gatt, batteryValue);
                    }
                    for (int i = 0; i < DEVICE_INFO.length; i++)
                        if (uuid16(DEVICE_INFO[i]).equals(uuid))
                            deviceInfo[i] = characteristic.getStringValue(0);
                }
                next();
            });
        }

        @Override
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS)
                    onCharacteristicWrite(gatt, characteristic);
                else
                    onError(gatt.getDevice(), "Characteristic write failed", status);
                next();
            });
        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(BleManager.this::next);
        }

        @Override
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mHandler.post(() -> {
                if (BATTERY_LEVEL.equals(characteristic.getUuid()))
                    onBatteryValueReceived(gatt, batteryValue = characteristic.getValue()[0] & 0xff);
                else
                    onCharacteristicNotified(gatt, characteristic);
            });
        }

        @Override
        public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mMaxPacketSize = mtu;
                    BleManager.this.onMtuChanged(mtu);
                }
            });
        }
    }
}
