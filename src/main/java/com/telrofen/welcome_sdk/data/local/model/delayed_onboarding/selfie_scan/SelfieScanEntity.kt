package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/**
 * The selfie step of a recorded flow: the image, the face's coordinates and how it was captured, kept until they are
 * sent; once the selfie is recorded, the flow's face match is to be sent after it. Nothing that records the selfie
 * has its capture type, so it stays automatic.
 */
@Entity(tableName = "selfie_scan")
data class SelfieScanEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "image_path") val imagePath: String? = null,
    @TypeConverters(MapStringFloatTypeConverter::class)
    @ColumnInfo(name = "coordinates") val coordinates: Map<String, Float>? = null,
    @ColumnInfo(name = "is_completed") val isCompleted: Boolean = false,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean = false,
    @TypeConverters(CaptureTypeConverter::class)
    @ColumnInfo(name = "capture_type") val captureType: CaptureType = CaptureType.AUTOMATIC,
    @ColumnInfo(name = "is_face_match_required") val isFaceMatchRequired: Boolean = false,
)
