/*
 * Runs the DAO's shared delete-all statement inside a database transaction when invoked as a
 * Callable and returns null. The Completable that createDeleteAll builds wraps one instance of
 * this class.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteAllCallable implements Callable {
    private static int flowParity;
    private static int flowStep = 1;
    private TemplateModelDao_Impl impl;

    DeleteAllCallable(TemplateModelDao_Impl impl) {
        this.impl = impl;
    }

    @Override
    public Object call() {
        int step = flowParity + 95;
        flowStep = step % 128;
        int parity = step % 2;
        Void result = runDeleteAll();
        int nextStep = flowStep + 17;
        flowParity = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            int crash = 49 / 0;
        }
        return result;
    }

    private Void runDeleteAll() {
        int step = flowStep + 15;
        flowParity = step % 128;
        int parity = step % 2;
        // The statement is borrowed from the shared pool and released in the finally block after
        // endTransaction. It therefore goes back to the pool even when executeUpdateDelete throws.
        // In that case setTransactionSuccessful is skipped, so the transaction rolls back.
        SupportSQLiteStatement acquire = impl.__deleteAllStatement.acquire();
        impl.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            impl.__db.setTransactionSuccessful();
        } finally {
            impl.__db.endTransaction();
            impl.__deleteAllStatement.release(acquire);
        }
        int nextStep = flowStep + 121;
        flowParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }
}
