package com.ralnevio.btdevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.ralnevio.btdevice.enums.eBootLoaderCommand;
import com.ralnevio.btdevice.intelhex.IntelHexException;
import com.ralnevio.btdevice.intelhex.IntelHexParser;
import com.ralnevio.btdevice.intelhex.RegulaHexRecord;
import com.ralnevio.btdevice.util.AdRecordUtils;
import com.ralnevio.documentreader.api.ble.BLEWrapper;
import com.ralnevio.documentreader.api.ble.BleWrapperCallback;
import com.ralnevio.documentreader.api.ble.RegulaBleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleDeviceTest {
    // The service stops at its hidden context look-up, the device manager at its hidden Bluetooth service look-up.
    @Test
    public void bleServiceAndManagerStopAtHiddenLookups() throws Throwable {
        try {
            Robolectric.buildService(RegulaBleService.class).create();
            fail();
        } catch (Exception expected) {
            Throwable cause = expected;
            while (cause.getCause() != null)
                cause = cause.getCause();
            assertTrue(cause instanceof ClassNotFoundException);
        }
        BLEWrapper wrapper = new BLEWrapper(RuntimeEnvironment.getApplication());
        try {
            wrapper.initializeBleManager();
            fail();
        } catch (ClassNotFoundException expected) {
            assertFalse(wrapper.isConnected());
            assertEquals(BluetoothGatt.STATE_DISCONNECTED, wrapper.getConnectionState());
        }
    }

    @Test
    public void deviceEventsReachTheRegisteredScreens() {
        BLEWrapper wrapper = new BLEWrapper(RuntimeEnvironment.getApplication());
        List<Integer> batteries = new ArrayList<>();
        BleWrapperCallback screen = new BleWrapperCallback() {
            @Override
            public void onBatteryValueReceived(int value) {
                batteries.add(value);
            }
        };
        wrapper.addCallback(screen);
        wrapper.addCallback(screen);
        wrapper.onBatteryValueReceived(80);
        wrapper.removeCallback(screen);
        wrapper.onBatteryValueReceived(20);
        assertEquals(1, batteries.size());
        assertEquals(80, (int) batteries.get(0));
    }

    private static final String FIRMWARE = ":020000040001F9\n:0400000001020304F2\n:00000001FF\n";

    // Firmware records are sent to the boot loader as chunks: the address (little-endian) and the data, confirmed by XOR.
    @Test
    public void firmwareIsParsedAndChunkedForTheBootLoader() throws Exception {
        List<RegulaHexRecord> records = new IntelHexParser(new ByteArrayInputStream(FIRMWARE.getBytes())).parse();
        assertEquals(1, records.size());
        assertEquals(0x10000, records.get(0).upperAddress);

        RegulaBootLoaderManager bootLoader = new RegulaBootLoaderManager();
        bootLoader.setHexList(records);
        assertTrue(bootLoader.moveToNextRecord());
        assertArrayEquals(new byte[]{0, 0, 1, 0, 1, 2, 3, 4}, bootLoader.buildAddressPacket(23));
        assertFalse(bootLoader.checkXor((byte) 0));
        assertTrue(bootLoader.checkXor((byte) 4));
        assertFalse(bootLoader.moveToNextRecord());

        try {
            new IntelHexParser(new ByteArrayInputStream(":0400000001020304F3\n".getBytes())).parse();
            fail();
        } catch (IntelHexException expected) {
            assertTrue(expected.getMessage().contains("checksum"));
        }
    }

    // A record out of the boot loader's range is skipped; the next chunk still comes from the record being sent.
    @Test
    public void chunksAfterASkippedRecordComeFromTheRecordBeingSent() throws Exception {
        String firmware = ":020000040100F9\n:0400000001020304F2\n:020000040000FA\n:100000000102030405060708090A0B0C0D0E0F1068\n";
        RegulaBootLoaderManager bootLoader = new RegulaBootLoaderManager();
        bootLoader.setHexList(new IntelHexParser(new ByteArrayInputStream(firmware.getBytes())).parse());
        assertTrue(bootLoader.moveToNextRecord());
        bootLoader.buildAddressPacket(23);
        assertTrue(bootLoader.checkXor(bootLoader.getCurrentXor()));
        assertTrue(bootLoader.moveToNextRecord());
        assertArrayEquals(new byte[]{12, 0, 0, 0, 13, 14, 15, 16}, bootLoader.buildAddressPacket(23));
    }

    // A chunk whose XOR the boot loader answers wrongly is sent again, not written to flash; once it matches it is flashed.
    // The manager is made with Unsafe.allocateInstance because its constructor stops at the hidden Bluetooth service look-up.
    @Test
    public void chunkWithAWrongXorIsSentAgainBeforeFlashing() throws Exception {
        RegulaBleManager manager = newManager();
        RegulaBootLoaderManager bootLoader = new RegulaBootLoaderManager();
        bootLoader.setHexList(new IntelHexParser(new ByteArrayInputStream(FIRMWARE.getBytes())).parse());
        bootLoader.rewind();
        bootLoader.buildAddressPacket(23);
        Field field = RegulaBleManager.class.getDeclaredField("bootLoaderManager");
        field.setAccessible(true);
        field.set(manager, bootLoader);
        manager.mMaxPacketSize = 23;

        manager.onBootLoaderCharacteristicNotified(new byte[]{eBootLoaderCommand.Write_Buffer, 0});
        assertEquals(eBootLoaderCommand.Write_Buffer, manager.CURRENT_COMMAND_ID);
        assertEquals(4, bootLoader.getCurrentXor());
        manager.onBootLoaderCharacteristicNotified(new byte[]{eBootLoaderCommand.Write_Buffer, 4});
        assertEquals(eBootLoaderCommand.Write_Flash, manager.CURRENT_COMMAND_ID);
    }

    private static RegulaBleManager newManager() throws Exception {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        return (RegulaBleManager) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, RegulaBleManager.class);
    }

    // A firmware update first switches the device to its boot loader; with no torch characteristic to send that to, it ends with an error.
    @Test
    public void updateWithNoTorchCharacteristicEndsWithAnError() throws Exception {
        List<String> messages = new ArrayList<>();
        newManager().update1120Application(FIRMWARE.getBytes(), (success, message) -> messages.add(success + " " + message));
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).startsWith("false Characteristic not found"));
    }

    // With Bluetooth off (and no scanning while off) the adapter has no scanner: connecting, scanning and disconnecting start nothing; once it is on, connecting scans.
    @Test
    public void connectScansOnlyWhileBluetoothIsOn() throws Exception {
        RegulaBleManager manager = newManager();
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        Field field = RegulaBleManager.class.getDeclaredField("mBluetoothAdapter");
        field.setAccessible(true);
        field.set(manager, adapter);
        field = BleManager.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        field.set(manager, new Handler(Looper.getMainLooper()));
        shadowOf(adapter).setEnabled(false);
        shadowOf(adapter).setBleScanAlwaysAvailable(false);
        manager.connect();
        manager.startDeviceScan(null, "Regula");
        assertFalse(manager.disconnect());
        assertEquals(BluetoothGatt.STATE_DISCONNECTED, manager.getConnectionState());

        shadowOf(adapter).setEnabled(true);
        manager.connect();
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        manager.disconnect();
        assertEquals(0, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
    }

    @Test
    public void scanRecordsSplitIntoAdvertisementStructures() {
        SparseArray<AdRecord> records = AdRecordUtils.parseScanRecordAsSparseArray(new byte[]{2, 0x01, 0x06, 3, (byte) 0xFF, 0x12, 0x34, 0, 0});
        assertEquals(2, records.size());
        assertArrayEquals(new byte[]{6}, records.get(0x01).getData());
        assertArrayEquals(new byte[]{0x12, 0x34}, records.get(0xFF).getData());
    }
}
