package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Room table for one selfie scan result. */
@Entity(tableName = "selfie_scan_result")
class SelfieScanResultEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "session_id")
    val sessionId: Long,
    @ColumnInfo(name = "is_verified")
    val isVerified: Boolean,
    @ColumnInfo(name = "result_data")
    val resultData: String?,
    @ColumnInfo(name = "selfie_data")
    val selfieData: String?
)
