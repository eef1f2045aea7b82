/*
 * Adds two broadcast actions, named by the canonical class names of ParamsCustomization and
 * UniversalDataTransceiver, to the set inherited from VideoRecordingActivity and routes them to
 * abstract hooks. A customization broadcast calls performCustomization on the thread that delivers
 * the broadcast. A data-transceiver broadcast unpacks its request, sync flag and hash, then passes
 * them to performRequestFromCore on a new background thread.
 */
package com.ralnevio.documentreader.api;

import android.content.Intent;

import com.ralnevio.common.VideoRecordingActivity;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.documentreader.api.params.ParamsCustomization;

import java.util.HashSet;
import java.util.Set;

abstract class BaseActivity extends VideoRecordingActivity {

    @Override
    protected Set<String> getBroadcastActions() {
        Set<String> excluded = new HashSet<>(super.getBroadcastActions());
        excluded.add(ParamsCustomization.class.getCanonicalName());
        excluded.add(UniversalDataTransceiver.class.getCanonicalName());

        return excluded;
    }

    @Override
    public void performBroadcast(Intent intent) {
        super.performBroadcast(intent);
        // The parent still sees null intents; the action is then assumed non-null for the
        // comparisons below.
        if (intent == null) return;
        String action = intent.getAction();

        if (action.equals(ParamsCustomization.class.getCanonicalName())) {
            performCustomization();
        } else if (action.equals(UniversalDataTransceiver.class.getCanonicalName())) {
            final RequestResponseData data = (RequestResponseData) intent.getSerializableExtra("UDT_ExtraParam");
            final boolean sync = intent.getBooleanExtra("UDT_ExtraParam_Sync", false);
            final String hash = intent.getStringExtra("UDT_ExtraParam_Hash");
            // Each request gets its own thread, so several can run at once and
            // performRequestFromCore must not touch views directly.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    performRequestFromCore(data, sync, hash);
                }
            }).start();
        }
    }

    public abstract void performCustomization();

    public abstract void performRequestFromCore(RequestResponseData data, boolean sync, String hash);
}
