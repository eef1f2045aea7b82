package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;

/** Captures kept for a delayed (offline) onboarding until they are sent. */
public abstract class DelayedOnboardingDatabase extends RoomDatabase {
    public abstract FaceMatchResultDao faceMatchResultDao();

    public abstract IdScanResultDao idScanResultDao();
}
