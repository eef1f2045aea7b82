package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/** Room's implementation of FaceMatchDao, as its annotation processor makes it. */
public final class FaceMatchDao_Impl implements FaceMatchDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FaceMatchEntity> __insertionAdapterOfFaceMatchEntity;
    private final EntityDeletionOrUpdateAdapter<FaceMatchEntity> __updateAdapterOfFaceMatchEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FaceMatchDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFaceMatchEntity = new EntityInsertionAdapter<FaceMatchEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `face_match` (`id`,`is_completed`,`is_synced`,`match_type`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FaceMatchEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.__updateAdapterOfFaceMatchEntity = new EntityDeletionOrUpdateAdapter<FaceMatchEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `face_match` SET `id` = ?,`is_completed` = ?,`is_synced` = ?,`match_type` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FaceMatchEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(5, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM face_match";
            }
        };
    }

    static void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.isCompleted() ? 1 : 0);
        statement.bindLong(3, entity.isSynced() ? 1 : 0);
        statement.bindString(4, entity.getFaceImage().name());
    }

    static FaceMatchEntity readEntity(Cursor cursor) {
        return new FaceMatchEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_completed")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_synced")) != 0,
                FaceMatch.MatchType.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "match_type"))));
    }

    @Override
    public Single<Long> insertFaceMatch(final FaceMatchEntity entity) {
        return Single.fromCallable(() -> {
            __db.beginTransaction();
            try {
                final Long _result = __insertionAdapterOfFaceMatchEntity.insertAndReturnId(entity);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable updateFaceMatch(final FaceMatchEntity entity) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                __updateAdapterOfFaceMatchEntity.handle(entity);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Maybe<FaceMatchEntity> getFaceMatchById(final long id) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM face_match WHERE id = ?", 1);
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

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
