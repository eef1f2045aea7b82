/*
 * Carries an optional, mutable String across a Parcel in the SafeParcelable layout, with a version
 * in field 1 and the string in field 2. The no-argument constructor sets version 1 and leaves the
 * string null, zza fills it in and returns this for chaining, and writeToParcel writes both fields
 * inside an object header. Unlike similar parcels, the annotated constructor keeps the version it
 * is given and does not check the string for null.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import app.security.Preserve;

@Preserve
@ShowFirstParty
@SafeParcelable.Class(creator = "")
public final class zzbw extends AbstractSafeParcelable {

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
    String b;

    public zzbw() {
        this.a = 1;
    }

    @SafeParcelable.Constructor
    zzbw(
            @SafeParcelable.Param(id = 1) final int version,
            @SafeParcelable.Param(id = 2) final String name) {
        // The version from the parcel is kept as is, so a value other than 1 survives a round
        // trip.
        this.a = version;
        this.b = name;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        final int size = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out,1,this.a);
        // A null string, as left by the no-argument constructor, is left out of the parcel instead
        // of being written.
        SafeParcelWriter.writeString(out,2,this.b,false);
        SafeParcelWriter.finishObjectHeader(out, size);
    }

    /**
     * Replaces the string with no null check and returns the same instance so calls can be
     * chained.
     */
    public final zzbw zza(final String name) {
        this.b = name;
        return this;
    }

    public static final Parcelable.Creator<zzbw> CREATOR = new zzbx();
}
