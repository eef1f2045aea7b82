/*
 * Full-screen dialog that walks the user through enabling Bluetooth, granting location permission
 * and turning on location service, with one button for each unmet requirement. The buttons only
 * start the requests; results arrive at the host activity, which calls updatedUI to refresh which
 * buttons are shown. If the host implements OnDismissListener it is captured on attach and told of
 * every dismissal, and BTDeviceActivity uses this to retry its BLE connection. The three
 * instruction texts get a purple bullet on their first character, using Resources fetched by
 * reflection.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralnevio.documentreader.api.utils.BluetoothPermissionHelper;
import com.ralnevio.documentreader.api.utils.PermissionsHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import guard.ResourceCipher;
import guard.SessionSeed;
import guard.TextCipher;
import guard.ThreadSeed;

public class BTDeviceHelpFragment extends DialogFragment {

    private Button permissionBtn;
    private Button enableBtBtn;
    private Button enableLocationBtn;

    /**
     * Host listener held between onAttach and onDetach; it stays null when the host does not
     * implement OnDismissListener.
     */
    private OnDismissListener callback;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity;
        // instanceof is false for null, so this returns early when the fragment has no activity
        // yet.
        if (getActivity() instanceof Activity) {
            activity = getActivity();
        } else {
            return;
        }

        if (activity instanceof OnDismissListener) {
            callback = (OnDismissListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 equals DialogFragment.STYLE_NORMAL, so the look comes from the FullScreenDialogStyle
        // theme.
        setStyle(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_bt_device_fragment, container);

        final TextView bleEnableTxt = view.findViewById(R.id.bleEnableTxt);
        final TextView torchOnPhoneTxt = view.findViewById(R.id.torchOnPhoneTxt);
        final TextView torchOnTxt = view.findViewById(R.id.torchOnTxt);

        enableBtBtn = view.findViewById(R.id.enableBtBtn);
        // Each button only launches a request; the host receives the result and calls updatedUI.
        enableBtBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BluetoothPermissionHelper.requestEnableBluetooth(getActivity());
            }
        });

        permissionBtn = view.findViewById(R.id.permissionBtn);
        permissionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsHelper.requestLocationPermission(getActivity());
            }
        });

        enableLocationBtn = view.findViewById(R.id.enableLocationBtn);
        enableLocationBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BluetoothPermissionHelper.requestEnableLocationService(getActivity());
            }
        });

        // Must run after all three buttons are found, because updatedUI sets their visibility.
        updatedUI();

        final ImageButton imageButton = view.findViewById(R.id.skipHelpBtn);
        imageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing goes through onDismiss, which notifies the host.
                BTDeviceHelpFragment.this.dismiss();
            }
        });

        styleBulletText(bleEnableTxt);
        styleBulletText(torchOnPhoneTxt);
        styleBulletText(torchOnTxt);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached activity is no longer held.
        callback = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Lets the host react to the dialog closing; BTDeviceActivity responds by calling
        // connectBle.
        if (callback != null) {
            callback.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final View view = getView();

        if (view == null) {
            return;
        }
        // Hides the status and navigation bars and lays content out behind them; the second call
        // adds IMMERSIVE_STICKY so that bars swiped into view hide again by themselves.
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not being shown as a dialog, so there is no
        // window to resize.
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Gets Resources from the fragment's context through a reflective no-argument call, reads
     * reg_purple, and places a BulletSpanWithRadius(10, 20, color) over the first character, so a
     * single bullet marks the start of the text. Failures leave unchecked through sneakyThrow.
     */
    protected void styleBulletText(TextView textView) {
        try {
            Context context = this.getContext();
            // The resources are obtained through reflection with encoded class and method names
            Class<?> contextClass = Class.forName(ResourceCipher.decode("", (short) (SessionSeed.value() ^ 0x41)));
            Class<?>[] parameterTypes = new Class<?>[0];
            Object[] arguments = new Object[0];
            Method method = contextClass.getMethod(TextCipher.reveal("", (short) (ThreadSeed.value() ^ 0xffffec55),
                    (short) (ThreadSeed.value() ^ 0xffffcc10)), parameterTypes);
            Object resources;
            try {
                method.setAccessible(true);
                resources = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int bulletColor = ((Resources) resources).getColor(R.color.reg_purple);
            BulletSpanWithRadius marginSpan = new BulletSpanWithRadius(10, 20, bulletColor);

            CharSequence text = textView.getText();
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            // The span covers index 0 to 1, so an empty text throws here and the error is rethrown
            // unchecked.
            spannable.setSpan(marginSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing when there is no activity. Each button stays visible only while its requirement
     * is unmet, and turns GONE once Bluetooth is on, location service is on, or the permission
     * check passes. The buttons are read without null checks, so this must run after onCreateView.
     */
    public void updatedUI() {

        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (BluetoothPermissionHelper.isBluetoothEnabled(getActivity())) {
            enableBtBtn.setVisibility(View.GONE);
        } else {
            enableBtBtn.setVisibility(View.VISIBLE);
        }


        if (BluetoothPermissionHelper.isLocationServiceEnabled(getActivity())) {
            enableLocationBtn.setVisibility(View.GONE);
        } else {
            enableLocationBtn.setVisibility(View.VISIBLE);
        }

        if (PermissionsHelper.isPermissionGranted(getActivity(),
                "")) {
            permissionBtn.setVisibility(View.GONE);
        } else {
            permissionBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same unchecked rethrow as in BTDeviceActivity: the erased cast lets checked exceptions
     * escape styleBulletText.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
