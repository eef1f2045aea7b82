package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/** Room's implementation of FlowConfigDao, as its annotation processor makes it. */
public final class FlowConfigDao_Impl implements FlowConfigDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FlowConfigEntity> __insertionAdapterOfFlowConfigEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FlowConfigDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFlowConfigEntity = new EntityInsertionAdapter<FlowConfigEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `flow_config` (`id`,`flow_tag`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FlowConfigEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM flow_config";
            }
        };
    }

    static void bindEntity(SupportSQLiteStatement statement, FlowConfigEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getFlowTag() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getFlowTag());
        }
    }

    static FlowConfigEntity readEntity(Cursor cursor) {
        return new FlowConfigEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "flow_tag")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "flow_tag")));
    }

    @Override
    public Single<Long> insert(final FlowConfigEntity entity) {
        return Single.fromCallable(() -> {
            __db.beginTransaction();
            try {
                final Long _result = __insertionAdapterOfFlowConfigEntity.insertAndReturnId(entity);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Maybe<FlowConfigAndDelayedOnboarding> getFlowConfigById(final long id) {
        return Maybe.fromCallable(() -> {
            __db.beginTransaction();
            try {
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM flow_config WHERE id = ?", 1);
                _statement.bindLong(1, id);
                FlowConfigAndDelayedOnboarding _result = null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        _result = new FlowConfigAndDelayedOnboarding(readEntity(_cursor), loadDelayedOnboarding(id));
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        });
    }

    private DelayedOnboardingEntity loadDelayedOnboarding(long flowConfigId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM delayed_onboarding WHERE flow_config_id = ?", 1);
        _statement.bindLong(1, flowConfigId);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? DelayedOnboardingDao_Impl.readEntity(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<Long> getFlowConfigId(final long delayedOnboardingId) {
        return RxRoom.createSingle(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                    "SELECT flow_config_id FROM delayed_onboarding WHERE id = ?", 1);
            _statement.bindLong(1, delayedOnboardingId);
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
