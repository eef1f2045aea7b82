package com.telrofen.welcome_sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Room's implementation of DelayedOnboardingDatabase, as its annotation processor makes it from the entities. */
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    private static final String[] TABLES = {"face_match_result", "id_scan_result"};

    private volatile FaceMatchResultDao faceMatchResultDao;
    private volatile IdScanResultDao idScanResultDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `face_match_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                        + "NOT NULL, `face_match_id` INTEGER NOT NULL, `face_match_confidence` REAL NOT NULL, "
                        + "`is_face_matched` INTEGER NOT NULL, `is_existing_user` INTEGER NOT NULL, "
                        + "`existing_interview_id` TEXT NOT NULL, `is_name_matched` INTEGER NOT NULL, "
                        + "`result_code` TEXT NOT NULL, `error` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `id_scan_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT "
                        + "NULL, `id_scan_id` INTEGER NOT NULL, `scan_step` TEXT, `classification` INTEGER NOT NULL, "
                        + "`readability` INTEGER NOT NULL, `type_of_id` TEXT NOT NULL, `issue_name` TEXT NOT NULL, "
                        + "`issue_year` INTEGER NOT NULL, `country_code` TEXT NOT NULL, `result_code` TEXT NOT NULL, "
                        + "`error` TEXT, `fail_reason` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "delayed-onboarding-1", "delayed-onboarding-1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.emptyClasses());
        converters.put(IdScanResultDao.class, IdScanResultDao_Impl.emptyClassList());
        return converters;
    }

    @Override
    public synchronized FaceMatchResultDao faceMatchResultDao() {
        if (faceMatchResultDao == null) {
            faceMatchResultDao = new FaceMatchResultDao_Impl(this);
        }
        return faceMatchResultDao;
    }

    @Override
    public synchronized IdScanResultDao idScanResultDao() {
        if (idScanResultDao == null) {
            idScanResultDao = new IdScanResultDao_Impl(this);
        }
        return idScanResultDao;
    }
}
