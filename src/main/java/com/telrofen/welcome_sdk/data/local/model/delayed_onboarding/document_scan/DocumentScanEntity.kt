package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** A recorded document step. Nothing that records the document has its page, so its page number stays none. */
@Entity(tableName = "document_scan")
data class DocumentScanEntity @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "document_path") val documentPath: String?,
    @ColumnInfo(name = "document_type")val documentType: DocumentType?,
    @ColumnInfo(name = "mime_type") val mimeType: String?,
    @ColumnInfo(name = "is_completed") val isCompleted: Boolean,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean,
    @ColumnInfo(name = "page_number") val pageNumber: String? = null,
) {
    companion object {
        /** Whether the capture is done, as the DAO reads it. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any = (args[0] as DocumentScanEntity).isCompleted
    }
}
