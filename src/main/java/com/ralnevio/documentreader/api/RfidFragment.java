/*
 * Retained fragment that links an RFID chip read to the hosting activity, which must implement
 * NfcReadingCallbacks. readNfcTag starts DocumentReader.readRFID with a completion whose action
 * codes drive the fragment. Action 5 routes notifications to rfidProgress, which tracks the data
 * group being read and the names of finished groups. Action 1 clears the tag, SyncManager and
 * current group, then reports the result. If the activity is detached at that moment, the result
 * is stored and delivered by the next onAttach. setRetainInstance keeps this state across activity
 * recreation.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.enums.eRFID_DataFile_Type;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.security.ByteUtils3;
import app.security.CharCursor;
import app.security.TwisterRandom;
import app.security.UnitCodec;

public class RfidFragment extends Fragment {

    /**
     * Formatted label of the data group being read; null when no group is in progress.
     */
    public String currentDataGroup;
    public IUniversalNfcTag nfcTag;
    /**
     * Last reported progress with its low four bits cleared.
     */
    public int progress = 0;
    public boolean inProgress;
    private NfcReadingCallbacks mCallbacks;
    /**
     * Set when reading finished while no activity was attached; onAttach delivers
     * readingResultToBeSent and resets it.
     */
    private boolean needSendFinishedCallback;
    private int readingResultToBeSent;
    private Context appContext;
    /**
     * Display names of finished data groups, rebuilt empty by each readNfcTag call.
     */
    private List<String> finishedDataGroups;

    @Override
    public void onAttach(Context context) {
        // Builds a class name and a no-argument method name at runtime from string literals and
        // keys from TwisterRandom, calls that method on the attaching context through reflection,
        // and keeps the returned Context as appContext for later resource lookups.
        try {
            super.onAttach(context);
            short key = (short) (TwisterRandom.nextKey() ^ 0xffffdeaa);
            int[] codes = new int["+90?50,v5BBI3=D~|**1\u001b/,".length()];
            CharCursor cursor = new CharCursor("+90?50,v5BBI3=D~|**1\u001b/,");
            int length = 0;
            while (cursor.hasNext()) {
                int unit = cursor.next();
                UnitCodec codec = UnitCodec.of(unit);
                // Each character is shifted by the key XOR its position before being re-encoded.
                codes[length] = codec.encode((key ^ length) + codec.decode(unit));
                length++;
            }
            Class<?> targetClass = Class.forName(new String(codes, 0, length));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short firstKey = (short) (TwisterRandom.nextKey() ^ 0xffffc158);
            short secondKey = (short) (TwisterRandom.nextKey() ^ 0xffffd947);
            int[] nameCodes = new int["dao;ihc_XUg[`^2][`Pb]".length()];
            CharCursor nameCursor = new CharCursor("dao;ihc_XUg[`^2][`Pb]");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int unit = nameCursor.next();
                UnitCodec codec = UnitCodec.of(unit);
                nameCodes[nameLength] = codec.encode(firstKey + nameLength + codec.decode(unit) - secondKey);
                nameLength++;
            }
            Method method = targetClass.getMethod(new String(nameCodes, 0, nameLength), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the callee's own exception propagates.
                throw e.getCause();
            }
            appContext = (Context) result;
            // Throws ClassCastException if the host activity does not implement
            // NfcReadingCallbacks; the outer catch rethrows it.
            mCallbacks = (NfcReadingCallbacks) getActivity();
            // Delivers a result that arrived while detached, exactly once.
            if (needSendFinishedCallback && mCallbacks != null) {
                needSendFinishedCallback = false;
                mCallbacks.onRfidReadingFinished(readingResultToBeSent);
                inProgress = false;
            }
        } catch (Throwable throwable) {
            // Lets checked exceptions leave without a throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With no callbacks, a finish result is deferred instead of being sent to a dead activity.
        mCallbacks = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void readNfcTag(IUniversalNfcTag nfcTag) {
        finishedDataGroups = new ArrayList<>();
        inProgress = true;
        // A null argument falls back to the tag stored in the nfcTag field.
        DocumentReader.Instance().readRFID(nfcTag == null ? this.nfcTag : nfcTag, new IDocumentReaderCompletion() {
            @Override
            public void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error) {
                // Every action except 1 is also forwarded to DocumentReader.notifyCompletion.
                if (action != 1) {
                    DocumentReader.Instance().notifyCompletion(action, results, error);
                }
                switch (action) {
                    // The rfidResult from results is reported, or -1 when results is null.
                    case 1:
                        RfidFragment.this.nfcTag = null;
                        SyncManager.getInstance().clear();
                        RfidFragment.this.currentDataGroup = null;

                        if (mCallbacks != null) {
                            mCallbacks.onRfidReadingFinished(results != null ? results.rfidResult : -1);
                            inProgress = false;
                        } else {
                            needSendFinishedCallback = true;
                            readingResultToBeSent = (results != null ? results.rfidResult : -1);
                        }
                        break;
                    // Error: reports -1 only if an activity is attached, and unlike action 1 it is
                    // not deferred and leaves inProgress and the tag unchanged.
                    case 3:
                        if (mCallbacks != null) {
                            mCallbacks.onRfidReadingFinished(-1);
                        }
                        break;
                    // Clears the tag and pending requests without notifying the activity.
                    case 2:
                        RfidFragment.this.nfcTag = null;
                        SyncManager.getInstance().clear();
                        break;
                    case 5:
                        if (results != null && results.documentReaderNotification != null) {
                            RfidFragment.this.rfidProgress(results.documentReaderNotification.code, results.documentReaderNotification.value);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Splits notificationCode into a high 16-bit notification id and a low 16-bit data file type;
     * example: 0x00030065 gives id 0x00030000 and type 0x65.
     */
    public void rfidProgress(int notificationCode, int progress) {
        try {
            int type = notificationCode & 0x0000FFFF;

            // Clears the low four bits: raw 57 is reported as 48, and raw 100 as 96.
            this.progress = progress & 0xFFFFFFF0;

            int nId = (notificationCode & 0xFFFF0000);
            // Only id 0x00030000 changes the data-group state; every other notification still
            // reports progress below.
            if (nId == 0x00030000) {
                switch (progress) {
                    // Raw progress 100 finishes the current group; the null check stops the same
                    // group from being added twice.
                    case 100:
                        if (currentDataGroup != null) {
                            finishedDataGroups.add(eRFID_DataFile_Type.getTranslation(appContext, type));
                            currentDataGroup = null;
                        }
                        break;

                    default:
                        // Starts a new group label: calls a reflected method that takes one int on
                        // appContext with R.string.strReadingRFIDDG, and uses the returned string
                        // as a format for the translated type name.
                        Class<?> targetClass = Class.forName(ByteUtils3.decode("WcXeaZT\u001dQ\\Z_OW\\\u0015)TRWGYT",
                                (short) (TwisterRandom.nextKey() ^ 0xffffe5c1), (short) (TwisterRandom.nextKey() ^ 0xffffd989)));
                        Class[] parameterTypes = {int.class};
                        Object[] arguments = {R.string.strReadingRFIDDG};
                        short key = (short) (TwisterRandom.nextKey() ^ 0xffffce8f);
                        int[] nameCodes = new int[".+9\u001774*.&".length()];
                        CharCursor nameCursor = new CharCursor(".+9\u001774*.&");
                        int nameLength = 0;
                        while (nameCursor.hasNext()) {
                            int unit = nameCursor.next();
                            UnitCodec codec = UnitCodec.of(unit);
                            nameCodes[nameLength] = codec.encode(key + nameLength + codec.decode(unit));
                            nameLength++;
                        }
                        Method method = targetClass.getMethod(new String(nameCodes, 0, nameLength), parameterTypes);
                        Object result;
                        try {
                            method.setAccessible(true);
                            result = method.invoke(appContext, arguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        currentDataGroup = String.format((String) result, eRFID_DataFile_Type.getTranslation(appContext, type));
                        break;
                }
            }
            if (mCallbacks != null) {
                // Sends a copy so the activity cannot change the fragment's list.
                mCallbacks.onRfidNotification(this.progress, new ArrayList<>(finishedDataGroups));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the host activity: progress receives the masked value and a copy of the
     * finished names, and the finish status is rfidResult or -1.
     */
    interface NfcReadingCallbacks {
        void onRfidNotification(int progress,List<String> finishedDataGroups);
        void onRfidReadingFinished(int status);
        String onRfidRequest(String rfidRequest);
    }
}
