/*
 * Keeps one shared instance per content Uri in a static registry and answers key lookups from an
 * in-memory copy of that Uri's key/value rows. zza(resolver, uri, runnable) returns the registered
 * instance, or creates one that registers a content observer on the Uri. zzb(key) loads all rows
 * on first use with double-checked locking, then reads from the stored map. zze() discards the
 * loaded map so the next zzb re-queries, and notifies the listeners in zzi. b() unregisters every
 * observer and empties the registry.
 */
package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.security.Marker4;

public final class zzcg implements zzcl {
   /**
    * Query projection: column 0 of each row becomes the map key and column 1 the value.
    */
   public static final String[] zza = new String[]{"key", "value"};
   @Marker4
   @GuardedBy("")
   private static final Map zzb = new ArrayMap<>();
   private final Runnable zze;
   /**
    * Held in a field so b() can unregister the same object the constructor registered.
    */
   private final ContentObserver zzf = new zzcf(this, null);
   private final ContentResolver zzc;
   private final Object zzg = new Object();
   /**
    * Null means not loaded yet, invalidated, or last load failed. Volatile so the unlocked first
    * read in zzb sees a map published by another thread.
    */
   private volatile Map zzh;
   @Marker4
   @GuardedBy("")
   private final List zzi = new ArrayList<>();
   private final Uri zzd;

   private zzcg(ContentResolver resolver, Uri uri, Runnable runnable) {
      // getClass() throws NullPointerException for a null resolver or uri before any observer is
      // registered.
      resolver.getClass();
      uri.getClass();
      this.zzc = resolver;
      this.zzd = uri;
      this.zze = runnable;
      // notifyForDescendants is false, so only changes to this exact Uri reach the observer.
      resolver.registerContentObserver(uri, false, this.zzf);
   }

   static synchronized void b() {
      for (zzcg cache : (Collection<zzcg>) zzb.values()) {
         cache.zzc.unregisterContentObserver(cache.zzf);
      }

      zzb.clear();
   }

   /**
    * When an instance already exists for uri, resolver and runnable are ignored. If the
    * constructor throws SecurityException, null is returned and nothing is stored, so a later call
    * tries again.
    */
   public static zzcg zza(ContentResolver resolver, Uri uri, Runnable runnable) {
      synchronized (zzcg.class) {
         Map caches = zzcg.zzb;
         zzcg cache = (zzcg) caches.get(uri);
         if (cache == null) {
            try {
               cache = new zzcg(resolver, uri, runnable);
            } catch (SecurityException e) {
               return cache;
            }

            try {
               // A SecurityException from put is swallowed and the new instance is still returned.
               caches.put(uri, cache);
            } catch (SecurityException e) {
            }
         }

         return cache;
      }
   }

   @Override
   public final Object zzb(String key) {
      Map values = this.zzh;
      if (values == null) {
         synchronized (this.zzg) {
            // Re-read under zzg so only one thread runs the query when several miss together.
            values = this.zzh;
            if (values == null) {
               // The query reads disk, so disk reads are allowed here; the previous policy is
               // restored in the finally block.
               StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

               // Reads every key/value row of the content URI once and keeps the result.
               try {
                  values = (Map) zzcj.zza(() -> {
                     Cursor cursor = this.zzc.query(this.zzd, zza, null, null, null);
                     if (cursor == null) {
                        return Collections.emptyMap();
                     }

                     Map map;
                     try {
                        int count = cursor.getCount();
                        if (count == 0) {
                           return Collections.emptyMap();
                        }

                        // Up to 256 rows use a compact ArrayMap. Larger results use a HashMap
                        // sized to count with load factor 1.0, so 300 rows stay under the resize
                        // threshold.
                        if (count <= 256) {
                           map = new ArrayMap<>(count);
                        } else {
                           map = new HashMap<>(count, 1.0F);
                        }

                        while (cursor.moveToNext()) {
                           // A repeated key keeps the value from its last row.
                           map.put(cursor.getString(0), cursor.getString(1));
                        }
                     } finally {
                        cursor.close();
                     }

                     return map;
                  });
               } catch (SecurityException | SQLiteException | IllegalStateException e) {
                  // A failed load stores null, so the next zzb call queries again instead of
                  // caching the failure.
                  values = null;
               } finally {
                  StrictMode.setThreadPolicy(policy);
               }

               this.zzh = values;
            }
         }
      }

      // A missing key or a failed load both give null.
      return (String) (values == null ? Collections.emptyMap() : values).get(key);
   }

   /**
    * Clears zzh under zzg so the next zzb reloads, calls zzdc.zzd(), then calls zza() on each
    * listener under this instance's monitor.
    */
   public final void zze() {
      synchronized (this.zzg) {
         this.zzh = null;
         zzdc.zzd();
      }

      synchronized (this) {
         for (zzch listener : (List<zzch>) this.zzi) {
            listener.zza();
         }
      }
   }
}
