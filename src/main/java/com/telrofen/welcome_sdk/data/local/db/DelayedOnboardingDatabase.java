package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;

/** Captures kept for a delayed (offline) onboarding until they are sent. */
public abstract class DelayedOnboardingDatabase extends RoomDatabase {
}
