package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The flow an onboarding was recorded with. */
@Entity(tableName = "flow_config")
data class FlowConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "flow_tag") val flowTag: String?,
)
