package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.modules.FaceMatch

/**
 * The face match step of a recorded flow: done once the user passed it, with its result saved once sent. faceImage is
 * what the selfie is matched against (the sync reads it under that name), set from the flow's face match module once
 * the step is recorded.
 */
@Entity(tableName = "face_match")
data class FaceMatchEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "is_completed") var isCompleted: Boolean = false,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean = false,
    @ColumnInfo(name = "match_type") val faceImage: FaceMatch.MatchType = FaceMatch.MatchType.ID_SELFIE,
) {
    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        @JvmStatic
        fun markResultSaved(entity: FaceMatchEntity): FaceMatchEntity = entity.copy(isSynced = true)
    }
}
