package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;

/** Room's open and create hooks for the delayed onboarding database. */
public class DelayedOnboardingDatabaseCallback extends RoomDatabase.Callback {
}
