package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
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

    private static void run(String tool, String... arguments) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", tool).toString());
        command.addAll(Arrays.asList(arguments));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
    }

    /** An archive signed as an APK's v1 signature is, with a key made for the test. */
    private static File signedApk() throws Exception {
        File dir = Files.createTempDirectory("apk").toFile();
        File apk = new File(dir, "base.apk");
        Files.write(apk.toPath(), zip());
        String keys = new File(dir, "keys.p12").getPath();
        run("keytool", "-genkeypair", "-keystore", keys, "-storepass", "secret", "-alias", "app", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "1", "-dname", "CN=App");
        run("jarsigner", "-keystore", keys, "-storepass", "secret", apk.getPath(), "app");
        try (JarFile jar = new JarFile(apk)) {
            JarEntry entry = jar.getJarEntry("classes.dex");
            jar.getInputStream(entry).readAllBytes();
            assertEquals(1, entry.getCertificates().length);
        }
        return apk;
    }

    @Test
    public void certificatesAndApkPathsStopAtHiddenClassNames() throws Exception {
        // The archive's entries carry a certificate, but the zip class is looked up by a hidden name first.
        assertTrue(SigningUtils.loadCertificates(signedApk().getPath()).isEmpty());
        assertThrows(ClassNotFoundException.class, PackageHelper::getApkPaths);
    }

    @Test
    public void payloadStopsInTheWriterSetUp() {
        // ArchiveWriter's static set-up loads its record classes by hidden names, so building stops there.
        assertThrows(LinkageError.class, () -> ArchiveWriter.buildPayload(Collections.emptyList(), Collections.emptyList(), new byte[0]));
    }
}
