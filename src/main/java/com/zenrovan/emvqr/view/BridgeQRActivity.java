/*
 * Starts a barcode scan with the ZXing IntentIntegrator when created, sets up the scan through a
 * chain of branches, and posts any scanned text as a String on the default EventBus before
 * closing. Each branch depends on an integer parsed from decoded text or on a running step
 * counter, and either makes one configuration call or moves the counter on. The configuration
 * calls set barcode formats, the camera id, beep, image capture and the capture activity. Touches
 * are checked against two static AtomicBoolean flags found by reflection, and
 * InputDeviceHook.onTouch sees the event only when both are false.
 */
package com.zenrovan.emvqr.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zenrovan.emvqr.XorDecoder;
import com.zenrovan.emvqr.TextDecryptor;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import security.CharDecoder;
import app.security.SeedProviderN;
import security.XorKeyProvider;
import app.security.InputDeviceHook;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.ByteSocketUtils;
import app.security.SeedProviderJ;
import security.CodePointIterator;
import app.security.CertificateLoader;
import app.security.SigningUtils;
import app.security.SeedProviderZ;
import app.security.ByteUtils;

public class BridgeQRActivity extends AppCompatActivity {
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Holding the InputDeviceHook class monitor means this flag check and the hook call never
        // overlap with any other code that locks the same class.
        synchronized (InputDeviceHook.class) {
            // The first flag's class and field names are decoded at run time, and the seed
            // providers supply the keys, so their values decide which field is read.
            String className = SigningUtils.decodeString("", (short) (SeedProviderA.seed() ^ (0x1d647d80 ^ 0x5f75e143 ^ 0xbdee1e90)),
                    (short) (SeedProviderA.seed() ^ (0x60631648 ^ 0x40ea33e9 ^ 0xdf76d863)));
            String fieldName = ByteUtils.decodeShifted("", (short) (SeedProviderE.seed() ^ (0x6f47a58d ^ 0x6f4786e0)));
            Object flag = null;
            try {
                // getDeclaredField is used because it also finds non-public fields, which getField
                // would miss.
                Class<?> cls = Class.forName(className);
                Field declaredField;
                if (0 != 0) {
                    declaredField = cls.getField(fieldName);
                } else {
                    declaredField = cls.getDeclaredField(fieldName);
                }
                // setAccessible is needed before a non-public field can be read; get(null) works
                // here only because the field is static.
                declaredField.setAccessible(true);
                flag = declaredField.get(null);
            } catch (Throwable th) {
            }
            // The event is forwarded only while both guard flags are unset
            if (!((AtomicBoolean) flag).get()) {
                // The second class name is rebuilt one code point at a time. Each code point's
                // shift is added to the key XORed with its position, so equal input characters
                // decode differently at different positions.
                short key = (short) (SeedProviderN.seed() ^ (0x2739cf85 ^ 0x4a7ad46c ^ 0x92bc80cd));
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codePoints[index] = decoder.transform((key ^ index) + decoder.shiftOf(codePoint));
                    index++;
                }
                String className2 = new String(codePoints, 0, index);
                // The second field name uses a different decoder and a different seed provider
                // from the first lookup.
                String fieldName2 = SigningUtils.decodeStringAlt("", (short) (SeedProviderZ.seed() ^ (0x1ed07f9c ^ 0x1ed04b10)),
                        (short) (SeedProviderZ.seed() ^ (0x641db931 ^ 0x1a13dba6 ^ 0x7e0e4115)));
                Object flag2 = null;
                try {
                    Class<?> cls2 = Class.forName(className2);
                    Field declaredField2;
                    if (0 != 0) {
                        declaredField2 = cls2.getField(fieldName2);
                    } else {
                        declaredField2 = cls2.getDeclaredField(fieldName2);
                    }
                    declaredField2.setAccessible(true);
                    flag2 = declaredField2.get(null);
                } catch (Throwable th) {
                }
                if (!((AtomicBoolean) flag2).get()) {
                    InputDeviceHook.onTouch(motionEvent);
                }
            }
        }
        // The normal dispatch runs whether or not the hook was called, so the flags only decide
        // whether the hook also sees the event.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult turns the scan activity's reply into an IntentResult. When the scan
        // is cancelled, getContents is null, so nothing is posted.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (intent != null && result.getContents() != null) {
            EventBus.getDefault().post(result.getContents());
        }
        // finish runs after every result, posted or not, so this activity serves only as a
        // pass-through for a single scan.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int seedMask = SeedProviderJ.seed() ^ 0xfbd4d1e4;
        String flagText = ByteSocketUtils.decodeString("", (short) (SeedProviderV.seed() ^ (0x6b9e033c ^ 0x725963f1 ^ 0xe638e73a)), (short) (SeedProviderV.seed() ^ seedMask));
        // The decoded flag text must be a valid integer, otherwise a NumberFormatException leaves
        // onCreate before any scan starts.
        int parseInt = Integer.parseInt(flagText);
        IntentIntegrator intentIntegrator = null;
        int keyMask = SeedProviderX.seed() ^ (0x25ed091d ^ 0x166751d6);
        short key = (short) (SeedProviderX.seed() ^ keyMask);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[length] = decoder.transform(key + length + decoder.shiftOf(codePoint));
            length++;
        }
        String decodedText = new String(codePoints, 0, length);
        int afterCreate;
        String currentText;
        IntentIntegrator createdIntegrator;
        // Worked path when the parsed value is 0: the integrator is created and afterCreate
        // becomes 10, so formats are set and afterFormats is 0. Reparsing gives 0, so the camera
        // id is set and afterCameraId is 15, which turns the beep off with afterBeep at 0. A
        // further 0 turns image capture off and gives afterImage 6, which sets the capture
        // activity before initiateScan.
        if (parseInt != 0) {
            afterCreate = XorKeyProvider.key() ^ (0x1ada7f9f ^ 0xa6bee77e);
            currentText = flagText;
            createdIntegrator = null;
        } else {
            createdIntegrator = new IntentIntegrator(this);
            afterCreate = 10;
            currentText = decodedText;
        }
        int afterFormats;
        if (afterCreate != 0) {
            // intentIntegrator is first assigned here. Every later configuration call uses that
            // reference, so this branch has to run before them.
            createdIntegrator.setDesiredBarcodeFormats(XorDecoder.indexOf(SeedProviderJ.seed() ^ 0x42b08ed,
                    ByteUtils.decodeXored("", (short) (SeedProviderN.seed() ^ (0x424c9307 ^ 0x64e59c05 ^ 0xd956df3f)))));
            currentText = flagText;
            intentIntegrator = createdIntegrator;
            afterFormats = 0;
        } else {
            afterFormats = afterCreate + 11;
        }
        int afterCameraId;
        if (Integer.parseInt(currentText) != 0) {
            afterCameraId = afterFormats + 8;
            decodedText = currentText;
        } else {
            Intent intent = getIntent();
            int cameraKeyMask = SeedProviderX.seed() ^ (0x7ac0f15f ^ 0x494ac07a);
            // The camera id comes from an int extra on the launching intent and falls back to 0
            // when that extra is missing. The extra's name is the decoded string from its second
            // character on.
            intentIntegrator.setCameraId(intent.getIntExtra(TextDecryptor.substring(CertificateLoader.decodeShifted("",
                    (short) (SeedProviderE.seed() ^ cameraKeyMask)), 1), 0));
            afterCameraId = afterFormats + 15;
        }
        int afterBeep;
        if (afterCameraId != 0) {
            intentIntegrator.setBeepEnabled(false);
            afterBeep = 0;
        } else {
            afterBeep = afterCameraId + 4;
            flagText = decodedText;
        }
        int afterImage;
        if (Integer.parseInt(flagText) != 0) {
            afterImage = afterBeep + 12;
        } else {
            intentIntegrator.setBarcodeImageEnabled(false);
            afterImage = afterBeep + 6;
        }
        if (afterImage != 0) {
            // The scan screen is CustomizableQRActivity rather than ZXing's default capture
            // activity.
            intentIntegrator.setCaptureActivity(CustomizableQRActivity.class);
        }
        // initiateScan starts the capture activity for a result, which returns to onActivityResult
        // above.
        intentIntegrator.initiateScan();
    }
}
