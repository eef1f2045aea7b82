package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

/** FaceInfoDao over the FaceInfo table, as Room's processor would make it. */
public final class FaceInfoDao_Impl implements FaceInfoDao {
    private final RoomDatabase db;

    public FaceInfoDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    private SupportSQLiteDatabase writable() {
        return db.getOpenHelper().getWritableDatabase();
    }

    private Maybe<List<FaceInfo>> query(String sql, Object[] args) {
        return Maybe.fromCallable(() -> {
            List<FaceInfo> faces = new ArrayList<>();
            try (Cursor cursor = db.query(sql, args)) {
                while (cursor.moveToNext()) {
                    faces.add(new FaceInfo(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                }
            }
            return faces;
        });
    }

    @Override
    public Maybe<List<FaceInfo>> getFaceInfos() {
        return query("SELECT `id`, `templateId`, `visitMode`, `userKey` FROM `FaceInfo`", new Object[0]);
    }

    @Override
    public Maybe<List<FaceInfo>> getFaceInfosByCustomerId(String userKey) {
        return query("SELECT `id`, `templateId`, `visitMode`, `userKey` FROM `FaceInfo` WHERE `userKey` = ?",
                new Object[]{userKey});
    }

    @Override
    public Completable addFaceInfo(FaceInfo faceInfo) {
        return Completable.fromAction(() -> insert(faceInfo));
    }

    private void insert(FaceInfo face) {
        writable().execSQL("INSERT INTO `FaceInfo` (`templateId`, `visitMode`, `userKey`) VALUES (?, ?, ?)",
                new Object[]{face.getTemplateId(), face.getVisitMode(), face.getUserKey()});
    }

    @Override
    public Completable setFaceInfos(List<FaceInfo> faceInfos) {
        return Completable.fromAction(() -> db.runInTransaction(() -> {
            writable().execSQL("DELETE FROM `FaceInfo`");
            for (FaceInfo face : faceInfos) {
                insert(face);
            }
        }));
    }

    @Override
    public Completable removeFaceInfo(String templateId) {
        return Completable.fromAction(() -> writable().execSQL("DELETE FROM `FaceInfo` WHERE `templateId` = ?",
                new Object[]{templateId}));
    }

    @Override
    public Completable deleteFaceInfos() {
        return Completable.fromAction(() -> writable().execSQL("DELETE FROM `FaceInfo`"));
    }
}
