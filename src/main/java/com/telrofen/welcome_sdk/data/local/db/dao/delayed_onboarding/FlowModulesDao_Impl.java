package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room's implementation of FlowModulesDao, as its annotation processor makes it. */
public final class FlowModulesDao_Impl implements FlowModulesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FlowModulesEntity> __insertionAdapterOfFlowModulesEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FlowModulesDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFlowModulesEntity = new EntityInsertionAdapter<FlowModulesEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `flow_modules` (`id`,`flow_config_id`,`module_type`,`module_id`,`module_index`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FlowModulesEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM flow_modules";
            }
        };
    }

    static void bindEntity(SupportSQLiteStatement statement, FlowModulesEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFlowConfigId());
        statement.bindString(3, entity.getModuleType());
        statement.bindLong(4, entity.getModuleId());
        statement.bindLong(5, entity.getModuleIndex());
    }

    static FlowModulesEntity readEntity(Cursor cursor) {
        return new FlowModulesEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "flow_config_id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "module_type")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "module_id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "module_index")));
    }

    @Override
    public Completable setFlowModules(final FlowModulesEntity entity) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfFlowModulesEntity.insert(entity);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Maybe<List<FlowModulesEntity>> getFlowModulesByConfigId(final long flowConfigId) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM flow_modules WHERE flow_config_id = ? ORDER BY module_index", 1);
            _statement.bindLong(1, flowConfigId);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<FlowModulesEntity> _result = new ArrayList<>(_cursor.getCount());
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
    public Maybe<Long> getModuleIdByConfigId(final long flowConfigId, final String moduleType) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                    "SELECT module_id FROM flow_modules WHERE flow_config_id = ? AND module_type = ?", 2);
            _statement.bindLong(1, flowConfigId);
            _statement.bindString(2, moduleType);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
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
