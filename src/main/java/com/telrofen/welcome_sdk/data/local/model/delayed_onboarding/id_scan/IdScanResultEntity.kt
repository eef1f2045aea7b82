/*
 * Stores ID scan outcomes in the Room table "id_scan_result", one row per result, each tied to a
 * scan by the id_scan_id column.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new key on insert, and only scanStep and error may be null.
 */
@Entity(tableName = "id_scan_result")
data class IdScanResultEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "id_scan_id") val idScanId: Long,
    @ColumnInfo(name = "scan_step") val scanStep: String?,
    @ColumnInfo(name = "classification") val classification: Boolean,
    @ColumnInfo(name = "readability") val readability: Boolean,
    @ColumnInfo(name = "type_of_id") val typeOfId: String,
    @ColumnInfo(name = "issue_name") val issueName: String,
    @ColumnInfo(name = "issue_year") val issueYear: Int,
    @ColumnInfo(name = "country_code") val countryCode: String,
    @ColumnInfo(name = "result_code") val resultCode: String,
    @ColumnInfo(name = "error") val error: String?,
    @ColumnInfo(name = "fail_reason") val failReason: String,
)
