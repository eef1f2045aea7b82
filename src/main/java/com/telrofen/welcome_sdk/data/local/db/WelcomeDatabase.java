package com.telrofen.welcome_sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;

/** The SDK's own database: face templates, the faces known on the device and the feature flags. */
public abstract class WelcomeDatabase extends RoomDatabase {

    public abstract TemplateModelDao templateDao();

    public abstract FaceInfoDao faceInfoDao();

    public abstract FeatureConfigDao featureConfigDao();

    /** Version 2 keeps the faces known on the device. */
    public static final Migration firstMigration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `FaceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`templateId` TEXT, `visitMode` TEXT, `userKey` TEXT)");
        }
    };

    /** Version 3 keeps the server's feature flags. */
    public static final Migration secondMigration = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `FeatureConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`name` TEXT, `enabled` INTEGER)");
        }
    };
}
