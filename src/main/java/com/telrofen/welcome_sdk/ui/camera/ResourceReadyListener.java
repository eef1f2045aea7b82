/*
 * Glide request listener that, the first time an image loads successfully, tells the camera
 * activity to remove a pending cancel task through cleanCancelHandler. A flag limits that to once
 * per listener. Both callbacks return false, so Glide still hands the result or failure to its
 * target as usual. The untyped onResourceReady casts the resource to Drawable and forwards to the
 * typed overload.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ResourceReadyListener implements RequestListener {
    private static int counter = 1;
    private static int index;

    private Runnable cancelTask;
    private CameraActivity activity;
    /**
     * Set after the first cleanup, so later successful loads through the same listener do not call
     * cleanCancelHandler again.
     */
    private boolean flag;

    ResourceReadyListener(CameraActivity activity, Runnable cancelTask) {
        this.activity = activity;
        this.cancelTask = cancelTask;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target target, boolean isFirstResource) {
        // Only logs the failure; the cancel task is left registered with the activity.
        if (e != null)
            e.printStackTrace();
        return false;
    }

    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // With a null activity or cancel task, nothing is cleaned up and the method just returns
        // false.
        if (activity != null) {
            if (cancelTask != null && !flag) {
                activity.cleanCancelHandler(cancelTask);
                flag = true;
            }
        }
        return false;
    }

    // Untyped entry point of the raw listener; forwards to the Drawable overload.
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                   boolean isFirstResource) {
        int i = counter + 101;
        index = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 0) {
            onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
            throw null;
        }
        // The cast throws ClassCastException if the load produced something other than a Drawable.
        boolean result = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
        int i1 = counter + 69;
        index = i1 % 128;
        if ((i1 % 2 != 0 ? 77 : 87) != 87) {
            int i2 = 53 / 0;
        }
        return result;
    }
}
