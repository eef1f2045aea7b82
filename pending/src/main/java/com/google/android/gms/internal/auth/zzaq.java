/*
 * Carries one non-null String across a Parcel in the SafeParcelable layout, with field 1 holding a
 * version number and field 2 the string. Both constructors end in the annotated one, which rejects
 * a null string and always stores version 1. writeToParcel writes both fields inside an object
 * header, and the object is read back through the creator held in CREATOR.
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
 * Serializable single String parcel.
 */
@Preserve
@SafeParcelable.Class(creator = "")
public final class zzaq extends AbstractSafeParcelable {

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

    @SafeParcelable.Constructor
    zzaq(
            @SafeParcelable.Param(id = 1) final int version,
            @SafeParcelable.Param(id = 2) final String value) {
        // The version argument is ignored, so even an instance rebuilt from a parcel that carried
        // another version reports 1.
        this.a = 1;
        this.zzb = Preconditions.checkNotNull(value);
    }

    public zzaq(final String value) {
        this(1, value);
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // beginObjectHeader returns the header position that finishObjectHeader needs to fill in
        // the written length, so every field write must sit between these two calls.
        final int size = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out,1, this.a);
        // With writeNull false a null string would be left out, but the constructor has already
        // ruled null out.
        SafeParcelWriter.writeString(out,2, this.zzb,false);
        SafeParcelWriter.finishObjectHeader(out, size);
    }

    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
}
