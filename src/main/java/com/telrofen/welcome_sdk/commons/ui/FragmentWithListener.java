package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.ui.BaseFragment;

/**
 * Base fragment that keeps the attached context as a typed listener reference
 *
 * @param <T> listener type
 */
public abstract class FragmentWithListener<T> extends BaseFragment {
    private T listener;

    /**
     * Null until onAttach runs.
     */
    public T getListener() {
        return listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // Unchecked cast, so a host not implementing T fails only where the listener is used.
        listener = (T) context;
    }
}
