/*
 * Holds string names for events from a Bluetooth device manager, where each constant's value is
 * the camelCase spelling of its own name. Nothing in this class reads them.
 */
package com.ralnevio.btdevice;

import androidx.annotation.Keep;

@Keep
class BTDeviceConstants {

	/**
	 * The events cover connection lifecycle, scanning, light flashing, card and APDU traffic,
	 * battery, MTU, errors and characteristic writes.
	 */
	public static class BleManagerCallback {
		public static final String ON_DEVICE_CONNECTING = "onDeviceConnecting";
		public static final String ON_DEVICE_CONNECTED = "onDeviceConnected";
		public static final String ON_DEVICE_DISCONNECTING = "onDeviceDisconnecting";
		public static final String ON_DEVICE_DISCONNECTED = "onDeviceDisconnected";
		public static final String ON_DEVICE_READY = "onDeviceReady";
		public static final String ON_LINK_LOSS_OCCURRED = "onLinkLossOccurred";
		public static final String ON_SERVICES_DISCOVERED = "onServicesDiscovered";
		public static final String ON_CHARACTERISTIC_NOTIFIED = "onCharacteristicNotified";
		public static final String ON_DEVICE_SEARCHING = "onDeviceSearching";
		public static final String ON_START_FLASHING_WITH_DELAY = "onStartFlashingWithDelay";
		public static final String ON_START_FLASHING = "onStartFlashing";
		public static final String ON_STOP_BEFORE_FINISH_FLASHING = "onStopBeforeFinishFlashing";
		public static final String ON_STOP_FLASHING_WITH_DELAY = "onStopFlashingWithDelay";
		public static final String ON_STOP_FLASHING = "onStopFlashing";
		/**
		 * The ATR, parameter and APDU responses are separate events, so a listener can tell a
		 * card's answer-to-reset apart from replies to commands.
		 */
		public static final String ON_RECEIVED_ATR_RESPONSE = "onReceivedATRResponse";
		public static final String ON_PARAMETERS_RESPONSE = "onParametersResponse";
		public static final String ON_RECEIVED_APDU_RESPONSE = "onReceivedAPDUResponse";
		public static final String ON_DEVICE_STOP_SEARCHING = "onDeviceStopSearching";
		public static final String ON_BATTERY_VALUE_RECEIVED = "onBatteryValueReceived";
		public static final String ON_CARD_STATUS_CHANGED = "onCardStatusChanged";
		public static final String ON_MTU_CHANGED = "onMtuChanged";
		public static final String ON_ERROR = "onError";
		public static final String ON_CHARACTERISTIC_WRITE = "onCharacteristicWrite";
	}
}
