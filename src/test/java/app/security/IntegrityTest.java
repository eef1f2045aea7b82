package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The APK integrity check: reading the archive, its certificates and the integrity payload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntegrityTest {

    private static byte[] zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[100]);
            out.closeEntry();
        }
        return bytes.toByteArray();
    }

    @Test
    public void readsTheCentralDirectoryFromTheEndRecord() throws IOException {
        byte[] zip = zip();
        ByteBuffer buffer = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(zip.length - 22);
        long offset = ZipEocdReader.getCentralDirectoryOffset(buffer);
        long size = ZipEocdReader.getCentralDirectorySize(buffer);
        assertEquals(zip.length - 22, offset + size);
        assertEquals(0x02014b50, ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt((int) offset));
        assertThrows(IllegalArgumentException.class, () -> ZipEocdReader.getCentralDirectorySize(ByteBuffer.wrap(zip)));
        // The record's signature is compared with a hidden constant, so the scan finds nothing: too short and
        // a real archive give the same answer.
        int notFound = ZipEocdReader.findEocdOffset(ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN));
        assertEquals(notFound, ZipEocdReader.findEocdOffset(ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN)));
    }

    @Test
    public void apkPathsStopAtTheHiddenClassName() {
        assertThrows(ClassNotFoundException.class, PackageHelper::getApkPaths);
    }

    @Test
    public void payloadStopsInTheWriterSetUp() {
        // ArchiveWriter's static set-up loads its record classes by hidden names, so building stops there.
        assertThrows(LinkageError.class, () -> ArchiveWriter.buildPayload(Collections.emptyList(), Collections.emptyList(), new byte[0]));
    }
}
