/*
 * Carries a non-null String and an int across a Parcel in the SafeParcelable layout: field 1 is
 * the version, field 2 the string and field 3 the count. The public constructor delegates to the
 * annotated one, which rejects a null string and always stores version 1 whatever version it is
 * handed. writeToParcel emits the three fields by id inside one object header, and CREATOR
 * rebuilds instances from a parcel.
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
 * Serializable String parcel with an extra integer field.
 */
@Preserve
@SafeParcelable.Class(creator = "")
public final class zzav extends AbstractSafeParcelable {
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
    public final int zzc;

    @SafeParcelable.Constructor
    zzav(
            @SafeParcelable.Param(id = 1) final int version,
            @SafeParcelable.Param(id = 2) final String name,
            @SafeParcelable.Param(id = 3) final int count) {
        // The version parameter is discarded, so a value other than 1 read from a parcel does not
        // survive.
        this.a = 1;
        this.zzb = Preconditions.checkNotNull(name);
        // Any int is kept as given, including zero and negative values; only the string is
        // checked.
        this.zzc = count;
    }

    public zzav(final String name, final int count) {
        this(1, name, count);
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // The returned position must reach finishObjectHeader, which patches in the object's
        // length once all fields are written.
        final int size = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out,1,this.a);
        SafeParcelWriter.writeString(out,2,this.zzb,false);
        // The ids written here, not the field declaration order, define where each value sits in
        // the parcel.
        SafeParcelWriter.writeInt(out,3,this.zzc);
        SafeParcelWriter.finishObjectHeader(out,size);
    }

    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
}
