package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;

import io.reactivex.Single;

/** Room's implementation of DocumentScanResultDao, as its annotation processor makes it. */
public final class DocumentScanResultDao_Impl implements DocumentScanResultDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DocumentScanResultEntity> __insertionAdapterOfDocumentScanResultEntity;

    public DocumentScanResultDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDocumentScanResultEntity = new EntityInsertionAdapter<DocumentScanResultEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `document_scan_result` (`id`,`document_scan_id`,`is_success`,`document_type`,"
                        + "`ocr_data`,`raw_ocr_data`,`error`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, DocumentScanResultEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDocumentScanId());
                statement.bindLong(3, entity.isSuccess() ? 1 : 0);
                bindText(statement, 4, entity.getDocumentType() == null ? null
                        : DocumentScanDao_Impl.documentTypeName(entity.getDocumentType()));
                bindText(statement, 5, MapStringStringTypeConverter.fromMap(entity.getOcrData()));
                bindText(statement, 6, MapStringStringTypeConverter.fromMap(entity.getRawOcrData()));
                bindText(statement, 7, entity.getError());
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Single<Long> insertDocumentScanResult(final DocumentScanResultEntity entity) {
        return Single.fromCallable(() -> {
            __db.beginTransaction();
            try {
                final Long _result = __insertionAdapterOfDocumentScanResultEntity.insertAndReturnId(entity);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        });
    }
}
