package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room's implementation of DelayedOnboardingDao, as its annotation processor makes it. */
public final class DelayedOnboardingDao_Impl implements DelayedOnboardingDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DelayedOnboardingEntity> __insertionAdapterOfDelayedOnboardingEntity;
    private final EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity> __updateAdapterOfDelayedOnboardingEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DelayedOnboardingDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDelayedOnboardingEntity = new EntityInsertionAdapter<DelayedOnboardingEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `delayed_onboarding` (`id`,`flow_config_id`,`session_config_id`,`is_completed`,"
                        + "`is_synced`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.__updateAdapterOfDelayedOnboardingEntity = new EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `delayed_onboarding` SET `id` = ?,`flow_config_id` = ?,`session_config_id` = ?,"
                        + "`is_completed` = ?,`is_synced` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(7, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM delayed_onboarding";
            }
        };
    }

    static void bindEntity(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFlowConfigId());
        statement.bindLong(3, entity.getSessionConfigId());
        statement.bindLong(4, entity.isCompleted() ? 1 : 0);
        statement.bindLong(5, entity.isSynced() ? 1 : 0);
        if (entity.getStatus() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getStatus());
        }
    }

    static DelayedOnboardingEntity readEntity(Cursor cursor) {
        return new DelayedOnboardingEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "flow_config_id")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "session_config_id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_completed")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_synced")) != 0,
                cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "status")) ? null
                        : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status")));
    }

    @Override
    public Single<Long> insert(final DelayedOnboardingEntity entity) {
        return Single.fromCallable(() -> {
            __db.beginTransaction();
            try {
                final Long _result = __insertionAdapterOfDelayedOnboardingEntity.insertAndReturnId(entity);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable updateDelayedOnboarding(final DelayedOnboardingEntity entity) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                __updateAdapterOfDelayedOnboardingEntity.handle(entity);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(() -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            try {
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt);
            }
        });
    }

    @Override
    public Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(final long id) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM delayed_onboarding WHERE id = ?", 1);
            _statement.bindLong(1, id);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                return _cursor.moveToFirst() ? readEntity(_cursor) : null;
            } finally {
                _cursor.close();
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<DelayedOnboardingEntity> getLastUncompletedOnboarding() {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM delayed_onboarding WHERE is_completed = 0 ORDER BY id DESC LIMIT 1", 0);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                return _cursor.moveToFirst() ? readEntity(_cursor) : null;
            } finally {
                _cursor.close();
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings() {
        return RxRoom.createSingle(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM delayed_onboarding WHERE is_completed = 1 AND is_synced = 0", 0);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<DelayedOnboardingEntity> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _result.add(readEntity(_cursor));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
