/*
 * Room entity for one ID scan, stored in the id_scan table with its front and back image paths, ID
 * type, step, capture type and completion and sync flags; the companion reads the scan step back
 * out of an argument array.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

@Entity(tableName = "id_scan")
data class IdScanEntity @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "front_id_image_path")
    val frontIdImagePath: String?,
    @ColumnInfo(name = "back_id_image_path")
    val backIdImagePath: String?,
    @ColumnInfo(name = "id_type")
    val idType: String?,
    @ColumnInfo(name = "is_second_id")
    val isSecondId: Boolean,
    @ColumnInfo(name = "scan_step")
    val scanStep: String?,
    @ColumnInfo(name = "capture_type")
    val captureType: CaptureType,
    @ColumnInfo(name = "is_completed")
    val isCompleted: Boolean,
    @ColumnInfo(name = "is_synced")
    val isSynced: Boolean,
    @ColumnInfo(name = "is_process_id_required")
    val isProcessIdRequired: Boolean = false,
    @ColumnInfo(name = "scan_metadata")
    val scanMetadata: String? = null,
) {
    /**
     * readFourthText ignores its three Int arguments and casts args[0], so an empty array or a
     * non-IdScanEntity first element throws.
     */
    companion object {
        /** The scan step, as the DAO reads it. */
        @JvmStatic
        fun readFourthText(args: Array<Any?>, first: Int, second: Int, third: Int): Any? = (args[0] as IdScanEntity).scanStep
    }
}
