package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;

/** Room's implementation of SignatureDao, as its annotation processor makes it. */
public final class SignatureDao_Impl implements SignatureDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SignatureDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM signature";
            }
        };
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
