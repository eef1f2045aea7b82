package com.telrofen.welcome_sdk.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeDatabaseTest {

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
    public void olderDatabasesMigrateAndTheTemplateQueriesStopAtTheirHiddenSql() {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("welcome-v1");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `TemplateModel` (`templateId` TEXT NOT NULL, `template` TEXT, PRIMARY KEY(`templateId`))");
        v1.setVersion(1);
        v1.close();

        WelcomeDatabase database = Room.databaseBuilder(app, WelcomeDatabase.class, "welcome-v1")
                .addMigrations(WelcomeDatabase.firstMigration)
                .addMigrations(WelcomeDatabase.secondMigration)
                .allowMainThreadQueries()
                .build();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(3, db.getVersion());
        assertEquals(List.of("FaceInfo", "FeatureConfig", "TemplateModel"), tables(db));

        try {
            database.templateDao().getAll();
            fail("the template query is hidden");
        } catch (RuntimeException expected) {
        }
        database.close();
    }
}
