package com.ralnevio.documentreader.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.server.DbServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<DocumentReaderException> errors = new ArrayList<>();
    private final List<Boolean> results = new ArrayList<>();
    private final IDocumentReaderPrepareCompletion completion = (success, error) -> {
        results.add(success);
        errors.add(error);
    };
    private DbServer server;
    private File resources;

    @Before
    public void start() throws Exception {
        ReaderTestSupport.reset();
        File served = folder.newFolder("served", "Full");
        Files.write(new File(served, "db.dat").toPath(), new byte[]{7, 8, 9});
        server = new DbServer(0, served.getParentFile());
        resources = folder.newFolder("resources");
        DocumentReader.Instance().resourcesPath = resources.getPath();
    }

    @After
    public void stop() {
        server.stop();
    }

    // The facade's database jobs stop at the data folder look-up of initializePaths (which initializeCore calls first); each reports failure.
    @Test
    public void facadeJobsStopAtDataFolderLookup() throws Throwable {
        DocumentReader.Instance().prepareDatabase(context, "Full", completion);
        DocumentReader.Instance().runAutoUpdate(context, "Full", completion);
        assertEquals(2, results.size());
        assertFalse(results.get(0) || results.get(1));
        assertTrue(errors.get(0).getCause() instanceof ClassNotFoundException);
        assertTrue(Arrays.stream(errors.get(0).getCause().getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("initializePaths")));
        assertFalse(DocumentReader.Instance().removeDatabase(context));
        assertFalse(DocumentReader.Instance().cancelDBUpdate());
    }

    private void download(String type, boolean autoUpdate) {
        DbDownloadTask task = new DbDownloadTask(server.getUrl() + type + "/db.json", completion, autoUpdate);
        task.onPostExecute(task.doInBackground());
    }

    @Test
    public void downloadsTheDatabaseIntoTheResourcesFolder() throws Exception {
        download("Full", true);
        assertEquals(1, results.size());
        assertTrue(results.get(0));
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(new File(resources, "db.dat").toPath()));
    }

    @Test
    public void unknownDatabaseFailsAndKeepsNoFile() {
        download("Nothing", true);
        assertFalse(results.get(0));
        assertTrue(errors.get(0).getMessage().startsWith("Database info not loaded"));
        assertFalse(new File(resources, "db.dat").exists());
    }

    // Without auto update a database already there stays as it is.
    @Test
    public void existingDatabaseIsKeptWithoutAutoUpdate() throws Exception {
        Files.write(new File(resources, "db.dat").toPath(), new byte[]{1});
        download("Full", false);
        assertTrue(results.get(0));
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(resources, "db.dat").toPath()));
    }

    // A task cancelled while running (as cancelDBUpdate does) still tells its completions, with the cancel as the error.
    @Test
    public void cancelledDownloadCallsItsCompletion() {
        List<Runnable> queued = new ArrayList<>();
        DbDownloadTask task = new DbDownloadTask(server.getUrl() + "Full/db.json", completion, true);
        task.executeOnExecutor(queued::add);
        assertTrue(task.cancel(true));
        queued.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false), results);
        assertEquals("Cancelled", errors.get(0).getMessage());
    }

    // The database's address beside "Full/db.json/" is answered 404: the download fails and the old database stays.
    @Test
    public void refusedDatabaseFailsAndKeepsTheOldOne() throws Exception {
        Files.write(new File(resources, "db.dat").toPath(), new byte[]{1});
        DbDownloadTask task = new DbDownloadTask(server.getUrl() + "Full/db.json/", completion, true);
        task.onPostExecute(task.doInBackground());
        assertEquals(Arrays.asList(false), results);
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(resources, "db.dat").toPath()));
    }
}
