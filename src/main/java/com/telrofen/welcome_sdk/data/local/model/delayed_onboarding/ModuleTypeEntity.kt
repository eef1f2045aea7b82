package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A module type a recorded flow can hold; filled from [ModuleTypeTables] when the database is made. */
@Entity(tableName = "module_types")
data class ModuleTypeEntity(
    @PrimaryKey
    val name: String,
)
