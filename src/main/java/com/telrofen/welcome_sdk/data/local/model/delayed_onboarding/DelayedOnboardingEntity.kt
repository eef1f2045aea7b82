package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One recorded onboarding: its flow and session settings, whether all its captures are in, and whether it was sent. */
@Entity(tableName = "delayed_onboarding")
data class DelayedOnboardingEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "flow_config_id") val flowConfigId: Long,
    @ColumnInfo(name = "session_config_id") val sessionConfigId: Long,
    @ColumnInfo(name = "is_completed") val isCompleted: Boolean = false,
    @ColumnInfo(name = "is_synced") var isSynced: Boolean = false,
    @ColumnInfo(name = "status") var status: String? = null,
) {
    /** An update of the status follows a sync. */
    fun prepareForUpdate() {
        isSynced = true
    }
}
