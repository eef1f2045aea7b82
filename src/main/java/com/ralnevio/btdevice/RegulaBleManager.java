/*
 * Scans for and connects to a BLE torch device, then drives three kinds of traffic over its GATT
 * characteristics: light commands on the torch characteristic, CCID frames for an RFID card on the
 * request, response and interrupt characteristics, and Intel HEX firmware uploads on the boot
 * loader characteristic. Writes are queued through enqueue, either directly or via
 * writeCharacteristic, and answers arrive as notifications that the GATT callback routes by UUID
 * to the matching on...Notified method. CURRENT_COMMAND_ID ties each notification to the command
 * that caused it, SEQUENCE numbers CCID frames, and CURRENT_ERASE_AREA tracks which firmware area
 * is being written. Events reach a weakly held callback object through public methods looked up by
 * name with reflection, and firmware results go to the single pending IUpdateTorchCompletion.
 */
package com.ralnevio.btdevice;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ralnevio.btdevice.ccid.ATR;
import com.ralnevio.btdevice.ccid.CcidManager;
import com.ralnevio.btdevice.ccid.Command;
import com.ralnevio.btdevice.ccid.EscapeCommand;
import com.ralnevio.btdevice.ccid.PowerOffCommand;
import com.ralnevio.btdevice.ccid.PowerOnCommand;
import com.ralnevio.btdevice.ccid.XfrBlockCommand;
import com.ralnevio.btdevice.enums.RequestType;
import com.ralnevio.btdevice.enums.eBootLoaderCommand;
import com.ralnevio.btdevice.enums.eDeviceCommand;
import com.ralnevio.btdevice.enums.eEraseBootLoaderArea;
import com.ralnevio.btdevice.error.GattError;
import com.ralnevio.btdevice.intelhex.IntelHexException;
import com.ralnevio.btdevice.intelhex.IntelHexParser;
import com.ralnevio.btdevice.intelhex.RegulaHexRecord;
import com.ralnevio.btdevice.interfaces.IBleNfcApduListener;
import com.ralnevio.btdevice.interfaces.IUpdateTorchCompletion;
import com.ralnevio.btdevice.util.AdRecordUtils;
import com.ralnevio.btdevice.util.ByteUtils;
import com.ralnevio.btdevice.util.ParserUtils;

import decoder.ClassNameDecoder;
import decoder.ClassNameKeys;
import decoder.MethodNameDecoder;
import decoder.ParameterTypeKeys;
import decoder.PrimaryKeys;
import decoder.TextDecoder;
import decoder.TypeNameDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Extends BleManager, from which it inherits the GATT connection, the request queue (enqueue),
 * mHandler, mMaxPacketSize and the state fields mConnectionState, mIsFlashing and
 * mShouldDiscoverServices that this class reads and sets.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class RegulaBleManager extends BleManager{

    public static final int INITIAL_VALUE = 0;

    final String TAG = RegulaBleManager.class.getSimpleName();

    /**
     * Address of the last connected device, stored in onDeviceConnected; connect(boolean) uses it
     * as the scan filter so a reconnect targets the same device, and connect() clears it to search
     * by name again.
     */
    String mLastMacAddress = "";
    /**
     * Sequence number passed to Command.getCommand for every CCID frame; reset to 1 on connect and
     * disconnect and adjusted in onCharacteristicWrite after each confirmed RFID request write.
     */
    byte SEQUENCE = 0;
    /**
     * Id of the last command sent; the notification handlers branch on it to interpret a reply,
     * and writeCharacteristic resets it to NONE when the queue refuses a write.
     */
    int CURRENT_COMMAND_ID = eDeviceCommand.NONE;
    /**
     * Stays null when the BluetoothManager cannot be obtained; the scan, connect and stop methods
     * then return early without doing anything.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The five characteristics are filled by isRequiredServiceSupported after discovery and set
     * back to null in onDeviceDisconnected; in boot loader mode only mBootLoaderCharacteristic is
     * assigned.
     */
    BluetoothGattCharacteristic mRfidCharacteristic;
    BluetoothGattCharacteristic mRfidResponseCharacteristic;
    BluetoothGattCharacteristic mRfidInterruptCharacteristic;
    BluetoothGattCharacteristic mBootLoaderCharacteristic;
    BluetoothGattCharacteristic mTorchCharacteristic;
    /**
     * Held weakly so the manager does not keep the listener alive; it is null for the constructors
     * without a callback, and executeCallback relies on getExecutionCallbackMethod returning null
     * in that case.
     */
    private WeakReference<Object> mCallback;
    /**
     * Set by transmitApdu(byte[], listener) and kept for later calls; it receives each complete
     * APDU response and a one-byte {0x00} array when the link drops.
     */
    IBleNfcApduListener apduListener;
    /**
     * Current scan callback, null when no scan runs; besides receiving results it carries the name
     * and address that scanLeDevices turns into the platform scan filter.
     */
    private RegulaScanCallback mScanCallback;
    private LeScanCallbackImpl mLeScanCallback;
    /**
     * Chunking state of the APDU exchange in progress; replaced by each transmitApdu call and
     * advanced by onResponseCharacteristicNotified as response frames arrive.
     */
    private CcidManager ccidManager;

    /**
     * Set just before a disconnect that follows a device restart (boot loader switch or
     * Start_App); executeInternalReconnectLogic consumes it once and schedules a reconnect.
     */
    private boolean isNeedAutoReconnect = false;
    /**
     * Set when Start_App succeeds for a boot loader area; after the reconnect onServicesDiscovered
     * clears it and sends Start_App for the application area.
     */
    boolean isNeedStartApplication = false;
    /**
     * Parsed firmware images; the two boot loader lists start empty, are replaced by freshly
     * parsed lists for each update and are set to null once an upload completes.
     */
    private List<RegulaHexRecord> mBootLoader1Array, mBootLoader2Array, mAppLoaderArray;
    /**
     * The single pending update completion; notifyCompletion calls it, and each new update, boot
     * loader switch or device-data request overwrites it.
     */
    private IUpdateTorchCompletion torchUpdateCompletion = null;
    /**
     * Walks the selected hex list record by record, builds the packets of at most mMaxPacketSize
     * and tracks the XOR check and error count.
     */
    private RegulaBootLoaderManager bootLoaderManager;
    /**
     * eEraseBootLoaderArea value being erased or written; it selects the hex list after an erase,
     * the area named by startApplication() and which area to try next when an erase is refused.
     */
    int CURRENT_ERASE_AREA;

    /**
     * Creates a manager without a callback object, so reported events have no receiver until one
     * is supplied through another constructor.
     */
    public RegulaBleManager(Context bleContext) throws Throwable{
        this(bleContext,false);
    }

    /**
     * The callback object is any type; its public methods are later found by name and parameter
     * types through getExecutionCallbackMethod.
     */
    public RegulaBleManager(Context bleContext, Object callback) throws Throwable{
        this(bleContext,false);
        this.mCallback = new WeakReference<>(callback);
    }

    /**
     * Shared constructor: looks up the BluetoothManager through a reflective call whose class,
     * parameter type, method name and argument come from the decoder classes, then prepares the
     * adapter and update state.
     */
    RegulaBleManager(Context bleContext, boolean shouldDiscoverServices) throws Throwable{
        super(bleContext);
        this.mShouldDiscoverServices = shouldDiscoverServices;

        // Builds the single String argument handed to the reflective call below.
        String str = TextDecoder.decode("", (short) (PrimaryKeys.key() ^ 0x1b4e), (short) (PrimaryKeys.key() ^ 0x38cf));
        // Resolves the class that declares the method, its one parameter type and the method
        // itself; a failed lookup throws out of the constructor.
        Class<?> contextClass = Class.forName(ClassNameDecoder.decode("", (short) (ClassNameKeys.key() ^ 0xffffabce), (short) (ClassNameKeys.key() ^ 0xffffcd11)));
        Class<?>[] parameterTypes = { Class.forName(TypeNameDecoder.decode("", (short) (ParameterTypeKeys.key() ^ 0xffffc61a), (short) (ParameterTypeKeys.key() ^ 0xffffa394))) };
        Method serviceGetter = contextClass.getMethod(MethodNameDecoder.decode("", (short) (PrimaryKeys.key() ^ 0xd98)), parameterTypes);
        Object service;
        try {
            serviceGetter.setAccessible(true);
            // Invokes the looked-up method on the given context; the result is cast to
            // BluetoothManager below.
            service = serviceGetter.invoke(bleContext, new Object[] { str });
        } catch (InvocationTargetException ex) {
            // Unwraps the exception thrown inside the invoked method so the caller sees the
            // original failure, which is why the constructors declare Throwable.
            throw ex.getCause();
        }
        BluetoothManager mBluetoothManager = (BluetoothManager) service;
        // A null manager leaves mBluetoothAdapter null, which disables scanning and connecting as
        // described at its field.
        if (mBluetoothManager != null)
            this.mBluetoothAdapter = mBluetoothManager.getAdapter();
        // Asks for the high connection priority right away; onServicesDiscovered repeats the
        // request after each discovery.
        requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        mBootLoader1Array = new ArrayList<>();
        mBootLoader2Array = new ArrayList<>();
        // mAppLoaderArray is not created here; it stays null until internalUpdate1120Application
        // parses an image.
        bootLoaderManager = new RegulaBootLoaderManager();
    }

    /**
     * Same as the shared constructor, then stores the typed callback in the same weak reference
     * that untyped callbacks use.
     */
    public RegulaBleManager(Context bleContext, boolean shouldDiscoverServices, RegulaBleManagerCallback regulaBleManagerCallback) throws Throwable{
        this(bleContext,shouldDiscoverServices);
        mCallback = new WeakReference<>(regulaBleManagerCallback);
    }

    public RegulaBleManager(Context bleContext, boolean shouldDiscoverServices, Object callback)throws Throwable {
        this(bleContext,shouldDiscoverServices);
        mCallback = new WeakReference<>(callback);
    }

    /**
     * Starts scanning for a compatible device, filtered by the last connected address if one is known.
     */
    private void connect(boolean checkAdvertisementData) {
        if (mBluetoothAdapter == null) {
            return;
        }
        // Connect-mode scan callback with a fixed device name and the remembered address; the flag
        // is passed as connectImmediately, so true connects to the first name or address match
        // while false also requires the manufacturer data check.
        mScanCallback = new RegulaScanCallback("Regula",mLastMacAddress,checkAdvertisementData,null);
        scanLeDevices();
    }

    private void setCallback(Object callback) {
        this.mCallback = new WeakReference<>(callback);
    }

    /**
     * Executes method from context class that implemented {@link RegulaBleManagerCallback}
     *
     * @param method method for execution
     * @param parameters parameters of method if necessary
     */
    final void executeCallback(Method method, Object... parameters) {
        // A null method means no callback object is set, so nothing is invoked.
        if (method != null && mCallback.get() != null) {
            try {
                method.invoke(mCallback.get(), parameters);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Access failures and exceptions thrown by the callback method (wrapped in
                // InvocationTargetException) are logged at verbose level and swallowed, so they
                // never reach the GATT callback that reported the event.
                Log.v(TAG, "callback method has not been called: " + e.getMessage());
            }
        }
    }

    /**
     * Called from onDeviceDisconnected: either schedules the single pending reconnect or, when no
     * reconnect is wanted and the connection state is not 207, drops the current command id so a
     * late reply is not matched to it.
     */
    final void executeInternalReconnectLogic() {
        if (isNeedAutoReconnect) {
            // Cleared before posting so a second disconnect does not schedule a second reconnect.
            isNeedAutoReconnect = false;
            // After 3000 ms connect(true) scans for the remembered address and connects at the
            // first match; stopDeviceScan or disconnect during that wait removes this task and
            // cancels the reconnect.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //we are trying to reconnect after interrupt
                    connect(true);
                }
            }, 3000L);
        }else if (getConnectionState() != 207) {
            CURRENT_COMMAND_ID = eDeviceCommand.NONE;
        }
    }

    /**
     * Returns method from context class that implemented {@link RegulaBleManagerCallback}
     *
     * @param methodName name of method
     * @param parametersType parameters of method
     * @return method or null if no callback object is set
     */
    final Method getExecutionCallbackMethod(String methodName, Class<?>... parametersType) {
        // Returns null only when no callback object is set; a set callback that lacks the method
        // does not return null.
        if (mCallback == null || mCallback.get() == null) {
            return null;
        }
        try {
        	// getMethod finds only public methods, inherited ones included, with exactly these
        	// parameter types; for example onError needs (BluetoothDevice, String, int).
        	Class<?> contextClass = Class.forName(mCallback.get().getClass().getName());
            return contextClass.getMethod(methodName, parametersType);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // A missing method surfaces as a NullPointerException thrown to the caller, so a
            // callback object must implement each event method the manager asks for.
            throw new NullPointerException("Make sure that called method '" + methodName + "' is implemented");
		}
    }

    /**
     * Builds a version label from the data bytes of the last hex record for log output only; a
     * null or empty list gives an empty label.
     */
    private String getIntelHexVersion(List<RegulaHexRecord> hexList) {
        if (hexList != null && hexList.size() > 0) {
            RegulaHexRecord record = hexList.get(hexList.size() - 1);
            return new String(record.getArray()).replaceFirst("", "_").replaceAll("", "");
        }
        return "";
    }

    /**
     * Checks whether device name or address contains in received advertisement data
     *
     * @param device {@link BluetoothDevice} is from {@link BluetoothAdapter.LeScanCallback}
     * @param scanRecord The content of the advertisement record offered by the remote device. {@link BluetoothAdapter.LeScanCallback}
     * @param connectToCompatibleDevice flag to define need to connect to compatible device
     * @param deviceName name of device to check
     * @param deviceMacAddress address of device to check
     */
    private void internalConnectLogicDuringSearch(BluetoothDevice device, byte[] scanRecord, boolean connectToCompatibleDevice, String deviceName, String deviceMacAddress) {
        // Scan results still arriving after a connection was made are ignored.
        if (isConnected()) {
            return;
        }
        if (connectToCompatibleDevice) {
            // An empty address selects name mode, where the advertised name only has to contain
            // deviceName, ignoring case; otherwise the name must equal deviceName or the address
            // must equal deviceMacAddress, also ignoring case. Example: with filter name "torch",
            // a device named "MyTorch-01" matches in name mode because "MYTORCH-01" contains
            // "TORCH", but in address mode it matches only by its address.
            boolean connectToNamedDevice = deviceMacAddress.isEmpty();
            boolean oneOfDevicesFounded;
            if (connectToNamedDevice) {
                oneOfDevicesFounded = device.getName() != null && device.getName().toUpperCase().contains(deviceName.toUpperCase());
            } else {
                oneOfDevicesFounded = device != null && (device.getName() != null && device.getName().toUpperCase().equals(deviceName.toUpperCase()) || device.getAddress() != null && device.getAddress().toUpperCase().equals(deviceMacAddress.toUpperCase()));
            }
            if (oneOfDevicesFounded) {
                // Stopping the scan before connecting keeps later results for the same device from
                // starting another connection.
                stopDeviceScan();
                connectToDevice(device);
            }
        } else if (device != null && device.getName() != null && device.getName().toUpperCase().contains(deviceName.toUpperCase())) {
            // get the content bytes of an advertising packet element
            SparseArray<AdRecord> map = AdRecordUtils.parseScanRecordAsSparseArray(scanRecord);
            if (map.size() > 0) {
                for (int i = 0; i < map.size(); i++) {
                    AdRecord adRecord = map.get(map.keyAt(i));
                    // AD type 0xFF is manufacturer specific data in the BLE advertising format;
                    // only that record is compared, through its text form from ParserUtils.parse.
                    if (adRecord.getType() == 0xFF) {
                        String manufactureData = ParserUtils.parse(adRecord.getData());
                        if (manufactureData.equals("")) {
                            stopDeviceScan();
                            connectToDevice(device);
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans for {@link BluetoothGatt} devices.
     * <p/>
     * Results of the scan are handled in the {@link ScanCallback}.
     * <p/>
     */
    private void scanLeDevices() {
        // The scan filter is read from mScanCallback, so callers must assign it before calling
        // this; connect(boolean) and connect(String) do so.
        if (mBluetoothAdapter == null || mBluetoothAdapter.getBluetoothLeScanner() == null) return;
        ScanFilter scanFilter;
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
        // A non-empty address takes precedence over the name; with neither set the filter is empty
        // and the platform reports every device.
        if (this.mScanCallback.getDeviceAddress() != null && !this.mScanCallback.getDeviceAddress().isEmpty()) {
            scanFilterBuilder.setDeviceAddress(this.mScanCallback.getDeviceAddress());
        } else if (this.mScanCallback.getDeviceName() != null && !this.mScanCallback.getDeviceName().isEmpty()){
            scanFilterBuilder.setDeviceName(this.mScanCallback.getDeviceName());
        }
        scanFilter = scanFilterBuilder.build();

        // A report delay of 0 makes the platform deliver each result at once through onScanResult,
        // which is why onBatchScanResults can stay empty.
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setReportDelay(0L)
                .build();
        mBluetoothAdapter.getBluetoothLeScanner().startScan(Collections.singletonList(scanFilter), scanSettings, mScanCallback);
        mIsFlashing = false;
        // Marks the searching state (205) and clears the flashing flag before the listener is told
        // through onDeviceSearching on the handler thread.
        mConnectionState = 205;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                executeCallback(getExecutionCallbackMethod("onDeviceSearching"));
            }
        });
    }

    /**
     * @param deviceAddress device must be discovered prior to the connection
     *
     */
    @Override
    public void connect(BluetoothDevice deviceAddress) {
        // Connects directly to the given device without scanning.
        connectToDevice(deviceAddress);
    }

    /**
     * @param deviceName device must be discovered prior to the connection
     *
     */
    @Override
    public void connect(String deviceName) {
        if (mBluetoothAdapter == null) return;
        // A non-empty name starts a name-mode scan that connects to the first device whose name
        // contains it; a null or empty name falls back to reconnecting to the remembered address
        // through connect(true).
        if (deviceName != null && !deviceName.isEmpty()) {
            mScanCallback = new RegulaScanCallback(deviceName,"",true,null);
            scanLeDevices();
        } else {
            connect(true);
        }
    }

    /**
     * This method searches any compatible device and connects to it.
     */
    @Override
    public void connect() {
        // Forgetting the remembered address makes the scan filter by the fixed name, and passing
        // false requires the manufacturer data check before connecting.
        mLastMacAddress = "";
        connect(false);
    }

    /**
     * Disconnects from the {@link BluetoothGatt}.
     *
     * @return false if the disconnection can't be initiated
     */
    @Override
    public boolean disconnect() {
        // Stops a running scan so no result can trigger a connection after the disconnect.
        if (this.mScanCallback != null || this.mLeScanCallback != null) {
            internalStopScan();
        }
        // Drops every pending handler task, including delayed flashing callbacks and a scheduled
        // reconnect, before the base class disconnects.
        mHandler.removeCallbacksAndMessages(null);
        return super.disconnect();
    }

    /**
     * Returns connected {@link BluetoothGatt} device. If gatt is not connected this method return null
     *
     * @return connected device or null
     */
    @Override
    public BluetoothDevice getConnectedDevice() {
        if (isConnected()) {
            // The device is read from the live GATT connection; while disconnected null is
            // returned instead.
            return this.mBluetoothGatt.getDevice();
        }
        return null;
    }

    /**
     * Checks whether Boot Loader mode is on
     *
     * @return true if Boot Loader mode is found on the device
     */
    public boolean isBootLoaderMode() {
        // The characteristic is set only when discovery found the boot loader service and is
        // cleared on disconnect, so this returns false whenever no device is connected.
        return mBootLoaderCharacteristic != null;
    }

    /**
     * Sends a flashing request to the device
     */
    @Override
    public void requestFlashing() {
        // Goes through writeTorchCommand, so the request is dropped silently when the torch
        // characteristic is missing or a command is still being written.
        byte[] data = new byte[]{};
        writeTorchCommand(data);
    }

    /**
     * Sends a request to the device to flash in IR on the left side of the device
     */
    @Override
    public void requestFlashingLeftIR() {
        requestFlashingSingleIR((byte) 1);
    }

    /**
     * Sends a request to the device to flash in IR on the right side of the device
     */
    @Override
    public void requestFlashingRightIR() {
        requestFlashingSingleIR((byte) 2);
    }

    /**
     * Sends a request to the device to flash in IR on the both sides of the device
     */
    @Override
    public void requestFlashingFullIR() {
        requestFlashingSingleIR((byte) 3);
    }

    /**
     * Sends a request to the device to flash in white on the left side of the device
     */
    @Override
    public void requestFlashingLeftWhite() {
        requestFlashingSingleWhite((byte) 1);
    }

    /**
     * Sends a request to the device to flash in white on the right side of the device
     */
    @Override
    public void requestFlashingRightWhite() {
        requestFlashingSingleWhite((byte) 2);
    }

    /**
     * Sends a request to the device to flash in white on the both sides of the device
     */
    @Override
    public void requestFlashingFullWhite() {
        requestFlashingSingleWhite((byte) 3);
    }

    /**
     * Sends a request to the device to stop any flash
     */
    @Override
    public void requestTurnOffAll() {
        byte[] data = new byte[]{};
        writeTorchCommand(data);
    }

    /**
     * Builds the three-byte IR frame {0x05, side, 0x30}; for example requestFlashingRightIR sends
     * {0x05, 0x02, 0x30}.
     */
    private void requestFlashingSingleIR(byte side) {
        byte[] data = new byte[]{0x05, side, 0x30};
        writeTorchCommand(data);
    }

    /**
     * Builds the white frame {0x01, side, 0x10}; requestFlashingFullWhite sends {0x01, 0x03,
     * 0x10}.
     */
    private void requestFlashingSingleWhite(byte side) {
        byte[] data = new byte[]{0x01, side, 0x10};
        writeTorchCommand(data);
    }

    public void readBootVersion() {
        // Writes to the boot loader characteristic; when it is null writeCharacteristic fails the
        // pending completion instead.
        writeCharacteristic(mBootLoaderCharacteristic,new byte[]{});
    }

    /**
     * Starts the area recorded in CURRENT_ERASE_AREA; used after an upload and after a reconnect
     * that needs the application started.
     */
    final void startApplication() {
        this.startApplication(CURRENT_ERASE_AREA);
    }

    public void startApplication(int eraseArea) {
        // The area's text name from eEraseBootLoaderArea is the payload; the device's Start_App
        // reply is handled in onBootLoaderCharacteristicNotified.
        String areaValue = eEraseBootLoaderArea.getValue(eraseArea);
        Log.v(TAG, "Start application: " + areaValue);
        //STARTAPP_REQUEST (0x06)
        this.CURRENT_COMMAND_ID = eBootLoaderCommand.Start_App;
        // The header is {command id, 0x00, element 3, element 2} of the four-byte array from
        // ByteUtils.intToByteArray(payload length), so only two of the four length bytes are sent;
        // writeBuffer, eraseApplication, eraseCodeArea and updateMacAdress use the same header.
        byte[] sizeOfSoftwarePackage = ByteUtils.intToByteArray(areaValue.getBytes().length);
        byte[] command = new byte[]{(byte) this.CURRENT_COMMAND_ID, 0x00, sizeOfSoftwarePackage[3], sizeOfSoftwarePackage[2]};
        command = ByteUtils.joinByteArray(command, areaValue.getBytes());
        writeCharacteristic(mBootLoaderCharacteristic, command);
    }

    /**
     * Returns the callback that handles GATT events of the connected device
     *
     * @return GATT callback
     */
    @Override
    protected BleManagerGattCallback getGattCallback() {
        // Always returns the single callback instance created below, so all GATT events of this
        // manager pass through it.
        return mGattCallback;
    }

    /**
     * Flag read by {@link BleManager}; always enabled for this manager.
     */
    @Override
    protected boolean shouldFilterServices() {
        return true;
    }

    /**
     * Manages the BLE callback from the connected device.
     */
    private final BleManagerGattCallback mGattCallback = new BleManagerGattCallback() {

        @Override
        protected void onDeviceReady() {
            // The base class handles readiness first; the listener is told afterwards.
            super.onDeviceReady();
            executeCallback(getExecutionCallbackMethod("onDeviceReady"));
        }

        @Override
        protected void onError(BluetoothDevice device, String message, int errorCode) {
            super.onError(device, message, errorCode);
            // Logs the code in hex with the description from GattError.parse, then forwards the
            // raw values to the listener.
            Log.e(TAG, "Error (0x" + Integer.toHexString(errorCode) + "): " + GattError.parse(errorCode));
            executeCallback(getExecutionCallbackMethod("onError", BluetoothDevice.class, String.class, int.class), device, message, errorCode);
        }

        @Override
        protected void onLinkLossOccurred(BluetoothDevice device) {
            // Only forwarded to the listener; link loss changes no state here.
            executeCallback(getExecutionCallbackMethod("onLinkLossOccurred", BluetoothDevice.class), device);
        }

        @Override
        protected void onDeviceConnected(final BluetoothDevice device) {
            // Remembering the address lets connect(true) and the automatic reconnect find this
            // device again; SEQUENCE restarts at 1 for the new link.
            mLastMacAddress = device.getAddress();
            SEQUENCE = 1;
            executeCallback(getExecutionCallbackMethod("onDeviceConnected", BluetoothDevice.class), device);
        }

        @Override
        protected void onDeviceConnecting(BluetoothDevice device) {
            executeCallback(getExecutionCallbackMethod("onDeviceConnecting", BluetoothDevice.class), device);
        }

        @Override
        protected void onDeviceDisconnected(final BluetoothDevice device) {
            // The listener is told first, then the characteristics are cleared so later writes
            // fail in writeCharacteristic rather than target a dead link.
            executeCallback(getExecutionCallbackMethod("onDeviceDisconnected", BluetoothDevice.class), device);
            SEQUENCE = 1;
            mTorchCharacteristic = null;
            mRfidCharacteristic = null;
            mRfidResponseCharacteristic = null;
            mRfidInterruptCharacteristic = null;
            mBootLoaderCharacteristic = null;
            // A listener waiting for an APDU answer receives {0x00} in place of a response when
            // the link drops.
            if (apduListener != null) apduListener.onResponseApduAvailable(new byte[]{0x00});
            // Runs last so a scheduled reconnect starts from the fully reset state above.
            executeInternalReconnectLogic();
        }

        @Override
        protected void onDeviceDisconnecting(final BluetoothDevice device) {
            executeCallback(getExecutionCallbackMethod("onDeviceDisconnecting", BluetoothDevice.class), device);
        }

        @Override
        protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            // The boot loader service is checked first; when present the device is accepted with
            // only that characteristic stored, even if it is absent, and the other four stay null.
            BluetoothGattService bootLoaderService = gatt.getService(RegulaGattAttributes.bootLoaderServiceUuid);
            if (bootLoaderService != null) {
                mBootLoaderCharacteristic = bootLoaderService.getCharacteristic(RegulaGattAttributes.bootLoaderCharacteristicUuid);
                return true;
            }
            BluetoothGattService mainTorchService = RegulaGattAttributes.findMainService(gatt);
            mTorchCharacteristic = RegulaGattAttributes.findCharacteristic(mainTorchService, RegulaGattAttributes.DeviceCharacteristic.TORCH);
            mRfidCharacteristic = RegulaGattAttributes.findCharacteristic(mainTorchService, RegulaGattAttributes.DeviceCharacteristic.RFID_REQUEST);
            mRfidResponseCharacteristic = RegulaGattAttributes.findCharacteristic(mainTorchService, RegulaGattAttributes.DeviceCharacteristic.RFID_RESPONSE);
            mRfidInterruptCharacteristic = RegulaGattAttributes.findCharacteristic(mainTorchService, RegulaGattAttributes.DeviceCharacteristic.RFID_INTERRUPT);
            // supported when the torch or the complete RFID set of characteristics is present
            return !(mTorchCharacteristic == null && (mRfidCharacteristic == null || mRfidResponseCharacteristic == null || mRfidInterruptCharacteristic == null));
        }

        @Override
        protected Deque<BleOperationRequest> configureRequestsOnDeviceReady(BluetoothGatt gatt) {
            // Notifications are enabled in the order torch, RFID response, RFID interrupt, boot
            // loader; the RFID request characteristic is only written to and never subscribed.
            Deque<BleOperationRequest> requests = new LinkedList<>();
            requests.add(BleOperationRequest.newEnableNotificationsRequest(mTorchCharacteristic));
            requests.add(BleOperationRequest.newEnableNotificationsRequest(mRfidResponseCharacteristic));
            requests.add(BleOperationRequest.newEnableNotificationsRequest(mRfidInterruptCharacteristic));
            requests.add(BleOperationRequest.newEnableNotificationsRequest(mBootLoaderCharacteristic));
            return requests;
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt) {
            super.onServicesDiscovered(gatt);
            // The listener call is wrapped so an exception, such as the one for a missing method,
            // does not stop the steps after it.
            try {
                executeCallback(getExecutionCallbackMethod("onServicesDiscovered", BluetoothDevice.class), gatt.getDevice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            if (mTorchCharacteristic != null) {
                byte[] data = new byte[]{};
                // Queued directly with enqueue, so CURRENT_COMMAND_ID keeps the value the branches
                // below test.
                enqueue(BleOperationRequest.newWriteRequest(mTorchCharacteristic, data));
            }
            // After a boot loader area was started, this reconnect sends Start_App for the
            // application area.
            if (isNeedStartApplication) {
                isNeedStartApplication = false;
                CURRENT_ERASE_AREA = eEraseBootLoaderArea.APPLICATION;
                startApplication();
            } else if (CURRENT_COMMAND_ID == eDeviceCommand.GO_TO_BOOTLOADER || CURRENT_COMMAND_ID == eBootLoaderCommand.Start_App) {
                CURRENT_COMMAND_ID = eDeviceCommand.NONE;
                notifyCompletion(true,"");
            }
        }

        @Override
        protected void onBatteryValueReceived(BluetoothGatt gatt, int value) {
            super.onBatteryValueReceived(gatt, value);
            // Forwards the battery value after the base class handled it.
            executeCallback(getExecutionCallbackMethod("onBatteryValueReceived", int.class), value);
        }

        @Override
        protected void onStatusValueReceived(int value) {
            // Lets the base class process the status value before it is forwarded.
            super.onStatusValueReceived(value);
            executeCallback(getExecutionCallbackMethod("", int.class), value);
        }

        @Override
        protected void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The raw notification goes to the listener before it is dispatched here; the value is
            // read once and shared by the handler chosen below.
            super.onCharacteristicNotified(gatt, characteristic);
            executeCallback(getExecutionCallbackMethod("onCharacteristicNotified", BluetoothGatt.class, BluetoothGattCharacteristic.class), gatt, characteristic);
            Log.v(TAG, "Data notified from " + characteristic.getUuid() + ", value: " + ParserUtils.parse(characteristic));
            final byte[] rdrData = characteristic.getValue();
            // Routes by UUID: interrupt, response and torch through matchesCharacteristic, the
            // boot loader characteristic by exact UUID equality; other characteristics get no
            // further handling.
            if (RegulaGattAttributes.matchesCharacteristic(characteristic.getUuid(),RegulaGattAttributes.DeviceCharacteristic.RFID_INTERRUPT)) {
                onInterruptCharacteristicNotified(rdrData);
            } else if (RegulaGattAttributes.matchesCharacteristic(characteristic.getUuid(),RegulaGattAttributes.DeviceCharacteristic.RFID_RESPONSE)) {
                onResponseCharacteristicNotified(rdrData);
            } else if (characteristic.getUuid().equals(RegulaGattAttributes.bootLoaderCharacteristicUuid)) {
                onBootLoaderCharacteristicNotified(rdrData);
            } else if (RegulaGattAttributes.matchesCharacteristic(characteristic.getUuid(),RegulaGattAttributes.DeviceCharacteristic.TORCH)) {
                onTorchCharacteristicNotified(rdrData);
            }
        }

        @Override
        protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicWrite(gatt, characteristic);
            executeCallback(getExecutionCallbackMethod("onCharacteristicWrite", BluetoothGatt.class, BluetoothGattCharacteristic.class), gatt, characteristic);
            // Only confirmed writes to the RFID request characteristic change SEQUENCE: values of
            // -1 or more go back to 1, smaller values are incremented.
            if (RegulaGattAttributes.matchesCharacteristic(characteristic.getUuid(),RegulaGattAttributes.DeviceCharacteristic.RFID_REQUEST)) {
                if (SEQUENCE >= -1) {
                    SEQUENCE = 1;
                } else {
                    SEQUENCE++;
                }
            }
        }
    };

    /**
     * Drives the firmware upload from the device's replies, whose first byte echoes the command:
     * Erase_Area selects and rewinds the hex list and sends the first packet, each Write_Buffer
     * reply is checked by XOR and answered with a resend or Write_Flash, each Write_Flash reply
     * moves on to the next record, and Start_App restarts the link.
     */
    final void onBootLoaderCharacteristicNotified(final byte[] rdrData) {
        if (rdrData[0] == eBootLoaderCommand.Write_Buffer) {
            // The last byte of a Write_Buffer reply is the device's XOR, compared with the one
            // bootLoaderManager computed for the packet.
            byte xor = rdrData[rdrData.length - 1];
            boolean isXorMatched = bootLoaderManager.checkXor(xor);
            if (!isXorMatched) {
                Log.e(TAG, "Different XOR values, current: " + ParserUtils.parse(new byte[]{bootLoaderManager.getCurrentXor()}) + " returned: " + ParserUtils.parse(new byte[]{xor}));
            }
            // Once the error limit is passed the update fails through the pending completion and
            // no further packet is sent.
            if (bootLoaderManager.isTooManyErrors()) {
                notifyCompletion(false,"Different XOR value. XOR limit is exceeded.");
            } else if (!isXorMatched) {
                // A mismatch rebuilds the packet without calling moveToNextRecord, so the position
                // here advances only after a Write_Flash reply.
                writeBuffer(bootLoaderManager.buildAddressPacket(mMaxPacketSize));
            } else {
                writeFlash();
            }
        } else if (rdrData[0] == eBootLoaderCommand.Write_Flash) {
            // When no record is left, the upload is finished and the area gets started.
            if (bootLoaderManager.moveToNextRecord()) {
                writeBuffer(bootLoaderManager.buildAddressPacket(mMaxPacketSize));
            } else {
                onBootLoaderUploadCompleted();
            }
        } else if (rdrData[0] == eBootLoaderCommand.Erase_Area) {
            String stringResponse = new String(rdrData);
            Log.v(TAG,"Erase Area: " + eEraseBootLoaderArea.getValue(CURRENT_ERASE_AREA) + " with response: " + stringResponse);
            // When the erase reply passes the text check, the image that belongs to the erased
            // area is loaded and sent from its first record.
            if (stringResponse.toLowerCase().contains("")) {
                if (CURRENT_ERASE_AREA == eEraseBootLoaderArea.BOOT_LOADER_1) {
                    bootLoaderManager.setHexList(mBootLoader1Array);
                } else  if (CURRENT_ERASE_AREA == eEraseBootLoaderArea.BOOT_LOADER_2) {
                    bootLoaderManager.setHexList(mBootLoader2Array);
                } else {
                    bootLoaderManager.setHexList(mAppLoaderArray);
                }
                bootLoaderManager.rewind();
                writeBuffer(bootLoaderManager.buildAddressPacket(mMaxPacketSize));
            } else {
                // A refused erase of a boot loader area switches to the other boot loader area and
                // erases that, so whichever area the device accepts is the one written; other
                // positive areas are retried unchanged and non-positive ones end here.
                if (CURRENT_ERASE_AREA > 0) {
                    if (CURRENT_ERASE_AREA == eEraseBootLoaderArea.BOOT_LOADER_1) {
                        CURRENT_ERASE_AREA = eEraseBootLoaderArea.BOOT_LOADER_2;
                    } else if (CURRENT_ERASE_AREA == eEraseBootLoaderArea.BOOT_LOADER_2) {
                        CURRENT_ERASE_AREA = eEraseBootLoaderArea.BOOT_LOADER_1;
                    }
                    eraseApplication(eEraseBootLoaderArea.getValue(CURRENT_ERASE_AREA));

                }
            }
        } else if (rdrData[0] == eBootLoaderCommand.Start_App) {
            String stringResponse = new String(rdrData);
            // After a boot loader area starts, the application must be started too after the
            // reconnect; in every case the device restarts, so the link is dropped with an
            // automatic reconnect scheduled.
            if (stringResponse.toLowerCase().contains("")) {
                if (CURRENT_ERASE_AREA == eEraseBootLoaderArea.BOOT_LOADER_1 || CURRENT_ERASE_AREA == eEraseBootLoaderArea.BOOT_LOADER_2) {
                    isNeedStartApplication = true;
                }
                isNeedAutoReconnect = true;
                disconnect();
            }
        }
    }

    /**
     * Frees both boot loader images after a boot loader upload, since at most one of them was
     * written, or the application image otherwise, then resets bootLoaderManager and sends
     * Start_App for the written area.
     */
    private void onBootLoaderUploadCompleted() {
        if (CURRENT_ERASE_AREA == eEraseBootLoaderArea.BOOT_LOADER_1 || CURRENT_ERASE_AREA == eEraseBootLoaderArea.BOOT_LOADER_2) {
            if (mBootLoader1Array != null) {
                mBootLoader1Array.clear();
                mBootLoader1Array = null;
            }
            if (mBootLoader2Array != null) {
                mBootLoader2Array.clear();
                mBootLoader2Array = null;
            }
        } else {
            if (mAppLoaderArray != null) {
                mAppLoaderArray.clear();
                mAppLoaderArray = null;
            }
        }
        bootLoaderManager.clear();
        startApplication();
    }

    final void onInterruptCharacteristicNotified(final byte[] rdrData) {
        // Only frames whose first byte is 80 are handled; a second byte of 3 reports a card as
        // present, any other value as absent, and the raw frame is passed along.
        if (rdrData[0] == 80) {
            boolean isCardPresent = rdrData[1] == 3;
            executeCallback(getExecutionCallbackMethod("onCardStatusChanged", byte[].class, boolean.class), rdrData, isCardPresent);
        }
    }

    final void onResponseCharacteristicNotified(final byte[] rdrData) {
        // The type comes from CcidManager.getResponseType; -126 (0x82 as a signed byte) is
        // forwarded as a parameters response and -128 (0x80) is interpreted according to
        // CURRENT_COMMAND_ID.
        if (CcidManager.getResponseType(rdrData) == -126) {
            Log.v(TAG, "Params from BLE: " + ParserUtils.parse(rdrData));
            executeCallback(getExecutionCallbackMethod("onParametersResponse", byte[].class), rdrData);
        } else if (CcidManager.getResponseType(rdrData) == -128) {
            // After powerOn the frame is parsed as ATR and only its ATR bytes are given to the
            // listener.
            if (CURRENT_COMMAND_ID == PowerOnCommand.ID_COMMAND) {
                ATR atr = new ATR(rdrData);
                Log.v(TAG, "" + ParserUtils.parse(atr.getAtrBytes()));
                executeCallback(getExecutionCallbackMethod("onReceivedATRResponse", byte[].class), atr.getAtrBytes());
            } else if (CURRENT_COMMAND_ID == XfrBlockCommand.ID_COMMAND) {
                // After an XfrBlock the frame is fed to ccidManager, which decides whether to send
                // more request data, ask for more response data or deliver the full answer.
                ccidManager.newResponse(rdrData);
                if (ccidManager.isContinueWriteData()) {
                    //send next command to card
                    Command commandPC_To_RDR = ccidManager.getRequestCommand(mMaxPacketSize);
                    boolean isCommandSent = writeCCDI(mRfidCharacteristic, commandPC_To_RDR);
                    if (!isCommandSent) {
                        return;
                    }
                    Log.v(TAG, "New APDU from API: " + ParserUtils.parse(commandPC_To_RDR.getCommand(SEQUENCE)));
                } else if (ccidManager.isContinueReadData()) {
                    //continue read data from card
                    Command commandPC_To_RDR = ccidManager.getResponseCommand();
                    boolean isCommandSent = writeCCDI(mRfidCharacteristic, commandPC_To_RDR);
                    if (!isCommandSent) {
                        return;
                    }
                    Log.v(TAG, "Request APDU from API: " + ParserUtils.parse(commandPC_To_RDR.getCommand(SEQUENCE)));
                } else {
                    //response from card
                    executeCallback(getExecutionCallbackMethod("onReceivedAPDUResponse", byte[].class), ccidManager.getResponseData());
                    if (apduListener != null) {
                        apduListener.onResponseApduAvailable(ccidManager.getResponseData());
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no completion is pending and does not clear the field; callers clear it,
     * either in their wrapper completions or right after calling.
     */
    final void notifyCompletion(boolean isSuccess,String message) {
        if (torchUpdateCompletion != null) {
            torchUpdateCompletion.complete(isSuccess,message);
        }
    }

    final void onTorchCharacteristicNotified(final byte[] rdrData) {
        // The reply is compared as hex text against fixed values in three groups: flash started,
        // flash stopped, and a stop that counts only while the current queued request is a write.
        String stringResponse = ParserUtils.byteArrayToHex(rdrData);
        if (stringResponse.equals("") || stringResponse.equals("") || stringResponse.equals("")) {
            // The two delayed events fire 100 ms and 700 ms after the start reply, on the handler
            // thread, while onStartFlashing is reported at once.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    executeCallback(getExecutionCallbackMethod("onStartFlashingWithDelay"));
                }
            }, 100L);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    executeCallback(getExecutionCallbackMethod("onStopBeforeFinishFlashing"));
                }
            }, 700);
            mIsFlashing = true;
            executeCallback(getExecutionCallbackMethod("onStartFlashing"));
        } else if (stringResponse.equals("") || stringResponse.equals("") || stringResponse.equals("") || stringResponse.equals("")) {
            // onStopFlashingWithDelay follows 200 ms after the immediate onStopFlashing.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    executeCallback(getExecutionCallbackMethod("onStopFlashingWithDelay"));
                }
            }, 200L);
            mIsFlashing = false;
            executeCallback(getExecutionCallbackMethod("onStopFlashing"));
        } else if (stringResponse.equals("")) {
            if (getCurrentRequestType() == RequestType.WRITE) {
                mIsFlashing = false;
                executeCallback(getExecutionCallbackMethod("onStopFlashing"));
            }
        }
        // Besides the light events, the reply may answer the command in progress: the expected
        // boot loader switch reply restarts the link with an automatic reconnect.
        if (CURRENT_COMMAND_ID == eDeviceCommand.GO_TO_BOOTLOADER) {
            if (Arrays.equals(rdrData, new byte[]{})) {
                isNeedAutoReconnect = true;
                disconnect();
            }
        } else if (CURRENT_COMMAND_ID == eDeviceCommand.INIT_DEVICE) {
            // The device's text reply to setDeviceInternalData decides success; the completion is
            // told either way and then cleared.
            String str = new String(rdrData);
            if (str.toLowerCase().contains("")) {
                notifyCompletion(true,"");
            } else {
                String errorMessage = "Error during update: " + str;
                notifyCompletion(false,errorMessage);
            }
            torchUpdateCompletion = null;
        }
    }



    /**
     * Implement callback methods for receiving device events from the torches.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    class RegulaScanCallback extends ScanCallback{

        /**
         * In scan mode results go to the caller's LeScanCallback through newDeviceFound; in
         * connect mode they go to internalConnectLogicDuringSearch with the name, address and
         * connectImmediately flag.
         */
        String deviceName;
        String deviceAddress;
        private boolean isSearchAnyDevices;
        boolean connectImmediately;
        String nameFilter;
        private BluetoothAdapter.LeScanCallback regulaLeScanCallback;

        /**
         * Scan-mode constructor; deviceName and deviceAddress stay null, so the platform scan
         * filter is empty and name matching happens in newDeviceFound.
         */
        RegulaScanCallback(String nameFilter, BluetoothAdapter.LeScanCallback regulaLeScanCallback){
            isSearchAnyDevices = true;
            this.nameFilter = nameFilter;
            this.regulaLeScanCallback = regulaLeScanCallback;
        }

        /**
         * Connect-mode constructor; the callback argument is null in all calls shown here.
         */
        RegulaScanCallback(String deviceName, String deviceAddress, boolean connectImmediately, BluetoothAdapter.LeScanCallback callback){
            this.deviceName = deviceName;
            this.deviceAddress = deviceAddress;
            this.connectImmediately = connectImmediately;
            this.regulaLeScanCallback =callback;
        }

        String getDeviceName(){
            return deviceName;
        }

        String getDeviceAddress(){
            return deviceAddress;
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (isSearchAnyDevices){
                // A missing scan record is passed on as null in scan mode.
                newDeviceFound(regulaLeScanCallback,result.getDevice(),result.getRssi(),result.getScanRecord() == null ? null: result.getScanRecord().getBytes(),nameFilter);
            }else {
                // In connect mode Objects.requireNonNull throws NullPointerException when a result
                // carries no scan record.
                internalConnectLogicDuringSearch(result.getDevice(), Objects.requireNonNull(result.getScanRecord()).getBytes(), connectImmediately, deviceName, deviceAddress);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
        }

        /**
         * Once the reference is dropped, results that still arrive are discarded because
         * newDeviceFound returns early on a null callback.
         */
        public void removeCallback(){
            regulaLeScanCallback = null;
        }
    }

    /**
     * Mirrors RegulaScanCallback for the legacy BluetoothAdapter.LeScanCallback interface, routing
     * each result to outerManager in scan or connect mode.
     */
    class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback{

        RegulaBleManager outerManager;
        String deviceName;
        String deviceAddress;
        private boolean isSearchAnyDevices;
        boolean connectImmediately;
        String nameFilter;
        private BluetoothAdapter.LeScanCallback regulaLeScanCallback;

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (isSearchAnyDevices){
                outerManager.newDeviceFound(regulaLeScanCallback,device,rssi,scanRecord,nameFilter);
            }else {
                outerManager.internalConnectLogicDuringSearch(device, scanRecord, this.connectImmediately, this.deviceName, this.deviceAddress);
            }
        }

        public void removeCallback(){
            regulaLeScanCallback = null;
        }
    }

    /**
     * Stops the active scan
     */
    private void internalStopScan(){
        // Drops the forwarding reference before stopping, so a late result is not handed to the
        // caller, and clears the field so the next scan creates a new callback.
        if (mBluetoothAdapter == null) return;
        if (mScanCallback !=null) {
            mScanCallback.removeCallback();
            if (mBluetoothAdapter.getBluetoothLeScanner() != null)
                mBluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
            mScanCallback = null;
        }
    }
    /**
     *
     * @param callback used for scanning devices
     */
    @Override
    public void startDeviceScan(final BluetoothAdapter.LeScanCallback callback){
        // Reports every device that has a name, since no name filter is given.
        startDeviceScan(callback,null);
    }

    /**
     *
     * @param callback used for scanning devices
     * @param separateAdvertisementData if null any compatible device is reported, otherwise only devices whose name contains this value
     */
    @Override
    public void startDeviceScan(BluetoothAdapter.LeScanCallback callback, String separateAdvertisementData) {
        if (mBluetoothAdapter == null || mBluetoothAdapter.getBluetoothLeScanner() == null) return;
        // At most one scan callback is active; an earlier scan is stopped first.
        if (mScanCallback !=null || mLeScanCallback !=null) {
            internalStopScan();
        }
        // The scan-mode callback leaves name and address null, so the filter built below is empty
        // and the platform reports all devices.
        mScanCallback = new RegulaScanCallback(separateAdvertisementData,callback);
        ScanFilter scanFilter;
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
        if (mScanCallback.getDeviceAddress() != null && !mScanCallback.getDeviceAddress().isEmpty()) {
            scanFilterBuilder.setDeviceAddress(mScanCallback.getDeviceAddress());
        } else if (mScanCallback.getDeviceName() != null && !mScanCallback.getDeviceName().isEmpty()){
            scanFilterBuilder.setDeviceName(mScanCallback.getDeviceName());
        }
        scanFilter = scanFilterBuilder.build();
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setReportDelay(0L)
                .build();
        // Unlike scanLeDevices this changes no connection state and sends no onDeviceSearching
        // event.
        mBluetoothAdapter.getBluetoothLeScanner().startScan(Collections.singletonList(scanFilter), scanSettings, mScanCallback);
    }

    /**
     * Stops the device scan and removes pending handler tasks.
     */
    @Override
    public void stopDeviceScan() {
        // Also cancels any pending reconnect and delayed flashing callbacks, not only the scan.
        mHandler.removeCallbacksAndMessages(null);
        internalStopScan();
    }

    /**
     * Call it when you are able to search before using RFID
     */
    @Override
    public void startPolling() {
        // Escape frame with payload {0x01}; stopPolling sends the same frame with {0x00}.
        Command command = new EscapeCommand();
        command.abData = new byte[]{0x01};
        writeCCDI(mRfidCharacteristic, command);
    }

    /**
     * Call it when you want to stop search before using RFID
     */
    @Override
    public void stopPolling() {
        Command command = new EscapeCommand();
        command.abData = new byte[]{0x00};
        writeCCDI(mRfidCharacteristic, command);
    }

    /**
     * Call it when you want to power on the RFID card
     */
    @Override
    public void powerOn() {
        // Sets CURRENT_COMMAND_ID to the power-on id so the next data-block response is parsed as
        // ATR.
        writeCCDI(mRfidCharacteristic, new PowerOnCommand());
    }

    /**
     * Call it when you want to finish communication with RFID card
     */
    @Override
    public void powerOff() {
        writeCCDI(mRfidCharacteristic, new PowerOffCommand());
    }

    private boolean writeCCDI(BluetoothGattCharacteristic characteristic, Command command){
        // The frame is numbered with the current SEQUENCE, and the command id is recorded before
        // the write so the response handler knows what the reply answers.
        byte[] data = command.getCommand(SEQUENCE);
        CURRENT_COMMAND_ID = command.getCommandID();
        return writeCharacteristic(characteristic, data);
    }

    /**
     * Sends commnads to transmit apdu using CCID protocol
     *
     * @param abData data that fill be send to transmit
     */
    @Override
    public void transmitApdu(byte[] abData) {
        // Each call replaces the previous exchange state, so only one APDU exchange is tracked at
        // a time; a second call before the answer discards the first.
        CcidManager manager = new CcidManager(abData);
        ccidManager = manager;
        // Only the first chunk is sent here; onResponseCharacteristicNotified sends the rest as
        // the device answers.
        Command commandPC_To_RDR = manager.getRequestCommand(mMaxPacketSize);
        boolean isCommandSent = writeCCDI(mRfidCharacteristic, commandPC_To_RDR);
        if (!isCommandSent) {
            return;
        }
        Log.v(TAG, "Start APDU from API: " + ParserUtils.parse(commandPC_To_RDR.getCommand(SEQUENCE)));
    }

    /**
     * Sends commnads to transmit apdu using CCID protocol and provide listener for parsed response
     *
     * @param abData data that fill be send to transmit
     * @param listener return received data from card
     */
    @Override
    public void transmitApdu(byte[] abData, IBleNfcApduListener listener) {
        // The listener stays set after this exchange and also receives answers to later
        // transmitApdu(byte[]) calls until replaced.
        this.apduListener = listener;
        transmitApdu(abData);
    }

    private boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        // A missing characteristic or value fails the pending completion, clears it and returns
        // false without queueing anything.
        if (characteristic == null || value == null) {
            notifyCompletion(false,"Characteristic not found: " + RegulaGattAttributes.describeUuid(RegulaGattAttributes.bootLoaderCharacteristicUuid));
            torchUpdateCompletion = null;
            return false;
        }
        boolean result = enqueue(BleOperationRequest.newWriteRequest(characteristic, value));
        // When the queue refuses the write, the command id is reset so no later reply is matched
        // to a command that was never sent.
        if (!result) {
            CURRENT_COMMAND_ID = eDeviceCommand.NONE;
        }
        return result;
    }

    /**
     * Writes a data packet, prefixed with its length, to the boot loader characteristic.
     *
     * @param value data for writing
     */
    public void writeBuffer(byte[] value){
        // The device's Write_Buffer reply ends with the XOR checked in
        // onBootLoaderCharacteristicNotified.
        CURRENT_COMMAND_ID = eBootLoaderCommand.Write_Buffer;
        byte[] sizeOfSoftwarePackage = ByteUtils.intToByteArray(value.length);
        byte[] command = new byte[]{(byte) CURRENT_COMMAND_ID, 0x00, sizeOfSoftwarePackage[3], sizeOfSoftwarePackage[2]};
        command = ByteUtils.joinByteArray(command, value);
        writeCharacteristic(mBootLoaderCharacteristic, command);
    }

    public void writeFlash(){
        // Asks the device to commit the buffered packet; its Write_Flash reply moves the upload to
        // the next record.
        CURRENT_COMMAND_ID = eBootLoaderCommand.Write_Flash;
        writeCharacteristic(mBootLoaderCharacteristic, new byte[]{});
    }

    public void update1120Application(@NonNull final byte[] intelHex, @Nullable final IUpdateTorchCompletion completion) {
        // Already in boot loader mode the upload starts at once; otherwise the device is first
        // switched and restarted, and the upload follows only when that switch succeeds.
        if (isBootLoaderMode()) {
            internalUpdate1120Application(intelHex, new IUpdateTorchCompletion() {
                @Override
                public void complete(boolean success, String message) {
                    // Each wrapper clears the pending completion before passing the result on, so
                    // a later notifyCompletion cannot call it twice.
                    torchUpdateCompletion = null;
                    if (completion != null) {
                        completion.complete(success, message);
                    }
                }
            });
        } else {
            switchToBootLoaderMode(new IUpdateTorchCompletion() {
                @Override
                public void complete(boolean success, String message) {
                    torchUpdateCompletion = null;
                    if (success) {
                        internalUpdate1120Application(intelHex, new IUpdateTorchCompletion() {
                            @Override
                            public void complete(boolean success, String message) {
                                torchUpdateCompletion = null;
                                if (completion != null) {
                                    completion.complete(success, message);
                                }
                            }
                        });
                    } else {
                        if (completion != null) {
                            completion.complete(false, message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same two-step pattern as update1120Application, uploading a boot loader image instead of the
     * application.
     */
    public void update1120BootLoader(@NonNull final byte[] bootLoader, @NonNull final byte[] firmLoader, @Nullable final IUpdateTorchCompletion completion) {
        if (isBootLoaderMode()) {
            internalUpdate1120BootLoader(bootLoader, firmLoader, new IUpdateTorchCompletion() {
                @Override
                public void complete(boolean success, String message) {
                    torchUpdateCompletion = null;
                    if (completion != null) {
                        completion.complete(success, message);
                    }
                }
            });
        } else {
            switchToBootLoaderMode(new IUpdateTorchCompletion() {
                @Override
                public void complete(boolean success, String message) {
                    torchUpdateCompletion = null;
                    if (success) {
                        internalUpdate1120BootLoader(bootLoader, firmLoader, new IUpdateTorchCompletion() {
                            @Override
                            public void complete(boolean success, String message) {
                                torchUpdateCompletion = null;
                                if (completion != null) {
                                    completion.complete(success, message);
                                }
                            }
                        });
                    } else {
                        if (completion != null) {
                            completion.complete(false, message);
                        }
                    }
                }
            });
        }
    }

    public void update1120Device(@NonNull final byte[] intelHex, @NonNull final byte[] bootLoader, @NonNull final byte[] firmLoader, @Nullable final IUpdateTorchCompletion completion) {
        // The application is updated first and the boot loader only after that succeeds; the first
        // failure is passed to the caller and ends the chain.
        update1120Application(intelHex, new IUpdateTorchCompletion() {
            @Override
            public void complete(boolean success, String message) {
                torchUpdateCompletion = null;
                if (success) {
                    update1120BootLoader(bootLoader, firmLoader, new IUpdateTorchCompletion() {
                        @Override
                        public void complete(boolean success, String message) {
                            torchUpdateCompletion = null;
                            if (completion != null) {
                                completion.complete(success, message);
                            }
                        }
                    });
                } else {
                    if (completion != null) {
                        completion.complete(false, message);
                    }
                }
            }
        });
    }

    /**
     * Parses the image before anything is sent; a parse failure is reported directly to the given
     * completion without touching torchUpdateCompletion.
     */
    private void internalUpdate1120Application(@NonNull byte[] intelHex, @Nullable IUpdateTorchCompletion completion) {
        boolean success = false;
        try {
            ByteArrayInputStream isHex = new ByteArrayInputStream(intelHex);
            mAppLoaderArray = new IntelHexParser(isHex).parse();
            Log.d(TAG, "New application version: " + getIntelHexVersion(mAppLoaderArray));
            success = true;
        } catch (IOException | IntelHexException e) {
            e.printStackTrace();
            if (completion != null) {
                completion.complete(false, e.getMessage());
            }
        }
        if (success) {
            // The completion is stored only now, because success is reported later by notification
            // handlers after erase, upload, Start_App and reconnect.
            torchUpdateCompletion = completion;
            CURRENT_COMMAND_ID = eDeviceCommand.UPDATE_APPLICATION;
            CURRENT_ERASE_AREA = eEraseBootLoaderArea.APPLICATION;
            eraseApplication(eEraseBootLoaderArea.getValue(CURRENT_ERASE_AREA));
        }
    }

    /**
     * Both images are parsed before anything is sent, so a failure in either stops the update with
     * nothing written.
     */
    private void internalUpdate1120BootLoader(@NonNull byte[] bootLoader, @NonNull byte[] firmLoader, @Nullable IUpdateTorchCompletion completion) {
        boolean success = false;
        try {
            ByteArrayInputStream isHex = new ByteArrayInputStream(bootLoader);
            mBootLoader1Array = new IntelHexParser(isHex).parse();
            Log.d(TAG, "New BootLoader1 version: " + getIntelHexVersion(mBootLoader1Array));
            isHex = new ByteArrayInputStream(firmLoader);
            mBootLoader2Array = new IntelHexParser(isHex).parse();
            Log.d(TAG, "New BootLoader2 version: " + getIntelHexVersion(mBootLoader2Array));
            success = true;
        } catch (IOException | IntelHexException e) {
            e.printStackTrace();
            if (completion != null) {
                completion.complete(false, "Error during parsing intel hex: " + e.getMessage());
            }
        }
        if (success) {
            torchUpdateCompletion = completion;
            // The update always begins by erasing boot loader area 1; a refusal there switches to
            // area 2 as described in onBootLoaderCharacteristicNotified.
            CURRENT_ERASE_AREA = eEraseBootLoaderArea.BOOT_LOADER_1;
            eraseApplication(eEraseBootLoaderArea.getValue(CURRENT_ERASE_AREA));
        }
    }

    /**
     * Sends the area name as payload behind the shared length header; the reply is handled in the
     * Erase_Area branch of onBootLoaderCharacteristicNotified.
     */
    public void eraseApplication(String populatedString){
        Log.v(TAG, "Erase application: " + populatedString);
        CURRENT_COMMAND_ID = eBootLoaderCommand.Erase_Area;
        byte[] sizeOfSoftwarePackage = ByteUtils.intToByteArray(populatedString.getBytes().length);
        byte[] command = new byte[]{(byte) CURRENT_COMMAND_ID, 0x00, sizeOfSoftwarePackage[3], sizeOfSoftwarePackage[2]};
        command = ByteUtils.joinByteArray(command, populatedString.getBytes());
        writeCharacteristic(mBootLoaderCharacteristic, command);
    }

    public void setDeviceInternalData(String serialNumber, String fixtureUnitNumber, String macAddress, String date, String buildRevision, IUpdateTorchCompletion torchUpdateCompletion) {
        // The completion is stored before the write so a missing torch characteristic fails it at
        // once in writeCharacteristic.
        this.torchUpdateCompletion = torchUpdateCompletion;
        // macAddress must not be null; its colons are stripped before it is formatted with the
        // other fields into one text payload written to the torch characteristic.
        macAddress = macAddress.replace(":", "");
        CURRENT_COMMAND_ID = eDeviceCommand.INIT_DEVICE;
        String populatedAddress = String.format("", serialNumber, 0, macAddress, date, buildRevision);
        writeCharacteristic(mTorchCharacteristic, populatedAddress.getBytes());
    }

    public void eraseCodeArea(String populatedString){
        // Same header layout as eraseApplication, with the Erase_Core_Area command id.
        CURRENT_COMMAND_ID = eBootLoaderCommand.Erase_Core_Area;
        byte[] sizeOfSoftwarePackage = ByteUtils.intToByteArray(populatedString.getBytes().length);
        byte[] command = new byte[]{(byte) CURRENT_COMMAND_ID, 0x00, sizeOfSoftwarePackage[3], sizeOfSoftwarePackage[2]};
        command = ByteUtils.joinByteArray(command, populatedString.getBytes());
        writeCharacteristic(mBootLoaderCharacteristic, command);
    }

    public void updateMacAdress(String newMac) {
        CURRENT_COMMAND_ID = 0x08;
        // Example: "AA:BB:CC:DD:EE:FF" becomes "MACAABBCCDDEEFF", a 15-byte payload behind the
        // shared header on the boot loader characteristic.
        String populatedAddress = "MAC" + newMac.replace(":", "");
        byte[] sizeOfSoftwarePackage = ByteUtils.intToByteArray(populatedAddress.getBytes().length);
        byte[] command = new byte[]{(byte) CURRENT_COMMAND_ID, 0x00, sizeOfSoftwarePackage[3], sizeOfSoftwarePackage[2]};
        command = ByteUtils.joinByteArray(command, populatedAddress.getBytes());
        writeCharacteristic(mBootLoaderCharacteristic, command);
    }

    public void writeTorchCommand(byte[] data) {
        // The command is dropped silently when the torch characteristic is missing or a command is
        // still being written; neither CURRENT_COMMAND_ID nor the pending completion is touched.
        if (mTorchCharacteristic != null && !isCommandWriting()) {
            enqueue(BleOperationRequest.newWriteRequest(mTorchCharacteristic,data));
        }
    }

    public void switchToBootLoaderMode() {
        // Without a completion, and through writeTorchCommand, so the request may be dropped
        // silently; a reply still triggers the restart through the GO_TO_BOOTLOADER branch of
        // onTorchCharacteristicNotified.
        CURRENT_COMMAND_ID = eDeviceCommand.GO_TO_BOOTLOADER;
        writeTorchCommand(new byte[]{});
    }

    public void switchToBootLoaderMode(@Nullable final IUpdateTorchCompletion completion) {
        torchUpdateCompletion = completion;
        CURRENT_COMMAND_ID = eDeviceCommand.GO_TO_BOOTLOADER;
        // Uses writeCharacteristic so a missing torch characteristic fails the completion at once;
        // success is reported only after the device restarts and onServicesDiscovered sees
        // GO_TO_BOOTLOADER.
        writeCharacteristic(mTorchCharacteristic, new byte[]{});
    }

    /**
     * Called when {@link BluetoothAdapter.LeScanCallback} return scanning result (any found device).
     */
    private void newDeviceFound(final BluetoothAdapter.LeScanCallback leScanCallback, final BluetoothDevice device, final int rssi, final byte[] scanRecord, String name) {
        // Drops devices without a name; with a non-null filter the name must contain it,
        // case-sensitive, and a null filter passes every named device.
        if (leScanCallback == null || device == null || device.getName() == null || (name !=null && !device.getName().contains(name))) return;
        leScanCallback.onLeScan(device, rssi, scanRecord);
    }

}
