/*
 * Defines one Room table row for a face-match outcome: its confidence score, match flags,
 * existing-user details, result code and error text, each stored under an explicit column name.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0, and with autoGenerate set, Room assigns a fresh key on insert.
 */
@Entity(tableName = "face_match_result")
class FaceMatchResultEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "face_match_id")
    val faceMatchId: Long = 0L,
    @ColumnInfo(name = "face_match_confidence")
    val confidence: Double = 0.0,
    @ColumnInfo(name = "is_face_matched")
    val isFaceMatched: Boolean = false,
    @ColumnInfo(name = "is_existing_user")
    val isExistingUser: Boolean = false,
    @ColumnInfo(name = "existing_interview_id")
    val existingInterviewId: String = "",
    @ColumnInfo(name = "is_name_matched")
    val isNameMatched: Boolean = false,
    @ColumnInfo(name = "result_code")
    val resultCode: String = "",
    @ColumnInfo(name = "error")
    val error: String = ""
)
