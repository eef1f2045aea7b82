/*
 * Drives the screen that reads a document's RFID chip, either through the phone's own NFC adapter
 * by foreground dispatch or through a Bluetooth LE reader held in the inherited bleWrapper. A
 * headless RfidFragment does the chip reading. This activity feeds it tags from onNewIntent and
 * turns its callbacks (onRfidNotification, onRfidReadingFinished) into progress, status text and
 * result icons. On the BLE path the callbacks form a chain: a reconnect leads to a battery read or
 * MTU negotiation, then polling, then ATR and card-status events. The shared isNeedToStopPolling
 * flag is cleared while a read is under way and set when the screen is being left, and stopReading
 * checks it before stopping BLE polling. Broadcast registration and foreground dispatch are set up
 * in onResume and torn down in onPause.
 */
package com.ralnevio.documentreader.api;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.BleWrapperCallback;
import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;
import com.ralnevio.documentreader.api.enums.eRFID_NotificationAndErrorCodes;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.nfc.BleNfcTag;
import com.ralnevio.documentreader.api.nfc.IsoDepUniversalWrapper;
import com.ralnevio.documentreader.api.utils.BroadcastHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.security.DataUtils;
import app.security.ZipUtil;
import app.security.CharDecoder;
import app.security.SeedProviderN;
import app.security.XorKeyProviderQY;
import app.security.InputDeviceHook;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.KeyTable;
import app.security.AppUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.ByteSocketUtils;
import app.security.NetworkHelper;
import app.security.CipherUtils;
import app.security.SeedProviderJ;
import app.security.CryptoUtils;
import app.security.CodePointIterator;
import app.security.CertificateLoader;
import app.security.Bootstrap2;
import app.security.SigningUtils;
import app.security.SeedProviderZ;
import app.security.ByteUtils;

public class RfidActivity extends BTDeviceActivity implements RfidFragment.NfcReadingCallbacks {

    /**
     * Compared with the document code field (type 1) to choose the longer
     * OPENED_DOCUMENT_ANIM_TIME for the up-down placement animation.
     */
    private static final String AMERICAN_DOCUMENT_CODE = "";
    /**
     * Duration in milliseconds of one sweep for other documents; 2000 against 2250 makes the
     * open-document sweep 250 ms slower.
     */
    private static final int CLOSED_DOCUMENT_ANIM_TIME = 2000;
    private static final int OPENED_DOCUMENT_ANIM_TIME = 2250;
    /**
     * Tag under which the headless RfidFragment is added, so onCreate after recreation finds and
     * reuses the same instance.
     */
    private static final String TAG_RFID_FRAGMENT = "";

    private TextView currentDgStatus;
    private ProgressBar loadingInd;
    private ImageView readingAnimBack;
    private ImageView readingAnimFront;
    private ImageView rfidFinishedStatus;
    private TextView rfidStatus;
    private TextView poweredBy;
    private LinearLayout regulaPowered;

    /**
     * Performs the chip reading and keeps inProgress, progress, currentDataGroup and nfcTag, which
     * this activity both reads and writes.
     */
    private RfidFragment rfidFragment;

    private ImageView batteryIv;
    private ImageView bleStateIv;
    private LinearLayout torchStatusLayout;
    /**
     * Stays null on hardware without NFC, which isNfcAdapterEnable treats as disabled.
     */
    private NfcAdapter nfcAdapter;

    private RelativeLayout statusIndicatorLayout;

    private Button enableNfcBtn;
    private ImageButton skipRfidBtn;
    /**
     * Tint applied to the BLE state icon once a reader is connected or reconnected.
     */
    int highlightColor = Color.parseColor("");

    /**
     * Read by stopReading, where true allows BLE polling to be stopped. It is cleared when a read
     * starts or a reader connects and set when the user leaves by back, skip or a finished read,
     * so polling survives intermediate stop calls during a read.
     */
    public boolean isNeedToStopPolling = true;
    
    /**
     * Single animator set reused for the placement animation; handleNFCIntent cancels it as soon
     * as a read starts.
     */
    AnimatorSet readingAnimSet = new AnimatorSet();

    /**
     * Posted after a restartable failure with the configured error timeout to bring back the
     * placement prompt; handleNFCIntent removes it so a new read's status is not overwritten.
     */
    Runnable resetPromptRunnable = new Runnable() {
        @Override
        public void run() {
            showPlacementHint();
        }
    };

    /**
     * Reacts to adapter-state broadcasts while resumed, switching between the phone's NFC and the
     * BLE reader.
     */
    private final BroadcastReceiver nfcActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null)
                return;

            if (action.equals("")) {
                if (isRfidEnabled()) {
                    // Phone NFC is on, so BLE polling is stopped and only the phone adapter
                    // delivers tags.
                    if (isNfcAdapterEnable()){
                        if (bleWrapper != null && bleWrapper.isConnected()) {
                            bleWrapper.stopPolling();
                        }
                    } else  {
                        // Phone NFC is off, so the BLE reader takes over by negotiating MTU, which
                        // leads to polling, and starting the reading flow; requestNewMtu would
                        // return early with the adapter enabled, but here it is not.
                        requestNewMtu();
                        beginReadingFlow();
                    }
                }

                // Runs for both branches and even when RFID is not allowed, keeping the enable-NFC
                // button and foreground dispatch in step with the new adapter state.
                checkAdapterEnabled();
            }
        }
    };

    /**
     * False both when the device has no NFC adapter and when the adapter is switched off.
     */
    private boolean isNfcAdapterEnable() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RegulaLog.d("");

        // apply the orientation configured for the reader
        switch (DocumentReader.Instance().functionality().getOrientation()) {
            // Value 1 forces portrait and 2 sensor landscape; any other value leaves the
            // orientation untouched.
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }

        setContentView(R.layout.reg_activity_rfid);

        //Restore Rfid fragment
        FragmentManager fm = getSupportFragmentManager();
        // Finding by tag returns the fragment kept across a configuration change, so a running
        // read and its progress survive rotation; a new fragment is added only when none exists.
        rfidFragment = (RfidFragment) fm.findFragmentByTag(TAG_RFID_FRAGMENT);

        if (rfidFragment == null) {
            // add the fragment
            rfidFragment = new RfidFragment();
            Bootstrap2.ensureInitialized();
            // Added without a container view, so the fragment carries no UI of its own.
            fm.beginTransaction().add(rfidFragment, TAG_RFID_FRAGMENT).commit();
        }

        skipRfidBtn = findViewById(R.id.skipRfidBtn);
        enableNfcBtn = findViewById(R.id.enableNfcBtn);
        loadingInd = findViewById(R.id.rfidProgress);
        torchStatusLayout = findViewById(R.id.torchStatusLl);
        batteryIv = findViewById(R.id.batteryIv);
        bleStateIv = findViewById(R.id.bleStateIv);

        // Hidden at creation when skipping is not allowed; onResume, handleNFCIntent and
        // onRfidReadingFinished later set its visibility again.
        if (!ProxyFunctionality.isShowSkipNextPageButton())
            skipRfidBtn.setVisibility(View.GONE);

        statusIndicatorLayout = findViewById(R.id.statusLayout);

        rfidStatus = findViewById(R.id.rfidStatus);

        currentDgStatus = findViewById(R.id.currentRfidDgTv);

        readingAnimBack = findViewById(R.id.nfcAnimationBack);
        readingAnimFront = findViewById(R.id.nfcAnimFront);
        rfidFinishedStatus = findViewById(R.id.rfidStatusIndicator);
        // Returns null on devices without NFC hardware.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        poweredBy = findViewById(R.id.logoLabel);
        regulaPowered = findViewById(R.id.regulaLogoLayout);

        String errorMessage = null;
        boolean isError = false;

        // With an adapter or a reported NFC feature, an error arises only if the feature is
        // reported and NFC-only mode is off. For example, adapter present, feature reported and
        // NFC-only off gives an error, while feature not reported gives none. With neither adapter
        // nor feature, the else branch errors.
        if (nfcAdapter != null || ProxyFunctionality.hasNfcFeature()){
            if(ProxyFunctionality.hasNfcFeature() && !ProxyFunctionality.isNfcOnlyMode()){
                errorMessage = "";
                isError = true;
            }
        } else {
            errorMessage = "";
            isError = true;
        }

        // On error the caller is completed with action 3 and exception code 201, and the activity
        // finishes. finish() does not return, so initElementsBehavior below still runs.
        if(isError){
            isNeedToStopPolling = true;
            RegulaLog.d(errorMessage);
            DocumentReader.Instance().completeWithError(3, new DocumentReaderException(201, errorMessage));
            finish();
        }

        initElementsBehavior();
    }

    @Override
    protected void onResume() {
        // Any Throwable from the reflective calls is caught at the end and rethrown unchanged
        // through sneakyThrow.
        try {
            super.onResume();

            RegulaLog.d(CertificateLoader.unscramble("", (short) (SeedProviderZ.seed() ^ 0x428c)));

            //In onResume() we register for broadcast messages
            performCustomization();
            // Resolves a class and a two-parameter method by names built at run time and calls it
            // on this activity with nfcActionReceiver and the filter. onPause makes the matching
            // one-argument call with the same receiver. Any Exception here is only logged, so
            // onResume carries on.
            try {
                IntentFilter filter = new IntentFilter(CipherUtils.unscramble("", (short) (SeedProviderE.seed() ^ 0xc90)));
                Class<?> targetClass = Class.forName(DataUtils.decode("", (short) (XorKeyProviderQY.seed() ^ 0xffffa110)));
                Class<?>[] parameterTypes = {
                        Class.forName(NetworkHelper.decode("", (short) (XorKeyProviderQY.seed() ^ 0xffff9175),
                                (short) (XorKeyProviderQY.seed() ^ 0xffffdf8a))),
                        Class.forName(CipherUtils.decode("", (short) (XorKeyProviderQY.seed() ^ 0xffffad8a)))
                };
                Method method = targetClass.getMethod(AppUtils.decode("", (short) (XorKeyProviderQY.seed() ^ 0xffffcbe0)),
                        parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(this, nfcActionReceiver, filter);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so the callee's own exception propagates; an
                    // Error escapes the Exception catch and reaches the outer Throwable handler.
                    throw e.getCause();
                }
            }catch (Exception e){
                RegulaLog.e(e);
            }

            checkAdapterEnabled();

            // Chooses the document format for the animation image. When field 35 is absent, the
            // format comes from the first document position, else from the first document type. A
            // matching field 35 value forces format 2, and any other value leaves 0.
            String docType = DocumentReader.Instance().results.getTextFieldValueByType(35);
            int documentFormat = 0;

            if (docType == null) {
                if (DocumentReader.Instance().results.documentPosition.size() > 0) {
                    documentFormat = DocumentReader.Instance().results.documentPosition.get(0).docFormat;
                } else if (DocumentReader.Instance().results.documentType != null
                        && DocumentReader.Instance().results.documentType.size() > 0) {
                    documentFormat = DocumentReader.Instance().results.documentType.get(0).dFormat;
                }
            } else if (docType.equals(SigningUtils.unscramble("", (short) (SeedProviderE.seed() ^ 0x3231),
                    (short) (SeedProviderE.seed() ^ 0x24c4)))) {
                documentFormat = 2;
            }

            String docCode = DocumentReader.Instance().results.getTextFieldValueByType(1);

            // A full passport needs format 2 and a document code equal to the expected value; a
            // null code gives false.
            boolean fullPassport;
            if (docCode != null)
                fullPassport = documentFormat == 2
                        && docCode.equals(ByteUtils.decode("", (short) (XorKeyProviderQY.seed() ^ 0xffffe935)));
            else
                fullPassport = false;

            int resId;

            // Three outcomes: the full-passport image, the passport image for other format-2
            // documents, and the ID image for everything else.
            if (fullPassport) {
                resId = R.drawable.reg_nfc_full_passport;
                readingAnimBack.setImageResource(resId);
            } else if (documentFormat == 2) {
                resId = R.drawable.reg_nfc_passport;
                readingAnimBack.setImageResource(resId);
            } else {
                resId = R.drawable.reg_nfc_id;
                readingAnimBack.setImageResource(resId);
            }

            // Stores the chosen drawable id as the view tag, because getAnimHeight needs it and
            // ImageView does not expose its resource id.
            readingAnimBack.setTag(resId);


            // When the retained fragment is mid-read, this shows the reading text and saved
            // progress instead of restarting the animation. It also clears the flag so polling is
            // not stopped.
            if (rfidFragment.inProgress) {
                isNeedToStopPolling = false;

                Class<?> targetClass = Class.forName(CryptoUtils.decode("", (short) (XorKeyProviderQY.seed() ^ 0xffffda99)));
                Method method = targetClass.getMethod(SigningUtils.decode("", (short) (SeedProviderJ.seed() ^ 0x31c9),
                        (short) (SeedProviderJ.seed() ^ 0x75d8)), int.class);
                Object text;
                try {
                    method.setAccessible(true);
                    // Resolves the string resource through an int-taking method looked up by name
                    // on this activity; the result is cast to String.
                    text = method.invoke(this, R.string.strReadingRFID);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                rfidStatus.setText((String) text);
                showRfidProgress(rfidFragment.progress);
                skipRfidBtn.setVisibility(View.GONE);
            } else {
                // No read is running, so the placement animation starts and skipping is offered.
                setImagesAndAnimate();
                skipRfidBtn.setVisibility(View.VISIBLE);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        RegulaLog.d("");
        String action = intent.getAction();
        // fromNfcAction is true only when the intent's action matches the expected NFC action; a
        // null action yields false rather than an exception.
        handleNFCIntent(intent, action != null && action.equals(""));
        // Cleared after the intent is handled so a later stopReading during the read leaves BLE
        // polling running.
        isNeedToStopPolling = false;
    }

    /**
     * Switches the UI into reading mode and hands the fragment a tag: a wrapped IsoDep from a
     * matching phone NFC intent, or null for intents of any other action.
     */
    private void handleNFCIntent(Intent intent, boolean fromNfcAction) {
        try {
            RegulaLog.d(CipherUtils.decode("", (short) (SeedProviderV.seed() ^ 0xfffff212)));
            // Cancels a pending reset to the placement prompt so it cannot replace the reading
            // status mid-read.
            handler.removeCallbacks(resetPromptRunnable);
            skipRfidBtn.setVisibility(View.GONE);
            currentDgStatus.setVisibility(View.VISIBLE);
            loadingInd.setVisibility(View.VISIBLE);
            readingAnimSet.cancel();
            statusIndicatorLayout.setVisibility(View.GONE);
            BroadcastHelper.sendRfidBroadcast(this,
                    new Intent(AppUtils.decode("", (short) (SeedProviderZ.seed() ^ 0x1ffe))));

            // Both the caller's flag and a second action check must pass before the Tag extra is
            // read.
            if (fromNfcAction) {
                String action = intent.getAction();
                if (action != null && action.equals(SigningUtils.unscramble("",
                        (short) (SeedProviderV.seed() ^ 0xffff82e2), (short) (SeedProviderV.seed() ^ 0xffff8ee4)))) {
                    RegulaLog.d(ByteUtils.decode("", (short) (XorKeyProviderQY.seed() ^ 0xffffdb5d)));

                    Class<?> targetClass = Class.forName(CryptoUtils.decode("", (short) (SeedProviderA.seed() ^ 0xfffff400)));
                    Method method = targetClass.getMethod(SigningUtils.decode("", (short) (SeedProviderJ.seed() ^ 0x50af),
                            (short) (SeedProviderJ.seed() ^ 0x444c)), int.class);
                    Object text;
                    try {
                        method.setAccessible(true);
                        text = method.invoke(this, R.string.strReadingRFID);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    rfidStatus.setText((String) text);

                    RegulaLog.d(ByteSocketUtils.decode("", (short) (SeedProviderV.seed() ^ 0xffffcd94),
                            (short) (SeedProviderV.seed() ^ 0xffff8c5c)));
                    Tag tag = (Tag) intent.getParcelableExtra(CryptoUtils.unscramble("",
                            (short) (XorKeyProviderQY.seed() ^ 0xffffd908)));
                    RegulaLog.d(ByteUtils.unscramble("", (short) (SeedProviderV.seed() ^ 0xffffff04)));
                    // When the tag is missing or lacks IsoDep support nothing is read, and the UI
                    // stays in reading mode.
                    if (tag != null) {
                        IsoDep isoDep = IsoDep.get(tag);
                        RegulaLog.d(CertificateLoader.decode("", (short) (SeedProviderX.seed() ^ 0x6d38)));
                        if (isoDep != null) {
                            RegulaLog.d(ZipUtil.decode("", (short) (SeedProviderA.seed() ^ 0xffffc273),
                                    (short) (SeedProviderA.seed() ^ 0xfffff6d5)));
                            rfidFragment.readNfcTag(new IsoDepUniversalWrapper(isoDep));
                        }
                    }
                }
            } else {
                // Intents not flagged as NFC actions still start a read, passing null to the
                // fragment.
                rfidFragment.readNfcTag(null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Catches callback from fragment
    @Override
    public void onRfidNotification(int dgNumber, List<String> missingDataGroups) {
        // The data-group number is passed as the progress value, and showRfidProgress applies it
        // only when it lies in 0 to 100.
        showRfidProgress(dgNumber);
    }

    /**
     * Result code 1 means success and closes the screen. Other codes show a failure message, then
     * either close it or, for restartable codes and cancelled reads, keep it open for another
     * attempt.
     */
    @Override
    public void onRfidReadingFinished(final int resultCode) {
        try {
            currentDgStatus.setVisibility(View.INVISIBLE);
            loadingInd.setVisibility(View.INVISIBLE);

            // Returns the animated document image to its resting position.
            readingAnimBack.animate().translationX(0).translationY(0);

            final String result;
            boolean needToFinish = false;
            if (resultCode == 1) {
                Class<?> targetClass = Class.forName(ByteSocketUtils.decode("", (short) (SeedProviderA.seed() ^ 0xffffddfa),
                        (short) (SeedProviderA.seed() ^ 0xffffffc1)));
                Method method = targetClass.getMethod(CryptoUtils.unscramble("", (short) (SeedProviderJ.seed() ^ 0x54b3)),
                        int.class);
                Object text;
                try {
                    method.setAccessible(true);
                    text = method.invoke(this, R.string.RSDT_RFID_READING_FINISHED);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                rfidStatus.setText((String) text);
                rfidFinishedStatus.setImageResource(R.drawable.reg_ok);
                statusIndicatorLayout.setVisibility(View.VISIBLE);
                statusIndicatorLayout.bringToFront();

                // Success and non-restartable failure both set needToFinish; only restartable
                // failures leave it false.
                result = ByteUtils.unscramble("", (short) (SeedProviderN.seed() ^ 0xffffb2a7));
                RegulaLog.d(result);
                needToFinish = true;
            } else {
                Class<?> targetClass = Class.forName(CertificateLoader.decode("", (short) (SeedProviderN.seed() ^ 0xffffe746)));
                Method method = targetClass.getMethod(ZipUtil.decode("", (short) (SeedProviderE.seed() ^ 0x7992),
                        (short) (SeedProviderE.seed() ^ 0x7d6f)), int.class);
                Object text;
                try {
                    method.setAccessible(true);
                    text = method.invoke(this, R.string.RFID_Error_Failed);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Failure text is the failed message, a separator and the translated result code.
                result = (String) text
                        + AppUtils.unscramble("", (short) (SeedProviderJ.seed() ^ 0x3a1a), (short) (SeedProviderJ.seed() ^ 0x7e20))
                        + eRFID_NotificationAndErrorCodes.getTranslation(this, resultCode);
                rfidStatus.setText(result);

                rfidFinishedStatus.setImageResource(R.drawable.reg_fail);
                statusIndicatorLayout.setVisibility(View.VISIBLE);
                statusIndicatorLayout.bringToFront();

                // A restartable error or a cancelled read keeps the screen open. The code is
                // broadcast, the prompt is reset after the configured timeout and skipping is
                // offered.
                if (isRestartRfidErrorCode(resultCode) || DocumentReader.Instance().rfidCancelled) {
                    Intent intent = new Intent(DataUtils.unscramble("", (short) (SeedProviderZ.seed() ^ 0x1cd6),
                            (short) (SeedProviderZ.seed() ^ 0x6042)));
                    // Builds the extra's key one code point at a time, lowering each value by
                    // keys[length % keys.length] ^ (key + length), since + binds tighter than ^.
                    // With key 5 at index 2 the XOR operand is 7. The String takes only the first
                    // length entries of codes.
                    short key = (short) (SeedProviderJ.seed() ^ 0x328e);
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        codes[length] = decoder.fromValue(decoder.toValue(codePoint)
                                - (KeyTable.keys[length % KeyTable.keys.length] ^ key + length));
                        length++;
                    }
                    intent.putExtra(new String(codes, 0, length), resultCode);
                    BroadcastHelper.sendRfidBroadcast(this, intent);

                    handler.postDelayed(resetPromptRunnable, getResources().getInteger(R.integer.reg_rfid_activity_error_timeout));
                    RegulaLog.d(CipherUtils.unscramble("", (short) (SeedProviderE.seed() ^ 0x6ae6)));
                    skipRfidBtn.setVisibility(View.VISIBLE);
                } else {
                    RegulaLog.d(ZipUtil.unscramble("", (short) (SeedProviderZ.seed() ^ 0x262c),
                            (short) (SeedProviderZ.seed() ^ 0x57e0)));
                    needToFinish = true;
                }
            }

            if (needToFinish) {
                // The screen is being left, so BLE polling may be stopped.
                isNeedToStopPolling = true;

                // The 300 ms delay keeps the result icon and text visible briefly before
                // completing with action 1 and finishing, on success and on non-restartable
                // failure alike.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DocumentReader.Instance().completeWithError(1, null);
                        finish();
                    }
                }, 300);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * True only when the code is none of the three leading excluded values and is one of the
     * listed failure codes, Integer.MIN_VALUE included.
     */
    private boolean isRestartRfidErrorCode(int resultCode) {
        return resultCode != eRFID_NotificationAndErrorCodes.RFID_ERROR_NO_ERROR
                && resultCode != eRFID_NotificationAndErrorCodes.RFID_LAYER6_SECURITY_MANAGER
                && resultCode != eRFID_NotificationAndErrorCodes.RFID_ERROR_PCSC_OPERATION_CANCELLED
                && (resultCode == eRFID_NotificationAndErrorCodes.RFID_ERROR_PCSC_FAILED
                || resultCode == eRFID_NotificationAndErrorCodes.RFID_Error_GraphManager
                || resultCode == eRFID_NotificationAndErrorCodes.RFID_ERROR_PCSC_FAILED
                || resultCode == eRFID_NotificationAndErrorCodes.RFID_LAYER6_SECURITY_MANAGER
                || resultCode == eRFID_NotificationAndErrorCodes.RFID_ERROR_SESSION_FILE_CANT_READ_DATA
                || resultCode == Integer.MIN_VALUE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holds the lock on InputDeviceHook.class so the flag reads and the onTouch call are
        // serialized with other code locking that class.
        synchronized (InputDeviceHook.class) {
            // Class and field names are built at run time; each field is looked up among declared
            // fields and read as a static value, with setAccessible allowing private ones.
            String hostName = SigningUtils.decode("",
                    (short) (XorKeyProviderQY.seed() ^ (0x156d9f24 ^ 0x7a48409f ^ 0x90da1507)),
                    (short) (XorKeyProviderQY.seed() ^ (0x7a1bdb7d ^ 0x85e45774)));
            String fieldName = ByteSocketUtils.decode("",
                    (short) (SeedProviderV.seed() ^ (0xa742009 ^ 0x1fb370e ^ 0xf470e759)),
                    (short) (SeedProviderV.seed() ^ (0x56202710 ^ 0xa9df8327)));
            Object primaryFlag = null;
            try {
                Class<?> hostClass = Class.forName(hostName);
                Field field;
                if (0 != 0) {
                    field = hostClass.getField(fieldName);
                } else {
                    field = hostClass.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                primaryFlag = field.get(null);
            } catch (Throwable e) {
                // lookup failure leaves the flag unset
            }
            // The event reaches InputDeviceHook.onTouch only when the primary and then the
            // secondary static flag both read false; afterwards it goes on to normal dispatch.
            if (!((AtomicBoolean) primaryFlag).get()) {
                String secondHostName = CryptoUtils.unscramble("",
                        (short) (XorKeyProviderQY.seed() ^ (0x3806652d ^ 0x2e57a6fd ^ 0xe9ae53b2)));
                String secondFieldName = ByteUtils.unscramble("",
                        (short) (SeedProviderV.seed() ^ (0x2ca6571d ^ 0xd359d9ca)));
                Object secondaryFlag = null;
                try {
                    Class<?> hostClass = Class.forName(secondHostName);
                    Field field;
                    if (0 != 0) {
                        field = hostClass.getField(secondFieldName);
                    } else {
                        field = hostClass.getDeclaredField(secondFieldName);
                    }
                    field.setAccessible(true);
                    secondaryFlag = field.get(null);
                } catch (Throwable e) {
                    // lookup failure leaves the flag unset
                }
                if (!((AtomicBoolean) secondaryFlag).get()) {
                    InputDeviceHook.onTouch(ev);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void stopReading() {
        RegulaLog.d(""+isNeedToStopPolling);
        // BLE polling is stopped only when a reader exists and the flag allows it, before the
        // inherited stop logic runs.
        if (bleWrapper != null && isNeedToStopPolling) {
            RegulaLog.d("");
            bleWrapper.stopPolling();
        }

        super.stopReading();
    }

    /**
     * Provides the BLE callbacks implementation used by this activity
     *
     * @return instance of ble manager callback
     */
    @Override
    protected BleManagerCallback createBleCallback() {
        // Returns the one shared callback object, the same one onPause removes from bleWrapper.
        return bleManagerCallbacks;
    }

    /**
     * BLE reader callbacks. A battery value starts MTU negotiation, an MTU change starts polling,
     * an ATR installs a BleNfcTag, a parameters response powers the reader on, and card status
     * powers it off or reports absence.
     */
    private final BleManagerCallback bleManagerCallbacks = new BleWrapperCallback() {
        @Override
        public void onBatteryValueReceived(int value) {
            RegulaLog.d("" + value);
            // A battery reading both triggers MTU negotiation and reuses onDeviceConnected to
            // refresh the connected icon and battery level.
            requestNewMtu();
            bleManagerCallbacks.onDeviceConnected(null);
        }

        @Override
        public void onDeviceDisconnected(BluetoothDevice disconnectedDevice) {
            onBleDisconnected();
        }

        @Override
        public void onDeviceStopSearching() {
            RegulaLog.d("");
            // Searching that stops without a connection is treated as a disconnect.
            if (!bleWrapper.isConnected())
                onBleDisconnected();
        }

        @Override
        public void onLinkLossOccurred(BluetoothDevice disconnectedDevice) {
            RegulaLog.d("");
            // Link loss takes the same path as an ordinary disconnect.
            onDeviceDisconnected(disconnectedDevice);
        }

        @Override
        public void onReceivedATRResponse(byte[] atr) {
            try {
                // Stores the BLE-backed tag on the fragment before the intent is built and handed
                // off.
                rfidFragment.nfcTag = new BleNfcTag(bleWrapper);
                Intent intent = new Intent(RfidActivity.this, RfidActivity.class);
                // With SINGLE_TOP, a start aimed at this activity while it is on top goes to
                // onNewIntent of the running instance instead of creating another.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bootstrap2.ensureInitialized();
                // The intent is passed to a one-parameter method resolved by name and invoked on
                // this activity.
                Class<?> targetClass = Class.forName(ByteUtils.decode("", (short) (SeedProviderA.seed() ^ 0xffffcd3f)));
                Class<?> parameterType = Class.forName(CryptoUtils.decode("", (short) (SeedProviderN.seed() ^ 0xfffff1fc)));
                Method method = targetClass.getMethod(SigningUtils.decode("", (short) (SeedProviderN.seed() ^ 0xffffddfb),
                        (short) (SeedProviderN.seed() ^ 0xffffb05b)), parameterType);
                try {
                    method.setAccessible(true);
                    method.invoke(RfidActivity.this, intent);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public void onParametersResponse(byte[] response) {
            bleWrapper.powerOn();
        }

        @Override
        public void onCardStatusChanged(byte[] status, boolean cardPresent) {
            // A present card powers the reader off. An absent card is reported to the fragment's
            // tag, and the cast requires that tag to be a BleNfcTag.
            if (cardPresent)
                bleWrapper.powerOff();
            else
                ((BleNfcTag)rfidFragment.nfcTag).cardAbsent();
        }

        @Override
        public void onDeviceConnected(BluetoothDevice device) {
            RegulaLog.d("");
            // Posted to handler so the view updates run on the handler's thread even when called
            // from a BLE callback.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // A connected reader means polling should survive stopReading calls.
                    isNeedToStopPolling = false;

                    if (helpFragment != null && helpFragment.isVisible()) {
                        helpFragment.dismiss();
                    }

                    bleStateIv.setColorFilter(highlightColor);

                    if (bleWrapper != null) {
                        setBatteryIcon(bleWrapper.getBatteryValue(), batteryIv);
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(int mtu) {
            // Clears the flag before polling starts; requestNewMtu calls this directly with 512
            // when the MTU is already at its maximum.
            isNeedToStopPolling = false;
            bleWrapper.startPolling();
        }
    };

    @Override
    public void onBackPressed() {
        // Back means leaving, so polling may stop. The shared transceiver tag and SyncManager
        // state are cleared before default back handling closes the activity.
        isNeedToStopPolling = true;
        DocumentReader.Instance().transceiver.nfcTag = null;
        SyncManager.getInstance().clear();
        super.onBackPressed();
    }

    /**
     * Does nothing while phone NFC is on. Otherwise an MTU already at maximum goes straight to
     * onMtuChanged(512), and a smaller one makes the reader request the maximum MTU.
     */
    private void requestNewMtu() {
        if (isNfcAdapterEnable()){
            return;
        }
        else if (bleWrapper.isMtuValueMax()){
            bleManagerCallbacks.onMtuChanged(512);
        } else {
            bleWrapper.requestMaxMtu();
        }
    }

    /**
     * Restores the placement prompt, using the 1120-reader text when that device is connected and
     * the phone text otherwise. It then hides the result indicator and restarts the animation.
     */
    void showPlacementHint() {
        try {
            int resId = ProxyFunctionality.isDevice1120Connected(bleWrapper) ? R.string.strPlace1120OnTheDocument : R.string.strPlacePhoneOnDoc;
            Class<?> targetClass = Class.forName(ByteUtils.decode("", (short) (SeedProviderV.seed() ^ 0xffffab62)));
            Method method = targetClass.getMethod(CryptoUtils.decode("", (short) (SeedProviderA.seed() ^ 0xffffdc70)),
                    int.class);
            Object text;
            try {
                method.setAccessible(true);
                text = method.invoke(this, resId);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            rfidStatus.setText((String) text);
            statusIndicatorLayout.setVisibility(View.GONE);
            setImagesAndAnimate();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Method for setting up a foreground dispatch,
     * allows interception of scanned NFC Tag
     */
    @SuppressLint("MissingPermission")
    private void setupForegroundDispatch(final Activity activity, NfcAdapter adapter) {
        try {
            // Rebuilds a class name by adding keys[length % keys.length] ^ (2 * key1 + length *
            // key2) to each code point value, since + and * bind tighter than ^. With key1 3 and
            // key2 4 at index 1 the XOR operand is 10.
            short key1 = (short) (SeedProviderJ.seed() ^ 0x515c);
            short key2 = (short) (SeedProviderJ.seed() ^ 0x3354);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                int value = decoder.toValue(codePoint);
                codes[length] = decoder.fromValue(
                        (KeyTable.keys[length % KeyTable.keys.length] ^ key1 + key1 + length * key2) + value);
                length++;
            }
            // The class found by that name supplies a no-argument method invoked on the activity,
            // and its result is used as the Context for the dispatch intent.
            Class<?> contextSource = Class.forName(new String(codes, 0, length));
            Method contextGetter = contextSource.getMethod(CertificateLoader.unscramble("",
                    (short) (SeedProviderE.seed() ^ 0x46c3)));
            Object contextResult;
            try {
                contextGetter.setAccessible(true);
                contextResult = contextGetter.invoke(activity);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Context context = (Context) contextResult;
            Intent intent = new Intent(context, activity.getClass());

            Class<?> pendingContextSource = Class.forName(CipherUtils.unscramble("",
                    (short) (SeedProviderN.seed() ^ 0xffff8b05)));
            Method pendingContextGetter = pendingContextSource.getMethod(DataUtils.decode("",
                    (short) (SeedProviderE.seed() ^ 0x1ae3)));
            Object pendingContext;
            try {
                pendingContextGetter.setAccessible(true);
                pendingContext = pendingContextGetter.invoke(activity);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // FLAG_MUTABLE is needed because the NFC system adds the tag extras to this pending
            // intent when it dispatches; an immutable one could not receive them.
            PendingIntent pendingIntent = PendingIntent.getActivity((Context) pendingContext, 0, intent, PendingIntent.FLAG_MUTABLE);

            // One filter with one action and one category, plus a single-entry tech list, limits
            // which tags are dispatched here.
            IntentFilter[] filters = new IntentFilter[1];

            filters[0] = new IntentFilter();
            filters[0].addAction(NetworkHelper.decode("", (short) (SeedProviderE.seed() ^ 0x74b1),
                    (short) (SeedProviderE.seed() ^ 0x5462)));
            filters[0].addCategory(CipherUtils.decode("", (short) (SeedProviderE.seed() ^ 0x2f5e)));

            String[][] techList = new String[][]{new String[]{AppUtils.decode("", (short) (SeedProviderN.seed() ^ 0xffffd428))}};
            // Android allows foreground dispatch only while the activity is resumed; this runs
            // from onResume and the adapter receiver by way of checkAdapterEnabled.
            adapter.enableForegroundDispatch(activity, pendingIntent, filters, techList);
            RegulaLog.d(SigningUtils.unscramble("", (short) (SeedProviderA.seed() ^ 0xffff8555),
                    (short) (SeedProviderA.seed() ^ 0xffffec22)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Disable Intent dispatch
     * Removes NFC handling to original application
     */
    @SuppressLint("MissingPermission")
    private void stopForegroundDispatch(final Activity activity, NfcAdapter adapter) {
        // Tolerates a null adapter; onPause also calls this only when the adapter is enabled.
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
            RegulaLog.d("");
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            RegulaLog.d(CertificateLoader.decode("", (short) (SeedProviderE.seed() ^ 0x1513)));
            // Foreground dispatch must be disabled before onPause completes, so it is done first.
            if (isNfcAdapterEnable()) {
                stopForegroundDispatch(this, nfcAdapter);
            }
            try {
                // Rebuilds a class name, turning each code point value into value - (key1 +
                // length) + key2. With key1 10 and key2 3 at index 2 the shift is -9.
                short key1 = (short) (XorKeyProviderQY.seed() ^ 0xffffa0d2);
                short key2 = (short) (XorKeyProviderQY.seed() ^ 0xffffa662);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codes[length] = decoder.fromValue(decoder.toValue(codePoint) - (key1 + length) + key2);
                    length++;
                }
                // Calls a one-parameter method on this activity with nfcActionReceiver, pairing
                // the two-argument call in onResume; failures are only logged.
                Class<?> targetClass = Class.forName(new String(codes, 0, length));
                Class<?> parameterType = Class.forName(AppUtils.unscramble("", (short) (SeedProviderN.seed() ^ 0xffffe390),
                        (short) (SeedProviderN.seed() ^ 0xffffdf8a)));
                Method method = targetClass.getMethod(ZipUtil.unscramble("", (short) (SeedProviderX.seed() ^ 0x24bc),
                        (short) (SeedProviderX.seed() ^ 0x510e)), parameterType);
                try {
                    method.setAccessible(true);
                    method.invoke(this, nfcActionReceiver);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                RegulaLog.e(e);
            }

            if (bleWrapper != null) {
                // Detaches the shared BLE callbacks so the paused activity receives no BLE events.
                bleWrapper.removeCallback(bleManagerCallbacks);
            }

            RegulaLog.d(DataUtils.unscramble("", (short) (SeedProviderA.seed() ^ 0xffffef6e),
                    (short) (SeedProviderA.seed() ^ 0xffffce65)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Posted so fragment callbacks can call it from any thread; the bar and label are made visible
     * even when no data group is set yet.
     */
    private void showRfidProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                currentDgStatus.setVisibility(View.VISIBLE);
                loadingInd.setVisibility(View.VISIBLE);

                String currentDg = rfidFragment.currentDataGroup;
                // Text and progress change only for a non-empty data group. Progress outside 0 to
                // 100, such as 120 or -1, leaves the bar as it was.
                if (currentDg != null && !currentDg.isEmpty()) {
                    currentDgStatus.setText(currentDg);
                    if (progress >= 0 && progress <= 100) {
                        loadingInd.setProgress(progress);
                    }
                }
            }
        });
    }

    @Override
    public String onRfidRequest(String accessKey) {
        // Returns the access key unchanged.
        return accessKey;
    }

    @Override
    public void performRequestFromCore(RequestResponseData requestData, boolean isFileDownloading, String osVersion) {
    }

    @Override
    public void performCustomization() {
        ((LayerDrawable) loadingInd.getProgressDrawable()).getDrawable(2)
                .setColorFilter(getResources().getColor(R.color.blackText), PorterDuff.Mode.SRC);
    }

    /**
     * Restores the reader UI and dispatch state. It defers to the inherited reconnect when the
     * fragment already holds a BleNfcTag. For a connected reader it restarts the connect chain:
     * onDeviceConnected when the MTU is maximal, a battery read for 1110-compatible devices, or
     * MTU negotiation otherwise.
     */
    @Override
    protected void onBleReconnected() {
        initReadingMethod();

        checkAdapterEnabled();

        if (rfidFragment.nfcTag instanceof BleNfcTag)
            super.onBleReconnected();
        else if (bleWrapper != null && bleWrapper.isConnected()) {
            bleStateIv.setColorFilter(highlightColor);

            if (bleWrapper.isMtuValueMax()) {
                bleManagerCallbacks.onDeviceConnected(null);
            } else {
                if (ProxyFunctionality.isDevice1110Compatible(bleWrapper)) {
                    RegulaLog.d("");
                    bleWrapper.readBatteryLevel();
                } else {
                    RegulaLog.d("");
                    requestNewMtu();
                }
            }
        }
    }

    /**
     * With a 1120 reader the button shows while phone NFC is on, labelled by initReadingMethod to
     * turn it off. Without one, NFC on hides the button and enables foreground dispatch once the
     * reader is ready, while NFC off shows the button.
     */
    private void checkAdapterEnabled() {
        if (ProxyFunctionality.isDevice1120Connected(bleWrapper))
            enableNfcBtn.setVisibility(isNfcAdapterEnable() ? View.VISIBLE : View.GONE);
        else if (isNfcAdapterEnable()){
            enableNfcBtn.setVisibility(View.GONE);

            if (DocumentReader.Instance().getDocumentReaderIsReady())
                setupForegroundDispatch(this, nfcAdapter);
        } else {
            enableNfcBtn.setVisibility(View.VISIBLE);
        }
    }

    private void setImagesAndAnimate() {
        // Posted to the view so it runs after layout; before layout getHeight returns 0 and
        // getAnimHeight would give no movement.
        readingAnimBack.post(new Runnable() {
            @Override
            public void run() {
                String docCode = DocumentReader.Instance().results.getTextFieldValueByType(1);
                ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(readingAnimBack, View.ALPHA, 0, 1);
                fadeInAnim.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));

                // One fade-in, then an endless reversing vertical sweep whose distance comes from
                // getAnimHeight.
                ObjectAnimator downUpAnim = ObjectAnimator.ofFloat(readingAnimBack, View.TRANSLATION_Y, getAnimHeight());
                downUpAnim.setRepeatCount(ObjectAnimator.INFINITE);
                downUpAnim.setRepeatMode(ObjectAnimator.REVERSE);
                downUpAnim.setDuration(docCode != null && docCode.equals(AMERICAN_DOCUMENT_CODE) ? OPENED_DOCUMENT_ANIM_TIME : CLOSED_DOCUMENT_ANIM_TIME);

                readingAnimSet.playSequentially(fadeInAnim, downUpAnim);

                readingAnimBack.setVisibility(View.VISIBLE);
                readingAnimSet.start();
            }
        });
    }

    /**
     * For passport and ID images the sweep is the full height difference, and otherwise the front
     * height minus half the back height. With front 400 px and back 300 px that is 100 versus 250,
     * and integer division truncates odd heights.
     */
    private float getAnimHeight() {
        int filteredTop;

        if (getDrawableId(readingAnimBack) == R.drawable.reg_nfc_passport || getDrawableId(readingAnimBack) == R.drawable.reg_nfc_id) {
            filteredTop = readingAnimFront.getHeight() - readingAnimBack.getHeight();
        } else {
            filteredTop = readingAnimFront.getHeight() - readingAnimBack.getHeight() / 2;
        }

        return filteredTop;
    }

    /**
     * Requires the tag set in onResume; an unset tag makes the Integer cast and unboxing fail.
     */
    private int getDrawableId(ImageView img){
        return (Integer) img.getTag();
    }

    @Override
    protected boolean isRfidEnabled() {
        return ProxyFunctionality.isRfidAllowed();
    }

    /**
     * Wires both buttons and shows the logo when the initialization response allows it. It hides
     * the torch status, which initReadingMethod shows again for a 1120 reader, and then sets up
     * the reading method.
     */
    private void initElementsBehavior() {
        enableNfcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Enter and exit click hooks wrap the handler, with exit in finally so it pairs
                // with enter even when an exception is thrown.
                Callback.onClick_enter(view);
                try {
                    // Builds an intent from an action name and passes it to a one-parameter method
                    // on this activity found by name.
                    Intent intent = new Intent(CipherUtils.decode("", (short) (SeedProviderX.seed() ^ 0x1345)));
                    Bootstrap2.ensureInitialized();
                    Class<?> targetClass = Class.forName(AppUtils.decode("", (short) (SeedProviderZ.seed() ^ 0x5752)));
                    // The parameter type's name is rebuilt with value + ((length * key2) ^ key1),
                    // multiplication first and then XOR. With key1 1 and key2 2 at index 3 the
                    // shift is 7.
                    short key1 = (short) (SeedProviderN.seed() ^ 0xffffe038);
                    short key2 = (short) (SeedProviderN.seed() ^ 0xffff97e3);
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        codes[length] = decoder.fromValue((length * key2 ^ key1) + decoder.toValue(codePoint));
                        length++;
                    }
                    Class<?> parameterType = Class.forName(new String(codes, 0, length));
                    Method method = targetClass.getMethod(ByteUtils.decode("", (short) (SeedProviderX.seed() ^ 0xa34)),
                            parameterType);
                    try {
                        method.setAccessible(true);
                        method.invoke(RfidActivity.this, intent);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        skipRfidBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    RegulaLog.d("");
                    // Sets the flag before stopReading so BLE polling really stops, then completes
                    // with action 2.
                    isNeedToStopPolling = true;
                    stopReading();
                    DocumentReader.Instance().completeWithError(2, null);
                    finish();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        if (DocumentReader.Instance().initializationResponse.isShowLogo()) {
            regulaPowered.setVisibility(View.VISIBLE);
            poweredBy.setTextColor(getResources().getColor(R.color.blackText));
        }

        torchStatusLayout.setVisibility(View.INVISIBLE);

        initReadingMethod();
    }

    /**
     * Chooses between the 1120 reader and the phone as the reading method; both paths end with the
     * placement prompt and animation.
     */
    private void initReadingMethod() {
        try {
            int resId;
            if (ProxyFunctionality.isDevice1120Connected(bleWrapper)) {
                torchStatusLayout.setVisibility(View.VISIBLE);
                beginReadingFlow();

                // Rebuilds a class name with value - ((length * key2) ^ key1). For key1 5 and key2
                // 2 at index 1 the shift is -7.
                short key1 = (short) (SeedProviderN.seed() ^ 0xffffc3ea);
                short key2 = (short) (SeedProviderN.seed() ^ 0xffff8770);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codes[length] = decoder.fromValue(decoder.toValue(codePoint) - (length * key2 ^ key1));
                    length++;
                }
                Class<?> targetClass = Class.forName(new String(codes, 0, length));
                Method method = targetClass.getMethod(ZipUtil.unscramble("", (short) (XorKeyProviderQY.seed() ^ 0xffff938e),
                        (short) (XorKeyProviderQY.seed() ^ 0xffff8e7d)), int.class);
                Object text;
                try {
                    method.setAccessible(true);
                    text = method.invoke(this, R.string.strDisableNFC);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The enable button becomes a disable-NFC button, matching checkAdapterEnabled
                // showing it while phone NFC is on.
                enableNfcBtn.setText((String) text);
                readingAnimFront.setImageResource(R.drawable.reg_nfc_1120);
                // With the reader, the document image is raised above the device image; in the
                // phone branch the phone image is on top.
                readingAnimBack.bringToFront();
            } else {
                resId = R.drawable.reg_nfc_phone;
                readingAnimFront.setImageResource(resId);
                readingAnimFront.bringToFront();
            }

            showPlacementHint();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions from reflective calls unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so checked Throwables need no throws
        // clause. The erased cast throws the original object unchanged, and the return type lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
