package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;

/** Room's implementation of ModuleTypeDao, as its annotation processor makes it. */
public final class ModuleTypeDao_Impl implements ModuleTypeDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ModuleTypeEntity> __insertionAdapterOfModuleTypeEntity;

    public ModuleTypeDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfModuleTypeEntity = new EntityInsertionAdapter<ModuleTypeEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `module_types` (`name`) VALUES (?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, ModuleTypeEntity entity) {
                bindEntity(statement, entity);
            }
        };
    }

    static void bindEntity(SupportSQLiteStatement statement, ModuleTypeEntity entity) {
        statement.bindString(1, entity.getName());
    }

    static ModuleTypeEntity readEntity(Cursor cursor) {
        return new ModuleTypeEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")));
    }

    @Override
    public void insertAll(final ModuleTypeEntity... types) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfModuleTypeEntity.insert(types);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Maybe<String> getModuleTypeName(final String name) {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM module_types WHERE name = ?", 1);
            _statement.bindString(1, name);
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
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
