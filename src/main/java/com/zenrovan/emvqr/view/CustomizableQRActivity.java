/*
 * Hosts an embedded ZXing scanner. onCreate builds it from the activity_scan_qr layout through a
 * chain of branches driven by parsed flag text and a step counter, and the lifecycle callbacks
 * forward to the resulting CaptureManager. On the path where the flag text parses to 0, it finds
 * the DecoratedBarcodeView and changes its view finder's visibility. It then sets window flags,
 * creates a CaptureManager for this activity and view, initializes it from the launching intent
 * and starts decoding. Each lifecycle callback calls super and then the manager, and a
 * TransactionAborted thrown in any of them is caught and dropped. Touch dispatch checks two
 * reflected static flags in the same way as the bridge activity.
 */
package com.zenrovan.emvqr.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zenrovan.emvqr.R;
import com.zenrovan.emvqr.TransactionAborted;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import app.security.DataUtils;
import app.security.ZipUtil;
import security.CharDecoder;
import security.XorKeyProvider;
import app.security.InputDeviceHook;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.CipherUtils;
import security.CodePointIterator;
import app.security.CertificateLoader;
import app.security.SeedProviderZ;

public class CustomizableQRActivity extends AppCompatActivity {
    /**
     * Set only on the branch that assigns owner.captureManager in onCreate; the onDestroy,
     * onPause, onResume and onSaveInstanceState forwards all read it.
     */
    public CaptureManager captureManager;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Same guarded hook pattern as the bridge activity, but the keys here come from
        // XorKeyProvider and SeedProviderX.
        synchronized (InputDeviceHook.class) {
            String className = ZipUtil.decodeText("", (short) (XorKeyProvider.key() ^ (0x3566a441 ^ 0x458b534d ^ 0x8f122236)),
                    (short) (XorKeyProvider.key() ^ (0x609f2ee5 ^ 0x49bb273c ^ 0xd6dbcd6c)));
            short key = (short) (SeedProviderX.seed() ^ (0x7f948907 ^ 0x580ce718 ^ 0x279871cc));
            short factor = (short) (SeedProviderX.seed() ^ (0x41614d6 ^ 0x2cc2cbd8 ^ 0x28d4a057));
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // Here each code point's shift has index times factor, XORed with key, subtracted
                // from it, so both seeded values affect every position.
                codePoints[index] = decoder.transform(decoder.shiftOf(codePoint) - (index * factor ^ key));
                index++;
            }
            String fieldName = new String(codePoints, 0, index);
            Object flag = null;
            try {
                Class<?> cls = Class.forName(className);
                Field declaredField;
                if (0 != 0) {
                    declaredField = cls.getField(fieldName);
                } else {
                    declaredField = cls.getDeclaredField(fieldName);
                }
                declaredField.setAccessible(true);
                flag = declaredField.get(null);
            } catch (Throwable th) {
            }
            // The event is forwarded only while both guard flags are unset
            if (!((AtomicBoolean) flag).get()) {
                // The second class and field names come from two more decoders keyed by
                // SeedProviderZ and XorKeyProvider.
                String className2 = ZipUtil.decodeTextAlt("", (short) (SeedProviderZ.seed() ^ (0x5212e46a ^ 0x5212ffa4)),
                        (short) (SeedProviderZ.seed() ^ (0x1f2d74a5 ^ 0x79a523b2 ^ 0x66883951)));
                String fieldName2 = DataUtils.decodeKeyedString("", (short) (XorKeyProvider.key() ^ (0x24d9b517 ^ 0xdb261fbe)),
                        (short) (XorKeyProvider.key() ^ (0x353c4012 ^ 0xcac3ea31)));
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
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag text is decoded before super.onCreate runs, and its parsed value sets the first
        // branch.
        int seedMask = SeedProviderV.seed() ^ 0x8baee5d7;
        String flagText = CertificateLoader.decodeKeyed("", (short) (SeedProviderZ.seed() ^ seedMask));
        int parseInt;
        // If super.onCreate or the parse throws TransactionAborted, onCreate returns without
        // building the scanner.
        try {
            super.onCreate(savedInstanceState);
            parseInt = Integer.parseInt(flagText);
        } catch (TransactionAborted ignored) {
            return;
        }
        // step starts at 8, so the scanner view is looked up unless the first branch replaces step
        // with the XOR of two constants.
        int step = 8;
        String altText = CipherUtils.decode("", (short) (SeedProviderZ.seed() ^ (0x5167857 ^ 0x6d8e2ce2 ^ 0x68980cd0)));
        try {
            String currentText;
            if (parseInt != 0) {
                step = 0x30ab7e55 ^ 0x30ab7e59;
                currentText = flagText;
            } else {
                // The layout must be set before findViewById, because zxing_barcode_scanner lives
                // in activity_scan_qr.
                setContentView(R.layout.activity_scan_qr);
                currentText = altText;
            }
            int afterManager = 0;
            CaptureManager manager = null;
            View scannerView;
            if (step != 0) {
                scannerView = findViewById(R.id.zxing_barcode_scanner);
                currentText = flagText;
                step = 0;
            } else {
                step += 13;
                scannerView = null;
            }
            int afterViewFinder;
            DecoratedBarcodeView barcodeView;
            View viewFinder;
            if (Integer.parseInt(currentText) != 0) {
                afterViewFinder = step + 14;
                barcodeView = null;
                viewFinder = null;
            } else {
                // The cast assumes zxing_barcode_scanner is a DecoratedBarcodeView. The view
                // finder obtained here is the one whose visibility changes next.
                barcodeView = (DecoratedBarcodeView) scannerView;
                viewFinder = barcodeView.getViewFinder();
                afterViewFinder = step + 14;
                currentText = altText;
            }
            Activity activity;
            int afterVisibility;
            if (afterViewFinder != 0) {
                viewFinder.setVisibility(0x7c236db3 ^ 0x7c236db7);
                activity = this;
                currentText = flagText;
                afterVisibility = 0;
            } else {
                afterVisibility = afterViewFinder + 14;
                activity = null;
            }
            int afterWindow;
            int windowFlags;
            Window window;
            if (Integer.parseInt(currentText) != 0) {
                afterWindow = afterVisibility + 5;
                windowFlags = 256;
                window = null;
                altText = currentText;
            } else {
                // With the flag at 0, windowFlags is 1024, which is
                // WindowManager.LayoutParams.FLAG_FULLSCREEN. Passing it as both value and mask
                // sets only that bit and leaves the rest unchanged.
                window = activity.getWindow();
                afterWindow = afterVisibility + 2;
                windowFlags = 1024;
            }
            CaptureManager createdManager;
            CustomizableQRActivity owner;
            if (afterWindow != 0) {
                window.setFlags(windowFlags, windowFlags);
                // CaptureManager ties decoding to this activity and the barcode view. barcodeView
                // is null unless the view-finder branch ran.
                createdManager = new CaptureManager(this, barcodeView);
                owner = this;
            } else {
                afterManager = afterWindow + 8;
                flagText = altText;
                owner = null;
                createdManager = null;
            }
            int afterAssign;
            if (Integer.parseInt(flagText) != 0) {
                afterAssign = afterManager + 11;
            } else {
                // Writing through owner stores the new manager in the field. manager is then read
                // back from that field, so initializeFromIntent and decode act on the same object.
                owner.captureManager = createdManager;
                manager = captureManager;
                afterAssign = afterManager + 5;
            }
            if (afterAssign != 0) {
                // initializeFromIntent reads scan settings from the launching intent, which the
                // IntentIntegrator built, and restores saved state from savedInstanceState.
                manager.initializeFromIntent(getIntent(), savedInstanceState);
            }
            // decode starts continuous decoding. A result ends the capture and returns it to the
            // calling activity.
            captureManager.decode();
        } catch (TransactionAborted ignored) {
        }
    }

    @Override
    public void onDestroy() {
        // super runs before the manager in each lifecycle forward, so the platform's own handling
        // is not skipped when the manager call fails.
        try {
            super.onDestroy();
            captureManager.onDestroy();
        } catch (TransactionAborted ignored) {
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            captureManager.onPause();
        } catch (TransactionAborted ignored) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            captureManager.onResume();
        } catch (TransactionAborted ignored) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            // Saving the manager's state into outState lets initializeFromIntent restore it after
            // the activity is recreated.
            captureManager.onSaveInstanceState(outState);
        } catch (TransactionAborted ignored) {
        }
    }
}
