/*
 * Declares the operations of a Bluetooth Low Energy reader: connecting, scanning with the
 * platform's LeScanCallback, light flashing, battery and MTU requests, card polling, APDU
 * transmission and device information reads. It holds no state, and any call order is left to
 * implementations.
 */
package com.ralnevio.btdevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

import com.ralnevio.btdevice.interfaces.IBleNfcApduListener;

@Keep
interface IBleCommands {

	void connect();

	void connect(String address);

	void connect(BluetoothDevice device);

	boolean disconnect();

	void powerOn();

	void powerOff();

	boolean isConnected();

	int getConnectionState();

	void startDeviceScan(BluetoothAdapter.LeScanCallback callback, String sdkDeviceName);

	void startDeviceScan(BluetoothAdapter.LeScanCallback callback);

	void stopDeviceScan();

	void requestFlashingFullWhite();

	void requestFlashingRightWhite();

	void requestFlashingLeftWhite();

	void requestFlashingFullIR();

	void requestFlashingRightIR();

	void requestFlashingLeftIR();

	void requestTurnOffAll();

	boolean readBatteryLevel();

	void requestMaxMtu();

	boolean isMtuValueMax();

	void startPolling();

	void stopPolling();

	/**
	 * This overload sends an APDU with its own listener for the reply, while the one-argument form
	 * below takes none.
	 */
	void transmitApdu(byte[] apdu, IBleNfcApduListener listener);

	void transmitApdu(byte[] apdu);

	BluetoothDevice getConnectedDevice();

	int getBatteryValue();

	boolean isCommandWriting();

	boolean isFlashing();

	void requestFlashing();

	String getFirmwareRevision();

	String getHardwareRevision();

	String getSoftwareRevision();

	String getManufacturerName();

	String getSerialNumber();

	String getModelNumber();
}
