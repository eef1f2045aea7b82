/*
 * Sends APDU commands to a card through a BLE wrapper and turns its callback-based transmit into a
 * blocking call that returns the response bytes. sendApduCommand waits on a CountDownLatch that is
 * released by the response listener or by cardAbsent(), which runs on another thread. The
 * cardAbsent flag makes pending and later commands return null until connect() clears it.
 */
package com.ralnevio.documentreader.api.nfc;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.BLEWrapper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BleNfcTag implements IUniversalNfcTag {

    private static final String TAG = "BleNfcTag";

    private BLEWrapper bleManager;
    /**
     * Released either by the response listener or by cardAbsent(); sendApduCommand replaces it
     * with a fresh latch for each command.
     */
    private CountDownLatch latch = new CountDownLatch(1);
    private boolean cardAbsent = false;

    public BleNfcTag(BLEWrapper bleManager) {
        this.bleManager = bleManager;
    }

    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Turns each byte into two uppercase hex digits, high nibble first: {0x0A, 0xFF} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Wakes a sendApduCommand that is waiting, and makes it return null. Every later command also
     * returns null until connect() runs.
     */
    public void cardAbsent() {
        cardAbsent = true;
        latch.countDown();
    }

    @Override
    public void connect() {
        cardAbsent = false;
    }

    @Override
    public byte[] sendApduCommand(byte[] data) {
        String commandMessage = "Command to BLE: " + bytesToHex(data);
        if (cardAbsent) return null;
        // A one-element holder lets the anonymous listener store the response. It starts as a
        // single zero byte, so a missing bleManager or a timeout returns {0}, not null.
        final byte[][] response = new byte[1][1];

        long time1 = System.currentTimeMillis();
        if (bleManager == null) return response[0];

        // A CountDownLatch cannot be reset, so a used latch would let await return at once.
        latch = new CountDownLatch(1);
        bleManager.transmitApdu(data, new BLEWrapper.IBleNfcApduListener() {
            @Override
            public void onResponseApduAvailable(byte[] arrResponseAPDU) {
                String responseMessage = "Response from BLE: " + bytesToHex(arrResponseAPDU);
                response[0] = arrResponseAPDU;
                bleManager.removeApduListener();
                latch.countDown();
            }
        });

        try {
            // Whether await timed out is ignored. A timeout or an interrupt (which is logged)
            // falls through with whatever response[0] holds.
            latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            RegulaLog.d(e);
        }

        time1 = System.currentTimeMillis() - time1;
        String resultMessage = "APDU to CORE (" + time1 + " ms): " + bytesToHex(response[0]);
        // Checked again because cardAbsent() may have been called while this thread was waiting.
        return cardAbsent ? null : response[0];
    }

    public BLEWrapper getBleManager() {
        return bleManager;
    }

    @Override
    public int getTranscieveTimeout() {
        return 0;
    }

    @Override
    public void setTranscieveTimeout(int i) {
    }


}
