package com.telrofen.welcome_sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Room's implementation of WelcomeDatabase (version 3), as its annotation processor makes it. */
public final class WelcomeDatabase_Impl extends WelcomeDatabase {
    private static final String[] TABLES = {"TemplateModel", "FaceInfo", "FeatureConfig"};

    private volatile TemplateModelDao templateModelDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateModel` (`templateId` TEXT NOT NULL, `template` TEXT, "
                        + "PRIMARY KEY(`templateId`))");
                firstMigration.migrate(db);
                secondMigration.migrate(db);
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
        }, "welcome-database-3", "welcome-database-3");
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
        return Collections.singletonMap(TemplateModelDao.class, TemplateModelDao_Impl.emptyClassList());
    }

    private volatile FaceInfoDao faceInfoDao;
    private volatile FeatureConfigDao featureConfigDao;

    @Override
    public synchronized FaceInfoDao faceInfoDao() {
        if (faceInfoDao == null) {
            faceInfoDao = new FaceInfoDao_Impl(this);
        }
        return faceInfoDao;
    }

    @Override
    public synchronized FeatureConfigDao featureConfigDao() {
        if (featureConfigDao == null) {
            featureConfigDao = new FeatureConfigDao_Impl(this);
        }
        return featureConfigDao;
    }

    @Override
    public TemplateModelDao templateDao() {
        if (templateModelDao == null) {
            synchronized (this) {
                if (templateModelDao == null) {
                    templateModelDao = new TemplateModelDao_Impl(this);
                }
            }
        }
        return templateModelDao;
    }
}
