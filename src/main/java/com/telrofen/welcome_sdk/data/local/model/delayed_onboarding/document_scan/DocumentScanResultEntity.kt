package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** What the server answered for a sent document: whether it was taken, the fields it read, or the error. */
@Entity(tableName = "document_scan_result")
class DocumentScanResultEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "document_scan_id") val documentScanId: Long,
    @ColumnInfo(name = "is_success") val isSuccess: Boolean = false,
    @ColumnInfo(name = "document_type") val documentType: DocumentType?,
    @TypeConverters(MapStringStringTypeConverter::class)
    @ColumnInfo(name = "ocr_data") val ocrData: Map<String, String?>? = null,
    @TypeConverters(MapStringStringTypeConverter::class)
    @ColumnInfo(name = "raw_ocr_data") val rawOcrData: Map<String, String>? = null,
    @ColumnInfo(name = "error") val error: String?,
)
