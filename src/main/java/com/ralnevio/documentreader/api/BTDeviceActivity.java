/*
 * Base activity for screens that use a Bluetooth LE device. While it is resumed it binds
 * RegulaBleService and attaches a subclass-made BleManagerCallback to the service's BLEWrapper,
 * and it calls unbindBle on pause, back and destroy. Binding starts in onResume only when
 * isBleServiceNeeded is true, which subclasses decide through isUvTorchSupported and
 * isRfidEnabled. After the service connects, onBleReconnected either reports the existing
 * connection or calls connectBle, which needs fine location permission and a configured device
 * name. Missing Bluetooth, location service or permission brings up BTDeviceHelpFragment, and its
 * results and dismissal come back through onActivityResult, onRequestPermissionsResult and
 * onDismiss, each of which can retry connectBle.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.BLEWrapper;
import com.ralnevio.documentreader.api.ble.RegulaBleService;
import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.utils.BluetoothPermissionHelper;
import com.ralnevio.documentreader.api.utils.PermissionsHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import guard.BuildSeed;
import guard.CharShifter;
import guard.CodePointReader;
import guard.DeviceSeed;
import guard.MemberCipher;
import guard.NameCipher;
import guard.ProcessSeed;
import guard.RuntimeSeed;
import guard.SessionSeed;
import guard.StartupSeed;
import guard.SymbolCipher;
import guard.TextCipher;
import guard.ThreadSeed;
import guard.TypeCipher;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

abstract class BTDeviceActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    /**
     * Bundle key under which onSaveInstanceState stores the flag that onCreate reads back into
     * batteryRequested.
     */
    private final String IS_BATTERY_VALUE_REQUESTED = "isBatteryValueRequested";

    /**
     * Main-thread handler that showHelpFragment uses to post showing the dialog.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected BLEWrapper bleWrapper;
    /**
     * Guards the reflective call in unbindBle so it is made only while a connection is recorded;
     * also cleared by onServiceDisconnected.
     */
    protected boolean serviceBound = false;
    /**
     * True between onResume and onPause; showHelpFragment checks it before touching the fragment
     * manager.
     */
    protected boolean resumed = false;
    /**
     * Records a help request made while not resumed; onResume replays it.
     */
    protected boolean helpPending = false;
    protected boolean batteryRequested = false;

    protected final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            serviceBound = true;

            // Assumes the bound service hands back a RegulaBleService.LocalBinder; any other
            // binder throws ClassCastException.
            RegulaBleService bleService = ((RegulaBleService.LocalBinder) service).getService();

            // A fresh callback from the subclass is registered on the service's wrapper each time
            // the service connects.
            BleManagerCallback bleCallback = createBleCallback();
            bleWrapper = bleService.getBleManager();
            bleWrapper.addCallback(bleCallback);

            onBleReconnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            serviceBound = false;
            // serviceBound is already false here, so unbindBle skips its reflective call and only
            // removes the callback and drops the wrapper.
            unbindBle();
        }
    };
    protected BTDeviceHelpFragment helpFragment;

    /**
     * Makes a reflective framework call on this activity with serviceConnection as its single
     * argument, only while serviceBound, then removes a callback and clears bleWrapper. Checked
     * exceptions, including the cause unwrapped from InvocationTargetException, leave unchecked
     * through sneakyThrow.
     */
    protected void unbindBle() {
        try {
            RegulaLog.d(TextCipher.decode("",
                    (short) (RuntimeSeed.value() ^ 0x2f5b), (short) (RuntimeSeed.value() ^ 0x969)));
            if (serviceBound) {
                // Framework call made through reflection with encoded class and method names
                Class<?> targetClass = Class.forName(NameCipher.decode("",
                        (short) (BuildSeed.value() ^ 0xffff8bff), (short) (BuildSeed.value() ^ 0xffffb153)));
                Class<?>[] parameterTypes = {Class.forName(TypeCipher.decode("",
                        (short) (DeviceSeed.value() ^ 0x4aa)))};
                Object[] arguments = {serviceConnection};
                Method method = targetClass.getMethod(MemberCipher.decode("",
                        (short) (SessionSeed.value() ^ 0x2114)), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause gives the caller the framework's own exception rather
                    // than the reflection wrapper.
                    throw e.getCause();
                }
                serviceBound = false;
            }

            if (bleWrapper != null) {
                bleWrapper.removeCallback(createBleCallback());
            }

            bleWrapper = null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing when no wrapper is attached, the device is already connected, fine location is
     * not granted, or DocumentReader's functionality has no device name.
     */
    protected void connectBle() {
        if (bleWrapper == null || bleWrapper.isConnected()) {
            return;
        }
        if (!PermissionsHelper.isPermissionGranted(this, ACCESS_FINE_LOCATION))
            return;
        if (DocumentReader.Instance().functionality().getBtDeviceName() != null)
            bleWrapper.connect(DocumentReader.Instance().functionality().getBtDeviceName());
    }

    /**
     * False in this base class because both hooks return false; subclasses override them so that
     * onResume binds the service.
     */
    protected boolean isBleServiceNeeded() {
        return isUvTorchSupported() || isRfidEnabled();
    }

    protected boolean isUvTorchSupported() {
        return false;
    }

    protected boolean isRfidEnabled() {
        return false;
    }

    // Card reading with the device: it polls for a card until reading stops.
    protected void beginReadingFlow() {
        // Polling starts only on a device that is already connected; otherwise the call is dropped
        // silently.
        if (bleWrapper != null && bleWrapper.isConnected())
            bleWrapper.startPolling();
    }

    protected void stopReading() {
        unbindBle();
    }

    /**
     * Tries to reconnect after the link drops, subject to the same checks as connectBle.
     */
    protected void onBleDisconnected() {
        connectBle();
    }

    protected void onDialogDismissed() {
        connectBle();
    }

    protected abstract BleManagerCallback createBleCallback();

    /**
     * Runs right after onServiceConnected has set bleWrapper. If the device is already connected,
     * a new callback receives onDeviceConnected with a null argument, so subclasses see the same
     * event they would get from a fresh connection.
     */
    protected void onBleReconnected() {
        BleManagerCallback bleCallback = createBleCallback();
        if (bleWrapper.isConnected()) {
            bleCallback.onDeviceConnected(null);
        } else {
            connectBle();
        }
    }

    /**
     * Precondition: the service must have connected, since bleWrapper is read without a null
     * check.
     */
    protected boolean isBleSearching() {
        return bleWrapper.getConnectionState() == BLEWrapper.STATE_SEARCHING;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 196 goes on only when Bluetooth is enabled and fine location is granted; 197 only when
        // fine location is granted and location service is on; any other request code returns
        // early.
        switch (requestCode) {
            case 196:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // helpFragment is used without a null check, so these results are expected only
                // after showHelpFragment has created it.
                helpFragment.updatedUI();
                if (!BluetoothPermissionHelper.isBluetoothEnabled(this) || !PermissionsHelper.isPermissionGranted(this, ACCESS_FINE_LOCATION)) {
                    return;
                }
                if (helpFragment.isVisible())
                    helpFragment.dismissAllowingStateLoss();
                // Already connected, so the connectBle call after the switch is skipped.
                if (bleWrapper != null && bleWrapper.isConnected()) {
                    return;
                }
                break;
            case 197:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                helpFragment.updatedUI();
                if (!PermissionsHelper.isPermissionGranted(this, ACCESS_FINE_LOCATION) || !BluetoothPermissionHelper.isLocationServiceEnabled(this)) {
                    return;
                }
                if (helpFragment.isVisible())
                    helpFragment.dismissAllowingStateLoss();
                break;
            default:
                return;
        }
        // Reached from either branch once its requirements hold and any visible help dialog has
        // been dismissed.
        connectBle();
    }

    @Override
    public void onBackPressed() {
        // Unbinds first, then reports error code 2 with no exception to DocumentReader, before the
        // default back handling finishes the activity.
        unbindBle();
        DocumentReader.Instance().completeWithError(2, null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            batteryRequested = savedInstanceState.getBoolean(IS_BATTERY_VALUE_REQUESTED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindBle();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onDialogDismissed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the binding in onResume, so the service stays bound only while the activity
        // is in the foreground.
        unbindBle();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 198 is handled. A denial, an empty result or Bluetooth being off
        // records the should-show status for the permission instead of connecting.
        if (requestCode != 198) return;
        if (!BluetoothPermissionHelper.isBluetoothEnabled(this) ||
                grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            PermissionsHelper.setShouldShowStatus(this, ACCESS_FINE_LOCATION);
        } else {
            if (helpFragment.isVisible()) helpFragment.dismiss();
            connectBle();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            resumed = true;
            // Replays a help request that arrived while the activity was paused.
            if (helpPending) showHelpFragment();

            if (helpFragment != null && helpFragment.isVisible()) {
                helpFragment.updatedUI();
            }

            if (isBleServiceNeeded()) {
                // The call passes this Intent naming RegulaBleService, serviceConnection and an
                // int flag of 0 to a three-parameter method invoked on this activity;
                // onServiceConnected then finishes the setup.
                Intent intent = new Intent(this, RegulaBleService.class);
                // Framework call made through reflection with encoded class and method names
                short classKey = (short) (ProcessSeed.value() ^ 0xffffa4fe);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    // Each code point moves back by three times classKey plus its position,
                    // measured in the index space of the shifter chosen for it; with a classKey of
                    // 1, the code point at position 2 moves back 5 steps.
                    codePoints[length] = shifter.fromIndex(shifter.toIndex(codePoint) - (classKey + classKey + classKey + length));
                    length++;
                }
                Class<?> targetClass = Class.forName(new String(codePoints, 0, length));
                Class<?>[] parameterTypes = new Class<?>[3];
                parameterTypes[0] = Class.forName(SymbolCipher.decode("", (short) (DeviceSeed.value() ^ 0x12a1),
                        (short) (DeviceSeed.value() ^ 0x5535)));
                short firstKey = (short) (ThreadSeed.value() ^ 0xffffc7d4);
                short secondKey = (short) (ThreadSeed.value() ^ 0xffffeaa4);
                int[] typeCodePoints = new int["".length()];
                CodePointReader typeReader = new CodePointReader("");
                int typeLength = 0;
                while (typeReader.hasNext()) {
                    int codePoint = typeReader.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    // Precedence makes the shift (typeLength * secondKey) ^ firstKey, so the first
                    // code point moves by firstKey alone.
                    typeCodePoints[typeLength] = shifter.fromIndex(shifter.toIndex(codePoint) - (typeLength * secondKey ^ firstKey));
                    typeLength++;
                }
                parameterTypes[1] = Class.forName(new String(typeCodePoints, 0, typeLength));
                // The third parameter type is the primitive int, matching the boxed 0 in
                // arguments.
                parameterTypes[2] = int.class;
                Object[] arguments = {intent, serviceConnection, 0};
                Method method = targetClass.getMethod(SymbolCipher.reveal("", (short) (StartupSeed.value() ^ 0xffffb850),
                        (short) (StartupSeed.value() ^ 0xffff917f)), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave onResume without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always stores true, whatever batteryRequested holds, so a recreated activity starts with
        // batteryRequested set.
        outState.putBoolean(IS_BATTERY_VALUE_REQUESTED, true);
    }

    /**
     * Deferred twice. When not resumed, the request is parked in helpPending for onResume. When
     * resumed, showing is posted to the main handler, which checks resumed again because onPause
     * may run before the post executes. showNow runs only if the fragment is neither visible nor
     * added, so repeated calls do not stack dialogs.
     */
    protected void showHelpFragment() {
        if (!resumed) {
            helpPending = true;
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!resumed) {
                        helpPending = true;
                        return;
                    } else {
                        if (helpFragment == null)
                            helpFragment = new BTDeviceHelpFragment();
                        if (!helpFragment.isVisible() && !helpFragment.isAdded()) {
                            helpFragment.showNow(getSupportFragmentManager(), "");
                        }
                    }
                }
            });
        }
    }

    /**
     * Picks one of four icons by threshold: 76 and above gives battery_4, 51 to 75 battery_3, 26
     * to 50 battery_2, anything lower battery_1; for example 60 lands on battery_3. The image is
     * made visible only when ProxyFunctionality.isDevice1120Connected returns true, and is never
     * hidden here.
     */
    protected void setBatteryIcon(int batteryValue, ImageView batteryImage) {
        int drawableId = R.drawable.battery_1;
        if (batteryValue >= 76) {
            drawableId = R.drawable.battery_4;
        } else if (batteryValue >= 51) {
            drawableId = R.drawable.battery_3;
        } else if (batteryValue >= 26) {
            drawableId = R.drawable.battery_2;
        }
        batteryImage.setImageResource(drawableId);
        if (ProxyFunctionality.isDevice1120Connected(bleWrapper)) {
            batteryImage.setVisibility(View.VISIBLE);
        }
    }

    protected void checkBluetoothAvailability() {
        // Missing Bluetooth LE support ends the activity with error code 3. Otherwise a disabled
        // adapter or a denied or ungranted fine location permission brings up the help dialog.
        if(!BluetoothPermissionHelper.isBluetoothSupported(this)) {
            DocumentReader.Instance().completeWithError(3, new DocumentReaderException(DocumentReaderException.FEATURE_BLUETOOTH_LE_NOT_SUPPORTED));
            finish();
            return;
        }
        if (!BluetoothPermissionHelper.isBluetoothEnabled(this)
                || (PermissionsHelper.isPermissionsDenied(this, ACCESS_FINE_LOCATION)
                || !PermissionsHelper.isPermissionGranted(this, ACCESS_FINE_LOCATION))) {
            showHelpFragment();
        }
    }

    /**
     * The generic cast is erased at runtime, so any Throwable, checked or not, is thrown without
     * being declared; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
