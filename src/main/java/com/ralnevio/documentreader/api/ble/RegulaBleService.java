/*
 * An Android service, both bound and started, that owns a BLEWrapper and connects it to the first
 * Bluetooth LE device whose name matches the reader's configured Bluetooth device name. onCreate
 * builds the wrapper from a Context returned by a reflective no-argument call on this service,
 * initializes it, and starts scanning. onStartCommand scans again only when the wrapper reports it
 * is disconnected. onDestroy stops the scan, disconnects, removes callbacks and clears the field.
 * onStartCommand and onDestroy dereference bleManager without a check, so they depend on onCreate
 * having set it.
 */
package com.ralnevio.documentreader.api.ble;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.ByteSocketUtils;
import app.security.CryptoUtils;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SigningUtils;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class RegulaBleService extends Service {
    /**
     * Returned to every binding client by onBind; its getService hands back this running instance
     * so in-process clients can reach getBleManager.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Assigned in onCreate and set to null in onDestroy, so getBleManager returns null once the
     * service is destroyed.
     */
    BLEWrapper bleManager;

    public class LocalBinder extends Binder {
        public RegulaBleService getService() {
            return RegulaBleService.this;
        }
    }

    /**
     * Does nothing when the configured name is null or empty. The callback reads the configured
     * name again for each result, so the name current at callback time decides the match, not the
     * logged one.
     */
    private void scanDevice() {
        final String deviceName = DocumentReader.Instance().functionality().getBtDeviceName();
        RegulaLog.d("Start scan device: " + deviceName);
        // Held in a final local so the anonymous callback keeps this wrapper even if onDestroy
        // later nulls the field.
        final BLEWrapper manager = bleManager;

        if (deviceName != null && !deviceName.isEmpty()) {
            bleManager.startDeviceScan(new BluetoothAdapter.LeScanCallback() {
                @SuppressLint("MissingPermission")
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    // Devices without a name are skipped; the comparison is an exact,
                    // case-sensitive equals. The scan is stopped before the connect to the first
                    // match.
                    if (device != null && device.getName() != null && device.getName().equals(DocumentReader.Instance().functionality().getBtDeviceName())) {
                        RegulaLog.d("Connect from service to: " + deviceName);
                        manager.stopDeviceScan();
                        manager.connect(device);
                    }
                }
            }, "Regula");
        }
    }

    public BLEWrapper getBleManager() {
        return bleManager;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        RegulaLog.d("ble service binded");

        return mBinder;
    }

    @Override
    public void onCreate() {
        // Any throwable from the reflective call or the BLE setup is rethrown unchanged through
        // sneakyThrow, because onCreate cannot declare checked exceptions.
        try {
            RegulaLog.d(CryptoUtils.decryptStringXor("", (short) (SeedProviderN.getKey() ^ 0xffffc445)));

            super.onCreate();

            // Class and method names are resolved reflectively from encoded strings
            Class<?> targetClass = Class.forName(SigningUtils.decodeStringAlt("", (short) (SeedProviderJ.getKey() ^ 0x23af), (short) (SeedProviderJ.getKey() ^ 0x29a)));

            Class<?>[] paramTypes = new Class<?>[0];
            Object[] params = new Object[0];
            // getMethod finds only public methods, declared or inherited, with no parameters; the
            // method is then invoked on this service.
            Method getter = targetClass.getMethod(ByteSocketUtils.decodeString("", (short) (SeedProviderJ.getKey() ^ 0x1903), (short) (SeedProviderJ.getKey() ^ 0x7c8c)), paramTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(this, params);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the caller sees the invoked method's own
                // exception.
                throw e.getCause();
            }

            // If the call returns something that is not a Context, this cast throws
            // ClassCastException, which the outer catch rethrows.
            Context desService = (Context) result;

            bleManager = new BLEWrapper(desService);
            bleManager.initializeBleManager();

            // Scanning starts at creation, so the service connects without waiting for
            // onStartCommand.
            scanDevice();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        RegulaLog.d("ble service destroyed");

        super.onDestroy();

        // Teardown runs in this order: stop scanning, then disconnect, then drop callbacks, then
        // release the reference.
        bleManager.stopDeviceScan();
        bleManager.disconnect();
        bleManager.removeAllCallbacks();
        bleManager = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RegulaLog.d("called start command, flags: " + flags + ", startId: " + startId);

        // Skips rescanning while the connection state is anything but disconnected. START_STICKY
        // asks the system to recreate a killed service, which reruns onCreate and its scan.
        if (bleManager.getConnectionState() == BluetoothGatt.STATE_DISCONNECTED)
            scanDevice();

        return START_STICKY;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
