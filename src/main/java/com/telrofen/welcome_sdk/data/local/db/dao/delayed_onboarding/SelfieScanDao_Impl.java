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

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room's implementation of SelfieScanDao, as its annotation processor makes it. */
public final class SelfieScanDao_Impl implements SelfieScanDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SelfieScanEntity> __insertionAdapterOfSelfieScanEntity;
    private final EntityDeletionOrUpdateAdapter<SelfieScanEntity> __updateAdapterOfSelfieScanEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SelfieScanDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelfieScanEntity = new EntityInsertionAdapter<SelfieScanEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `selfie_scan` (`id`,`image_path`,`coordinates`,`is_completed`,`is_synced`,`capture_type`,`is_face_match_required`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, SelfieScanEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.__updateAdapterOfSelfieScanEntity = new EntityDeletionOrUpdateAdapter<SelfieScanEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `selfie_scan` SET `id` = ?,`image_path` = ?,`coordinates` = ?,`is_completed` = ?,`is_synced` = ?,`capture_type` = ?,`is_face_match_required` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, SelfieScanEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(8, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM selfie_scan";
            }
        };
    }

    static void bindEntity(SupportSQLiteStatement statement, SelfieScanEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getImagePath() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getImagePath());
        }
        final String _tmp = MapStringFloatTypeConverter.fromMap(entity.getCoordinates());
        if (_tmp == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.isCompleted() ? 1 : 0);
        statement.bindLong(5, entity.isSynced() ? 1 : 0);
        statement.bindLong(6, CaptureTypeConverter.fromCaptureType(entity.getCaptureType()));
        statement.bindLong(7, entity.isFaceMatchRequired() ? 1 : 0);
    }

    static SelfieScanEntity readEntity(Cursor cursor) {
        return new SelfieScanEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "image_path")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image_path")),
                MapStringFloatTypeConverter.toMap(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "coordinates")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "coordinates"))),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_completed")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_synced")) != 0,
                CaptureTypeConverter.toCaptureType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "capture_type"))),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_face_match_required")) != 0);
    }

    @Override
    public Single<Long> insertSelfieScan(final SelfieScanEntity entity) {
        return Single.fromCallable(() -> {
            __db.beginTransaction();
            try {
                final Long _result = __insertionAdapterOfSelfieScanEntity.insertAndReturnId(entity);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable update(final SelfieScanEntity entity) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                __updateAdapterOfSelfieScanEntity.handle(entity);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Maybe<SelfieScanEntity> getSelfieScanById(final long id) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM selfie_scan WHERE id = ?", 1);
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
    public Single<List<SelfieScanEntity>> getFilesForDeletion() {
        return RxRoom.createSingle(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM selfie_scan WHERE is_synced = 1 AND image_path IS NOT NULL", 0);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<SelfieScanEntity> _result = new ArrayList<>(_cursor.getCount());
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
