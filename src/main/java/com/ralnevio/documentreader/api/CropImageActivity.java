package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.os.Bundle;

// The manual crop step: it hands the current results back as they stand, since no page image is kept to crop.
public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DocumentReader.Instance().notifyCompletion(1, DocumentReader.Instance().results, null);
        finish();
    }
}
