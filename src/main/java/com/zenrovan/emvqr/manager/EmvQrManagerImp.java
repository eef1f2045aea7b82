/*
 * Connects a host app to EMV QR scanning and parsing. `init` stores the callback and, depending on
 * a decoded numeric check, sets a bridge flag that gates every other entry point. With the flag
 * set, `startScan` registers this object on the default EventBus and launches `BridgeQRActivity`;
 * the scanned text later arrives as a String event in `onEvent`, which forwards it to the
 * callback. `processEmvQrData` hands a payload to `Parser.parseData` and reports parse failures to
 * the callback. With the flag unset, both methods instead compute an error code and a message and
 * send them to `onErrorEmvQr`. `init` must run first, since the callback and the flag are assigned
 * only there.
 */
package com.zenrovan.emvqr.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenrovan.emvqr.XorDecoder;
import com.zenrovan.emvqr.EmvQrService;
import com.zenrovan.emvqr.entities.MerchantEmvQrEntity;
import com.zenrovan.emvqr.exceptions.EmvQrException;
import com.zenrovan.emvqr.DuplicateRecord;
import com.zenrovan.emvqr.parser.Parser;
import com.zenrovan.emvqr.TextDecryptor;
import com.zenrovan.emvqr.view.BridgeQRActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import security.CharDecoder;
import app.security.SeedProviderN;
import app.security.XorKeyProviderQY;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.NetworkHelper;
import app.security.CipherUtils;
import app.security.SeedProviderJ;
import app.security.CryptoUtils;
import security.CodePointIterator;
import app.security.Bootstrap2;
import app.security.SigningUtils;
import app.security.SeedProviderZ;
import app.security.ByteUtils;

public class EmvQrManagerImp implements EmvQrService {
    /**
     * Assigned only in init. onEvent and the flag-off paths dereference it without a null check,
     * so using them before init throws NullPointerException.
     */
    private EmvQrManagerCallback callback;
    /**
     * Starts false and is set to true only by init; nothing resets it afterwards.
     */
    private boolean bridgeEnabled;

    @Override
    public void init(Context applicationContext, String clientId, String consumerSecret, String certificate, EmvQrManagerCallback callback) {
        this.callback = callback;
        int keyA = SeedProviderE.seed() ^ 0x91bbb4be;
        int keyB = SeedProviderE.seed() ^ 0x91bb8d2b;
        // The decoded text must parse as an integer. A non-numeric result makes Integer.parseInt
        // throw NumberFormatException out of init, and then initiatedScanEmvQr is never called.
        if (Integer.parseInt(NetworkHelper.decode("", (short) (XorKeyProviderQY.seed() ^ keyA), (short) (XorKeyProviderQY.seed() ^ keyB))) == 0) {
            bridgeEnabled = true;
        }
        // Called whether or not the flag was set, so this callback alone does not tell the app
        // which mode is active.
        this.callback.initiatedScanEmvQr();
    }

    /**
     * While registered, EventBus delivers every posted String event here. startScan performs the
     * registration.
     */
    @Subscribe
    public void onEvent(String content) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // Unregistering before forwarding means only the first String event after each
            // startScan reaches the callback. The next scan has to register again.
            EventBus.getDefault().unregister(this);
            callback.onScanResponse(content);
        } catch (DuplicateRecord ignored) {
        }
    }

    @Override
    public MerchantEmvQrEntity processEmvQrData(String emvQrData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Returns the parsed entity. An EmvQrException is reported to the callback, if one is set,
        // with its code and message. Any other exception is swallowed without a report. Every
        // failure returns null.
        if (bridgeEnabled) {
            Class errorType;
            try {
                return Parser.parseData(emvQrData);
            } catch (EmvQrException e) {
                if (this.callback != null) {
                    this.callback.onErrorEmvQr(e.getErrorCode(), e.getErrorMessage());
                }
                EmvQrManagerImp.class.getSimpleName();
                errorType = EmvQrException.class;
            } catch (Exception e) {
                EmvQrManagerImp.class.getSimpleName();
                errorType = Exception.class;
            }
            errorType.getSimpleName();
            return null;
        }

        // Bridge not enabled: report an error to the callback
        EmvQrManagerCallback callback = this.callback;
        // In this path the error code and the key for the message lookup come from a chain of
        // branches, each of which depends on whether a decoded text parses to zero. Every
        // Integer.parseInt below throws NumberFormatException on non-numeric text.
        String zeroText = CipherUtils.decode("", (short) (SeedProviderZ.seed() ^ (0x68bcc58c ^ 0x793e2f7 ^ 0x6f2f5746)));
        int flag = Integer.parseInt(zeroText);
        int key = SeedProviderV.seed() ^ 0x8baefe59;
        short shift = (short) (SeedProviderX.seed() ^ key);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Each code point is moved back by twice the shift plus its own index, so equal
            // characters decode differently at different positions.
            codes[index] = decoder.encode(decoder.decode(codePoint) - (shift + shift + index));
            index++;
        }
        String altText = new String(codes, 0, index);
        int addendA = 4;
        int half = 0;
        String checkText;
        Integer errorCode;
        int guard;
        int base;
        // On this branch errorCode stays null, and the callback later receives a null code.
        if (flag != 0) {
            checkText = zeroText;
            errorCode = null;
            guard = 4;
            base = 0;
        } else {
            errorCode = 0x1b55a34d ^ 0x55011b38 ^ 0xb1ab4780;
            guard = 0x4f5bb090 ^ 0x64fabbd2 ^ 0x2ba10b4e;
            checkText = altText;
            base = 8;
        }
        int addendB = 1;
        int doubled;
        int stage;
        if (guard != 0) {
            doubled = base + base;
            checkText = zeroText;
            stage = 0;
        } else {
            stage = guard + 8;
            doubled = 1;
        }
        int nextStage;
        int messageKey;
        if (Integer.parseInt(checkText) != 0) {
            nextStage = stage + 9;
            addendA = 1;
            messageKey = 1;
            altText = checkText;
        } else {
            messageKey = base + doubled;
            nextStage = stage + 7;
            addendB = 4;
        }
        if (nextStage != 0) {
            messageKey += addendA + addendB;
            half = 8;
        } else {
            zeroText = altText;
        }
        // With half set to 8 the divisor is 16. For example, a messageKey of 40 becomes 40 / 16 =
        // 2 under integer division. If half is still 0, the division throws ArithmeticException.
        if (Integer.parseInt(zeroText) == 0) {
            messageKey /= half + half;
        }
        int keyA = 0x487ef266 ^ 0xb7814618;
        int keyB = 0x3a32368d ^ 0x2628dd88 ^ 0xe3e53198;
        short offset = (short) (XorKeyProviderQY.seed() ^ keyA);
        short step = (short) (XorKeyProviderQY.seed() ^ keyB);
        int[] messageCodes = new int["".length()];
        CodePointIterator messageIterator = new CodePointIterator("");
        int messageIndex = 0;
        while (messageIterator.hasNext()) {
            int codePoint = messageIterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Multiplication binds tighter than XOR, so each position adds (index * step) ^ offset
            // to the code point.
            messageCodes[messageIndex] = decoder.encode((messageIndex * step ^ offset) + decoder.decode(codePoint));
            messageIndex++;
        }
        // The message sent is whatever XorDecoder.indexOf derives from messageKey and the decoded
        // text.
        callback.onErrorEmvQr(errorCode, XorDecoder.indexOf(messageKey, new String(messageCodes, 0, messageIndex)));
        return null;
    }

    @Override
    public void startScan(Activity activity, int resultCode) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The whole body is wrapped so that any Throwable, checked or not, leaves through rethrow
        // unchanged.
        try {
            boolean bridgeEnabled = this.bridgeEnabled;
            Intent intent = null;
            Integer errorCode = null;
            int key = SeedProviderE.seed() ^ (0x7318fa33 ^ 0x1d5cb59e);
            String zeroText = ByteUtils.decode("", (short) (SeedProviderE.seed() ^ key));
            if (bridgeEnabled) {
                // The check avoids a second register call, which EventBus rejects with an
                // exception when the same subscriber is already registered.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                Intent bridgeIntent = new Intent(activity, BridgeQRActivity.class);
                // The resultCode extra is added, and the intent assigned, only when the decoded
                // text parses to zero. Otherwise intent is still null when it is passed to
                // startActivity.
                if (Integer.parseInt(zeroText) == 0) {
                    bridgeIntent.putExtra(TextDecryptor.substring(CryptoUtils.decode("",
                            (short) (SeedProviderJ.seed() ^ (0x295e2e74 ^ 0x21a5035b ^ 0x8fb6078))),
                            SeedProviderZ.seed() ^ (0x590cff09 ^ 0x6e39039)), resultCode);
                    intent = bridgeIntent;
                }
                // Runs before the activity is launched. The scan result comes back asynchronously
                // through onEvent, not as a return value.
                Bootstrap2.run();
                activity.startActivity(intent);
            } else {
                // Bridge not enabled: report an error to the callback
                EmvQrManagerCallback callback = this.callback;
                int flag = Integer.parseInt(zeroText);
                int divisor = 6;
                int altKey = SeedProviderZ.seed() ^ (0x2feee115 ^ 0x8ffe3e74);
                String altText = SigningUtils.decode("", (short) (SeedProviderA.seed() ^ (0x443d435e ^ 0xbbc2fcb9)), (short) (SeedProviderA.seed() ^ altKey));
                int guard;
                String checkText;
                int base;
                if (flag != 0) {
                    guard = 6;
                    checkText = zeroText;
                    base = 0;
                } else {
                    // errorCode is set only on this branch. When flag is non-zero the callback
                    // gets a null code.
                    errorCode = 0x35e9a3f9 ^ 0xb8ea67d ^ 0xc198fa71;
                    base = SeedProviderJ.seed() ^ 0x42b08f9;
                    guard = 0x11e98922 ^ 0x11e98928;
                    checkText = altText;
                }
                int fallback = 1;
                int sum;
                int stage;
                if (guard != 0) {
                    sum = base + base;
                    checkText = zeroText;
                    stage = 0;
                } else {
                    stage = guard + 9;
                    sum = 1;
                }
                int shift;
                if (Integer.parseInt(checkText) != 0) {
                    stage += 8;
                    base = 0;
                    sum = 1;
                    shift = 1;
                } else {
                    stage += 6;
                    shift = SeedProviderN.seed() ^ 0xce76ebe3;
                    checkText = altText;
                }
                int addend;
                int nextStage;
                if (stage != 0) {
                    sum += base << shift;
                    addend = SeedProviderJ.seed() ^ 0x42b08ec;
                    checkText = zeroText;
                    nextStage = 0;
                } else {
                    nextStage = stage + 14;
                    addend = 1;
                }
                int doubledAddend;
                if (Integer.parseInt(checkText) != 0) {
                    nextStage += 12;
                    doubledAddend = 1;
                    altText = checkText;
                } else {
                    doubledAddend = addend + addend;
                    nextStage += 11;
                }
                if (nextStage != 0) {
                    sum += addend + doubledAddend;
                } else {
                    zeroText = altText;
                    divisor = 0;
                }
                // The denominator is divisor plus either twice the divisor (when zeroText parses
                // to zero) or fallback. For example, divisor 6 with a zero text gives 6 + 12 = 18,
                // so a sum of 36 yields 2. If divisor was set to 0 and the text parses to zero,
                // the division throws ArithmeticException, which escapes through rethrow.
                int messageKey = sum / (divisor + (Integer.parseInt(zeroText) == 0 ? divisor + divisor : fallback));
                int keyA = SeedProviderZ.seed() ^ 0x5fef34c6;
                int keyB = SeedProviderN.seed() ^ 0xce76c2ba;
                short offsetA = (short) (SeedProviderX.seed() ^ keyA);
                short offsetB = (short) (SeedProviderX.seed() ^ keyB);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    // Each code point is moved forward by offsetA + offsetB + index.
                    codes[index] = decoder.encode(offsetA + index + decoder.decode(codePoint) + offsetB);
                    index++;
                }
                callback.onErrorEmvQr(errorCode, XorDecoder.indexOf(messageKey, new String(codes, 0, index)));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, and the cast is erased at runtime.
        // Checked exceptions therefore pass through without being declared. The RuntimeException
        // return type lets callers write throw rethrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
