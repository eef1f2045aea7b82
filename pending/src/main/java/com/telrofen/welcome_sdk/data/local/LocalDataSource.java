package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import io.reactivex.disposables.CompositeDisposable;
import java.nio.ByteBuffer;

//CS:OFF
@ApplicationScope
public class LocalDataSource {

    private static byte[] byteData = null;
    private static final int byteDataKey = 0;
    private static int flowState;
    private static int flowIncrement;
    private static int branchState;
    private static int branchIncrement;
    private static char[] charTable;
    private static long charKey;

    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    static {
        try {
            initStatics();
            flowState = 0;
            flowIncrement = 1;
            branchState = 0;
            branchIncrement = 1;
            // Unpacks the character table from its byte form.
            char[] cs = new char[2353];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2353);
            charTable = cs;
            charKey = -7294383197706948412L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

}
//CS:ON
