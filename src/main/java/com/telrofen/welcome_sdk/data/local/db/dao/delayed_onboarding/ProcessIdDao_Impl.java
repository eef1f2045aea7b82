package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/** Room's implementation of ProcessIdDao, as its annotation processor makes it. */
public final class ProcessIdDao_Impl implements ProcessIdDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ProcessIdEntity> __insertionAdapterOfProcessIdEntity;
    private final EntityDeletionOrUpdateAdapter<ProcessIdEntity> __updateAdapterOfProcessIdEntity;

    public ProcessIdDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProcessIdEntity = new EntityInsertionAdapter<ProcessIdEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `process_id` (`id`,`is_completed`,`is_synced`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, ProcessIdEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.__updateAdapterOfProcessIdEntity = new EntityDeletionOrUpdateAdapter<ProcessIdEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `process_id` SET `id` = ?,`is_completed` = ?,`is_synced` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, ProcessIdEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(4, entity.getId());
            }
        };
    }

    static void bindEntity(SupportSQLiteStatement statement, ProcessIdEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.isCompleted() ? 1 : 0);
        statement.bindLong(3, entity.isSynced() ? 1 : 0);
    }

    static ProcessIdEntity readEntity(Cursor cursor) {
        return new ProcessIdEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_completed")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_synced")) != 0);
    }

    @Override
    public Single<Long> insertProcessId(final ProcessIdEntity entity) {
        return Single.fromCallable(() -> {
            __db.beginTransaction();
            try {
                final Long _result = __insertionAdapterOfProcessIdEntity.insertAndReturnId(entity);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable updateProcessId(final ProcessIdEntity entity) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                __updateAdapterOfProcessIdEntity.handle(entity);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Maybe<ProcessIdEntity> getProcessId(final long id) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM process_id WHERE id = ?", 1);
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

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
