package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter

/**
 * Entity describing [com.telrofen.welcome_sdk.results.IdProcessResult]
 *
 * @property processId identifier of the processed ID
 * @property ocrData Additional ocr data. Can be null
 * @property extendedOcrData Additional extended ocr data. Can be null
 * @property resultCode Result code as a string. Can be null
 * @property error Error string. Can be null
 */
@Entity(tableName = "process_id_result")
class ProcessIdResultEntity(
        @ColumnInfo(name = "process_id")
        val processId: Long,
        @TypeConverters(MapStringStringTypeConverter::class)
        @ColumnInfo(name = "ocr_data")
        val ocrData: Map<String, String?>?,
        @TypeConverters(MapStringStringTypeConverter::class)
        @ColumnInfo(name = "extended_ocr_data")
        val extendedOcrData: Map<String, String>?,
        @ColumnInfo(name = "result_code")
        val resultCode: String?,
        @ColumnInfo(name = "error")
        val error: String?

) {

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L
}
