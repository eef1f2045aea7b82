package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter

/** The selfie step of a recorded flow: the image and the face's coordinates, kept until they are sent. */
@Entity(tableName = "selfie_scan")
data class SelfieScanEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "image_path") val imagePath: String? = null,
    @TypeConverters(MapStringFloatTypeConverter::class)
    @ColumnInfo(name = "coordinates") val coordinates: Map<String, Float>? = null,
    @ColumnInfo(name = "is_completed") val isCompleted: Boolean = false,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean = false,
)
