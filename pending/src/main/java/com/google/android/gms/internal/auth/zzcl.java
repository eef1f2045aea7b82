/*
 * Lookup contract: given a key, return its value or null.
 */
package com.google.android.gms.internal.auth;

import androidx.annotation.Nullable;

interface zzcl {
   @Nullable
   Object zzb(String key) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
