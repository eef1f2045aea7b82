/*
 * Carries a non-null String together with a non-null byte array across a Parcel in the
 * SafeParcelable layout: version in field 1, string in field 2, bytes in field 3. Both
 * constructors end in the annotated one, which null-checks both values and always stores version
 * 1. writeToParcel writes the three fields inside one object header, and CREATOR rebuilds
 * instances.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import app.security.Preserve;

/**
 * Serializable data parcel for conveying a byte array together with a String.
 */
@Preserve
@SafeParcelable.Class(creator = "")
public final class zzaz extends AbstractSafeParcelable {

    @Preserve
    @SafeParcelable.VersionField(
            getter = "",
            id = 1,
            type = "Q@FFaSEWILTJLWQl\\d\\]qfhg_e_")
    final int a;

    @Preserve
    @SafeParcelable.Field(
            defaultValue = "",
            defaultValueUnchecked = "",
            getter = "",
            id = 2,
            type = "")
    public final String zzb;

    @Preserve
    @SafeParcelable.Field(
            defaultValue = "",
            defaultValueUnchecked = "",
            getter = "",
            id = 3,
            type = "")
    public final byte[] zzc;

    @SafeParcelable.Constructor
    zzaz(
            @SafeParcelable.Param(id = 1) final int version,
            @SafeParcelable.Param(id = 2) final String name,
            @SafeParcelable.Param(id = 3) final byte[] data) {
        // Whatever version arrives, including from a parcel, is replaced by 1.
        this.a = 1;

        this.zzb = Preconditions.checkNotNull(name);
        // checkNotNull hands back its argument, so the caller's array is stored by reference:
        // changes the caller later makes to it are what gets written to the parcel.
        this.zzc = Preconditions.checkNotNull(data);
    }

    public zzaz(final String name, final byte[] data) {
        this(1, name, data);
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // Every field write must come between this call and finishObjectHeader, which uses the
        // returned position to record the length.
        final int size = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out,1,this.a);
        SafeParcelWriter.writeString(out,2,this.zzb,false);
        // An empty array is allowed and written as a zero-length field; null cannot reach here
        // because of the constructor check.
        SafeParcelWriter.writeByteArray(out,3,this.zzc,false);
        SafeParcelWriter.finishObjectHeader(out, size);
    }

    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();

}
