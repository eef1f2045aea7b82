package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/** FeatureConfigDao over the FeatureConfig table, as Room's processor would make it. */
public final class FeatureConfigDao_Impl implements FeatureConfigDao {
    private final RoomDatabase db;

    public FeatureConfigDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public Single<List<FeatureConfig>> getAll() {
        return Single.fromCallable(() -> {
            List<FeatureConfig> flags = new ArrayList<>();
            try (Cursor cursor = db.query("SELECT `id`, `name`, `enabled` FROM `FeatureConfig`", new Object[0])) {
                while (cursor.moveToNext()) {
                    flags.add(new FeatureConfig(cursor.getLong(0), cursor.getString(1), cursor.getInt(2) != 0));
                }
            }
            return flags;
        });
    }

    @Override
    public Single<Long> insert(FeatureConfig flag) {
        return Single.fromCallable(() -> {
            SupportSQLiteStatement statement = db.compileStatement("INSERT INTO `FeatureConfig` (`name`, `enabled`) VALUES (?, ?)");
            statement.bindString(1, flag.getName());
            statement.bindLong(2, Boolean.TRUE.equals(flag.getEnabled()) ? 1 : 0);
            return statement.executeInsert();
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromAction(() -> db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `FeatureConfig`"));
    }
}
