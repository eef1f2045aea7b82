/*
 * Holds the UUIDs the device exposes and finds its main service and four working characteristics
 * under three UUID layouts: the 1120 set, the 1110 set and an older set under its own service.
 * Callers get the service from findMainService, which tries the current UUID before the older one.
 * They pass it with a DeviceCharacteristic code to findCharacteristic, which relies on
 * matchesCharacteristic to accept that role's UUID from any layout. describeUuid and
 * DeviceCharacteristic.describe turn UUIDs and codes into readable labels.
 */
package com.ralnevio.btdevice;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

/**
 * GATT service and characteristic UUIDs of the device and lookup helpers.
 */
class RegulaGattAttributes {
    private static final String TAG = RegulaBleManager.class.getSimpleName();

    /**
     * toUpperCase does not change the parsed value, because UUID.fromString reads hex digits in
     * either case and UUID equality compares the 128-bit value.
     */
    static final UUID mainServiceUuid = UUID.fromString(("31313230-5352-5643-3030-524547554C41").toUpperCase());
    /**
     * Within this class, only describeUuid reads this UUID; findMainService never returns the boot
     * loader service.
     */
    static final UUID bootLoaderServiceUuid = UUID.fromString(("424F4F54-5352-5643-3030-524547554C41").toUpperCase());

    /**
     * Each role has one UUID per layout; this 1120 entry and its 1110 and older counterparts below
     * are treated as equal by matchesCharacteristic.
     */
    private static final UUID DEVICE_1120_TORCH_CHARACTERISTIC_UUID = UUID.fromString(("31313230-4348-3030-3030-524547554C41").toUpperCase());
    private static final UUID DEVICE_1120_RFID_CHARACTERISTIC_UUID = UUID.fromString(("31313230-4348-3030-3031-524547554C41").toUpperCase());
    private static final UUID DEVICE_1120_RFID_RESPONSE_CHARACTERISTIC_UUID = UUID.fromString(("31313230-4348-3030-3032-524547554C41").toUpperCase());
    private static final UUID DEVICE_1120_RFID_INTERRUPT_CHARACTERISTIC_UUID = UUID.fromString(("31313230-4348-3030-3033-524547554C41").toUpperCase());

    private static final UUID DEVICE_1110_TORCH_CHARACTERISTIC_UUID = UUID.fromString(("31311111-5352-5643-3030-524547554C41").toUpperCase());
    private static final UUID DEVICE_1110_RFID_CHARACTERISTIC_UUID = UUID.fromString(("31312222-5352-5643-3030-524547554C41").toUpperCase());
    private static final UUID DEVICE_1110_RFID_RESPONSE_CHARACTERISTIC_UUID = UUID.fromString(("31313333-5352-5643-3030-524547554C41").toUpperCase());
    private static final UUID DEVICE_1110_RFID_INTERRUPT_CHARACTERISTIC_UUID = UUID.fromString(("31314444-5352-5643-3030-524547554C41").toUpperCase());

    static final UUID bootLoaderCharacteristicUuid = UUID.fromString(("424F4F54-4348-3030-3030-524547554C41").toUpperCase());

    /**
     * Fallback main service that findMainService tries when mainServiceUuid is absent; its
     * characteristics are the DEVICE_1120_OLD_ set.
     */
    private static final UUID OLD_SERVICE_UUID = UUID.fromString("00103254-7698-BADC-FEDE-BC9A78563412");
    private static final UUID DEVICE_1120_OLD_TORCH_CHARACTERISTIC_UUID = UUID.fromString("11103254-7698-BADC-FEDE-BC9A78563412");
    private static final UUID DEVICE_1120_OLD_RFID_CHARACTERISTIC_UUID = UUID.fromString("22103254-7698-BADC-FEDE-BC9A78563412");
    private static final UUID DEVICE_1120_OLD_RFID_RESPONSE_CHARACTERISTIC_UUID = UUID.fromString("33103254-7698-BADC-FEDE-BC9A78563412");
    private static final UUID DEVICE_1120_OLD_RFID_INTERRUPT_CHARACTERISTIC_UUID = UUID.fromString("44103254-7698-BADC-FEDE-BC9A78563412");


    /**
     * Standard Bluetooth Client Characteristic Configuration descriptor, built on the Bluetooth
     * base UUID like the standard UUIDs below.
     */
    static final UUID clientCharacteristicConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // Available service
    static final UUID batteryServiceUuid = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Battery Level characteristic, found inside the Battery Service above.
     */
    static final UUID batteryLevelCharacteristicUuid = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");

    static final UUID genericAttributeUuid = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
    static final UUID serviceChangedUuid = UUID.fromString("00002A05-0000-1000-8000-00805f9b34fb");

    /**
     * describeUuid labels only this service, so the Device Information characteristic UUIDs below
     * are described by their plain string form.
     */
    static final UUID deviceInformationServiceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID manufacturerNameUuid = UUID.fromString("00002A29-0000-1000-8000-00805f9b34fb");
    static final UUID modelNumberUuid = UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb");
    static final UUID serialNumberUuid = UUID.fromString("00002A25-0000-1000-8000-00805f9b34fb");
    static final UUID hardwareRevisionUuid = UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb");
    static final UUID firmwareRevisionUuid = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");
    static final UUID softwareRevisionUuid = UUID.fromString("00002A28-0000-1000-8000-00805f9b34fb");


    /**
     * Returns the first characteristic in the service whose UUID fits the role code in any layout.
     * It returns null when the service is null or nothing matches. For example, RFID_RESPONSE
     * accepts the 1120, 1110 or older response UUID.
     */
    static BluetoothGattCharacteristic findCharacteristic(BluetoothGattService service, int characteristic) {
        BluetoothGattCharacteristic characteristicToReturn = null;

        if (service != null) {
            List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();

            for (BluetoothGattCharacteristic ch : characteristicList) {
                if (RegulaGattAttributes.matchesCharacteristic(ch.getUuid(), characteristic)) {
                    characteristicToReturn = ch;
                    break;
                }
            }
        }

        return characteristicToReturn;
    }

    /**
     * The argument is dereferenced directly, so it must be non-null; the result is null when the
     * device offers neither service.
     */
    static BluetoothGattService findMainService(BluetoothGatt mBluetoothGatt) {
        BluetoothGattService mainService = mBluetoothGatt.getService(RegulaGattAttributes.mainServiceUuid);
        if (mainService == null)
            mainService = mBluetoothGatt.getService(OLD_SERVICE_UUID);

        return mainService;
    }


    /**
     * Tests run in order and the first match wins, so the two main services share one label and
     * each role's three UUIDs share another. Anything unmatched returns uuid.toString().
     */
    static String describeUuid(UUID uuid) {
        if (mainServiceUuid.equals(uuid) || RegulaGattAttributes.OLD_SERVICE_UUID.equals(uuid))
            return "Main application service";
        else if (bootLoaderServiceUuid.equals(uuid))
            return "Boot loader service";
        else if (matchesCharacteristic(uuid, DeviceCharacteristic.TORCH))
            return "Main characteristic for working with UV";
        else if (RegulaGattAttributes.matchesCharacteristic(uuid, DeviceCharacteristic.RFID_REQUEST))
            return "Main characteristic for working with Rfid";
        else if (RegulaGattAttributes.matchesCharacteristic(uuid, DeviceCharacteristic.RFID_RESPONSE))
            return "Main characteristic for getting responses from card";
        else if (RegulaGattAttributes.matchesCharacteristic(uuid, DeviceCharacteristic.RFID_INTERRUPT))
            return "Main characteristic for detection card status";
        else if (clientCharacteristicConfigUuid.equals(uuid))
            return "Client Characteristic Configuration";
        else if (batteryServiceUuid.equals(uuid))
            return "Battery Service";
        else if (batteryLevelCharacteristicUuid.equals(uuid))
            return "Battery characteristic";
        else if (genericAttributeUuid.equals(uuid))
            return "Generic Attribute";
        else if (serviceChangedUuid.equals(uuid))
            return "Service Changed";
        else if (deviceInformationServiceUuid.equals(uuid))
            return "Device information";
        else
            return uuid.toString();
    }


    /**
     * Any role code other than the four listed returns false, so findCharacteristic then yields
     * null.
     */
    static boolean matchesCharacteristic(UUID uuid, int characteristic) {
        switch (characteristic) {
            case (DeviceCharacteristic.TORCH): {
                return DEVICE_1120_TORCH_CHARACTERISTIC_UUID.equals(uuid) || DEVICE_1110_TORCH_CHARACTERISTIC_UUID.equals(uuid) ||
                        DEVICE_1120_OLD_TORCH_CHARACTERISTIC_UUID.equals(uuid);
            }
            case (DeviceCharacteristic.RFID_REQUEST): {
                return DEVICE_1120_RFID_CHARACTERISTIC_UUID.equals(uuid) || DEVICE_1110_RFID_CHARACTERISTIC_UUID.equals(uuid) ||
                        DEVICE_1120_OLD_RFID_CHARACTERISTIC_UUID.equals(uuid);
            }

            case (DeviceCharacteristic.RFID_RESPONSE): {
                return DEVICE_1120_RFID_RESPONSE_CHARACTERISTIC_UUID.equals(uuid) || DEVICE_1110_RFID_RESPONSE_CHARACTERISTIC_UUID.equals(uuid) ||
                        DEVICE_1120_OLD_RFID_RESPONSE_CHARACTERISTIC_UUID.equals(uuid);
            }

            case (DeviceCharacteristic.RFID_INTERRUPT): {
                return DEVICE_1120_RFID_INTERRUPT_CHARACTERISTIC_UUID.equals(uuid) || DEVICE_1110_RFID_INTERRUPT_CHARACTERISTIC_UUID.equals(uuid) ||
                        DEVICE_1120_OLD_RFID_INTERRUPT_CHARACTERISTIC_UUID.equals(uuid);
            }
            default:
                return false;
        }
    }


    /**
     * Role codes 1 to 4 for findCharacteristic and matchesCharacteristic; as plain ints, any other
     * value compiles and simply matches nothing.
     */
    public static class DeviceCharacteristic {
        static final int TORCH = 0x01;
        static final int RFID_REQUEST = 0x02;
        static final int RFID_RESPONSE = 0x03;
        static final int RFID_INTERRUPT = 0x04;

        /**
         * Label for a role code, or an empty string for any code outside the four roles.
         */
        static String describe(int characteristic) {
            switch (characteristic) {
                case (TORCH): {
                    return "Torch characteristic";
                }
                case (RFID_REQUEST): {
                    return "Rfid request characteristic";
                }
                case (RFID_RESPONSE): {
                    return "Rfid Response characteristic";
                }
                case (RFID_INTERRUPT): {
                    return "Rfid Interrupt characteristic";
                }
                default:
                    return "";
            }
        }
    }

}
