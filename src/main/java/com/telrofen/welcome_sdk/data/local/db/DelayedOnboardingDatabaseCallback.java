package com.telrofen.welcome_sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables;

/** Room's open and create hooks for the delayed onboarding database: a new database gets the module types. */
public class DelayedOnboardingDatabaseCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        for (ModuleTypeTables type : ModuleTypeTables.values()) {
            db.execSQL("INSERT OR REPLACE INTO `module_types` (`name`) VALUES (?)", new Object[]{type.getTableName()});
        }
    }
}
