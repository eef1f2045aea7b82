package com.telrofen.welcome_sdk.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayedOnboardingDatabaseTest {

    private static List<String> tables(SupportSQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE "
                + "'android_%' AND name NOT LIKE 'room_%' AND name NOT LIKE 'sqlite_%' ORDER BY name")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void theDatabaseOpensWithItsTablesAndTheResultInsertsStopAtTheirHiddenSql() {
        DelayedOnboardingDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                DelayedOnboardingDatabase.class).addCallback(new DelayedOnboardingDatabaseCallback()).build();
        assertEquals(List.of("delayed_onboarding", "document_scan", "document_scan_result", "email", "face_match", "face_match_result", "flow_config",
                "flow_modules", "id_scan", "id_scan_result", "id_validation", "module_types", "phone", "process_id",
                "process_id_result", "selfie_scan", "selfie_scan_result", "session_config", "signature", "user_consent"),
                tables(database.getOpenHelper().getWritableDatabase()));

        try {
            database.faceMatchResultDao().insertFaceMatchResult(new FaceMatchResultEntity(0L, 7L, 0.9, true, false,
                    "", false, "OK", "")).blockingGet();
            fail("the insert statement is hidden");
        } catch (RuntimeException expected) {
        }
        try {
            database.idScanResultDao().insertIdScanResult(new IdScanResultEntity(0L, 3L, "front", true, true,
                    "ID", "", 2020, "MX", "OK", null, "")).blockingGet();
            fail("the insert statement is hidden");
        } catch (RuntimeException expected) {
        }
        database.close();
    }
}
