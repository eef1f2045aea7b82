package com.ralnevio.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import guard.ElmDecoder;
import guard.OpalSeed;

/**
 * Asks for the camera permission, then opens the screen that showScanner names in its start intent
 * (under the same hidden extra key, with the same extras) and closes; the screen itself tells the user
 * when the permission was refused.
 */
public class CameraPermissionsActivity extends Activity {
    private static final int CAMERA_PERMISSION_REQUEST = 199;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            openTarget();
        else if (savedInstanceState == null)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST)
            openTarget();
    }

    private void openTarget() {
        Class<?> target = (Class<?>) getIntent().getSerializableExtra(ElmDecoder.unmask("", (short) (OpalSeed.value() ^ 0xffffd9d6)));
        if (target != null)
            startActivity(new Intent(this, target).putExtras(getIntent()));
        finish();
    }
}
