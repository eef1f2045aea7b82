/*
 * Prepares a local resource folder under rootFilePath by copying bundled asset files into it.
 * prepare decides when a refresh is needed: either isNeedToRewriteDB reports an app version newer
 * than the one stored in default shared preferences, or one of the two target files is missing. On
 * a refresh, cleanExternalResources first clears stale entries, then copyFileAsset streams each
 * missing file out of the assets. The AssetManager and PackageManager are reached through
 * reflective calls on the Context, using class and method names built at runtime by helper
 * routines.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import com.ralnevio.common.utils.RegulaLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.security.DataUtils;
import app.security.ZipUtil;
import decoder.CharDecoder;
import app.security.SeedProviderN;
import app.security.XorKeyProviderQY;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import decoder.KeyTable;
import app.security.AppUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.ByteSocketUtils;
import app.security.NetworkHelper;
import app.security.CipherUtils;
import app.security.SeedProviderJ;
import app.security.CryptoUtils;
import decoder.CodePointIterator;
import app.security.CertificateLoader;
import app.security.SigningUtils;
import app.security.SeedProviderZ;
import app.security.ByteUtils;

class DocumentReaderResources {
    /**
     * Used by prepare for every asset, package and preference lookup, so it must stay valid for as
     * long as prepare runs.
     */
    private final Context context;
    final String dataPath;
    final String dbPath;
    /**
     * Base directory for every file read or written here; copyFileAsset adds a separator-like
     * piece and the asset name to it.
     */
    private final String rootFilePath;

    /**
     * Instantiates a new Document reader resources.
     *
     * @param context      the context
     * @param rootFilePath the directory the resource files are kept in
     */
    DocumentReaderResources(Context context, String rootFilePath) {
        this.rootFilePath = rootFilePath;
        this.dataPath = "";
        this.dbPath = "";
        this.context = context;
    }

    /**
     * Builds a throwaway instance and runs prepare once; any exception that a reflective call
     * unwraps reaches the caller unchanged.
     */
    static void run(Context context, String rootFilePath) throws Throwable {
        new DocumentReaderResources(context, rootFilePath).prepare();
    }

    /**
     * Makes sure the folder exists and removes outdated entries from it, so that the copies that
     * follow start fresh.
     */
    private void cleanExternalResources(Context context, String rootFilePath) throws Throwable {
        // A null root means there is nowhere to clean, so the method returns without creating
        // anything.
        if (rootFilePath == null) return;
        File folder = new File(rootFilePath);

        // A missing folder is created with its parents, and there is nothing inside it to delete.
        if (!folder.exists()) {
            RegulaLog.d(CipherUtils.decodeWithKey("", (short) (SeedProviderE.seed() ^ 0x6cb1)));
            folder.mkdirs();
        } else {
            RegulaLog.d(CryptoUtils.decryptStringAdd("", (short) (SeedProviderA.seed() ^ 0xffffb861)));
            // listFiles can return null on an I/O error, which the next check treats the same as
            // an empty folder.
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles != null && listOfFiles.length > 0) {
                for (File file : listOfFiles) {
                    if (file.isDirectory()) {
                        // Only one named subdirectory is removed, and other directories are left
                        // alone.
                        if (file.getName().equals(ByteUtils.decodeXored("", (short) (SeedProviderZ.seed() ^ 0x7b28)))) {
                            File[] listOfFiles2 = file.listFiles();
                            if (listOfFiles2 != null)
                                for (File file2 : listOfFiles2) {
                                    // The direct children are deleted first because File.delete
                                    // cannot remove a directory that still has entries.
                                    file2.delete();
                                }
                            file.delete();
                        }
                    } else if (file.getName().equals(CertificateLoader.decodeShifted("", (short) (SeedProviderN.seed() ^ 0xfffff628)))
                            || file.getName().equals(ZipUtil.decodeText("", (short) (SeedProviderZ.seed() ^ 0x68cf), (short) (SeedProviderZ.seed() ^ 0x48ff)))) {
                        // The try sits inside the loop, so an IOException while listing assets is
                        // logged and the loop moves on to the next file.
                        try {
                            Class contextClass = Class.forName(AppUtils.decodeStringKeyed("", (short) (SeedProviderA.seed() ^ 0xffffcae8), (short) (SeedProviderA.seed() ^ 0xffffc6ab)));
                            Class[] argsClasses = new Class[]{};
                            Object[] argsObject = new Object[]{};
                            Method method = contextClass.getMethod(ZipUtil.decodeKeyed("", (short) (SeedProviderJ.seed() ^ 0x3fc5), (short) (SeedProviderJ.seed() ^ 0x3e)), argsClasses);
                            try {
                                method.setAccessible(true);
                                // The reflective call returns the app's AssetManager, cast here so
                                // that its asset listing can be read.
                                AssetManager assetManager = (AssetManager) method.invoke(context, argsObject);
                                // A matching local file is deleted only when a same-named entry
                                // appears in the listed asset folder, so files with no bundled
                                // replacement survive.
                                if (Arrays.asList(assetManager.list(DataUtils.decodeOffsetString("", (short) (XorKeyProviderQY.seed() ^ 0xffffdd09), (short) (XorKeyProviderQY.seed() ^ 0xffffb04b)))).contains(file.getName())) {
                                    // decodes the log message
                                    short logKey = (short) (SeedProviderX.seed() ^ 0x49e3);
                                    int[] codePoints = new int["".length()];
                                    CodePointIterator iterator = new CodePointIterator("");
                                    int index = 0;
                                    while (iterator.hasNext()) {
                                        int codePoint = iterator.next();
                                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                                        // Each code point is shifted by a table key XORed with
                                        // logKey plus the position, and the table index wraps
                                        // modulo the table length.
                                        codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (KeyTable.keys[index % KeyTable.keys.length] ^ logKey + index));
                                        index++;
                                    }
                                    RegulaLog.d(new String(codePoints, 0, index));
                                    file.delete();
                                }
                            } catch (InvocationTargetException e) {
                                // Unwrapping InvocationTargetException rethrows the real failure
                                // from the invoked method rather than the reflection wrapper.
                                throw e.getCause();
                            }
                        } catch (IOException e) {
                            RegulaLog.e(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies an asset path recursively. A non-empty listing is treated as a directory, and an
     * empty or null listing is treated as a single file.
     */
    private void copyAsset(Context context, String path) throws Throwable {
        Class contextClass = Class.forName(DataUtils.decodeString("", (short) (XorKeyProviderQY.seed() ^ 0xffff96f8)));
        Class[] argsClasses = new Class[]{};
        Object[] argsObject = new Object[]{};
        Method method = contextClass.getMethod(NetworkHelper.decodeOffsetString("", (short) (SeedProviderJ.seed() ^ 0x7d13), (short) (SeedProviderJ.seed() ^ 0xf87)), argsClasses);
        try {
            method.setAccessible(true);
            AssetManager assetManager = (AssetManager) method.invoke(context, argsObject);
            String[] files = assetManager.list(path);
            if (files != null && files.length != 0) {
                File f = new File(path);
                f.mkdirs();
                for (String file : files)
                    copyAsset(context, file);
            } else {
                // Throwing here sends leaf entries into the IOException handler below, which
                // copies them as files.
                throw new IOException();
            }
        } catch (IOException e) {
            // The same handler also catches a real listing failure, so that path is attempted as a
            // file copy as well.
            copyFileAsset(context, path);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Streams one bundled asset to the matching name under rootFilePath and overwrites any
     * existing file.
     */
    private void copyFileAsset(Context context, String fileName) throws Throwable {
        // Destination is rootFilePath, then a runtime-built piece, then fileName, all joined as
        // plain strings.
        File my_file_to_save = new File(rootFilePath
                + CipherUtils.decodeWithKeyAlt("", (short) (XorKeyProviderQY.seed() ^ 0xffffc535))
                + fileName);
        // decodes the class name
        short classKey = (short) (SeedProviderV.seed() ^ 0xfffff5b7);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // Each character is shifted back by twice classKey plus its position in the string.
            codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (classKey + classKey + index));
            index++;
        }
        try {
            Class contextClass = Class.forName(new String(codePoints, 0, index));
            Class[] argsClasses = new Class[]{};
            Object[] argsObject = new Object[]{};
            Method method = contextClass.getMethod(SigningUtils.decodeString("", (short) (SeedProviderA.seed() ^ 0xffffe923), (short) (SeedProviderA.seed() ^ 0xffff9c4b)), argsClasses);
            try {
                method.setAccessible(true);
                AssetManager assets = (AssetManager) method.invoke(context, argsObject);
                // The asset is opened under a runtime-built prefix joined to fileName, which
                // mirrors the destination naming.
                InputStream inputStream = assets.open(ByteUtils.decodeShifted("", (short) (XorKeyProviderQY.seed() ^ 0xffff8a97)) + fileName);
                OutputStream outputStream = new FileOutputStream(my_file_to_save);
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks. For example, a 2500-byte asset is read as 1024, 1024
                // and 452 bytes, and the next read returns -1 to end the loop.
                while ((length = inputStream.read(buffer)) != -1)
                    outputStream.write(buffer, 0, length);
                outputStream.close();
                inputStream.close();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (IOException e) {
            // I/O failures are printed and swallowed, so prepare goes on and the caller is not
            // told that the copy failed.
            e.printStackTrace();
        }
    }

    /**
     * Compares the installed versionCode with the one saved by the previous call, and always
     * stores the current value before returning.
     */
    private boolean isNeedToRewriteDB(Context context) throws Throwable {
        // Stays 0 when the package lookup throws NameNotFoundException, and 0 never counts as
        // newer than a stored value.
        int versionCode = 0;
        try {
            Class contextClass = Class.forName(CryptoUtils.decryptStringXor("", (short) (SeedProviderJ.seed() ^ 0x260c)));
            Class[] argsClasses = new Class[]{};
            Object[] argsObject = new Object[]{};
            Method method = contextClass.getMethod(SigningUtils.decodeStringAlt("", (short) (SeedProviderN.seed() ^ 0xffff9d8d), (short) (SeedProviderN.seed() ^ 0xffffbfa1)), argsClasses);
            try {
                method.setAccessible(true);
                PackageManager manager = (PackageManager) method.invoke(context, argsObject);
                Class contextClass1 = Class.forName(ByteSocketUtils.decodeString("", (short) (SeedProviderX.seed() ^ 0x69cb), (short) (SeedProviderX.seed() ^ 0x1aca)));
                Class[] argsClasses1 = new Class[]{};
                Object[] argsObject1 = new Object[]{};
                Method method1 = contextClass1.getMethod(CryptoUtils.decryptStringAdd("", (short) (SeedProviderX.seed() ^ 0x6497)), argsClasses1);
                try {
                    method1.setAccessible(true);
                    String packageName = (String) method1.invoke(context, argsObject1);
                    Class contextClass2 = Class.forName(ByteUtils.decodeXored("", (short) (SeedProviderJ.seed() ^ 0x4c3f)));
                    // decodes the parameter type name
                    short typeKey = (short) (SeedProviderJ.seed() ^ 0x82a);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        // Each character is shifted back by three times typeKey plus its position
                        // in the string.
                        codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (typeKey + typeKey + typeKey + index));
                        index++;
                    }
                    Class[] argsClasses2 = new Class[]{Class.forName(new String(codePoints, 0, index)), int.class};
                    // The invoked method receives the package name and a flags value of 0, and its
                    // result is a PackageInfo.
                    Object[] argsObject2 = new Object[]{packageName, 0};
                    Method method2 = contextClass2.getMethod(ZipUtil.decodeText("", (short) (XorKeyProviderQY.seed() ^ 0xfffff2fa), (short) (XorKeyProviderQY.seed() ^ 0xffff9db6)), argsClasses2);
                    try {
                        method2.setAccessible(true);
                        PackageInfo packageInfo = (PackageInfo) method2.invoke(manager, argsObject2);
                        versionCode = packageInfo.versionCode;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final String PREF_VERSION_CODE_KEY = AppUtils.decodeStringKeyed("", (short) (SeedProviderA.seed() ^ 0xffffb8b5), (short) (SeedProviderA.seed() ^ 0xfffffb30));
        // When the key has never been written, the stored value reads as 0, so a first run with
        // versionCode 5 returns true.
        int lastVersionCode = PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_VERSION_CODE_KEY, 0);
        // The write happens on every call, so a second call with the same version compares 5 > 5
        // and returns false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREF_VERSION_CODE_KEY, versionCode).apply();
        // A downgrade, such as a stored 7 against an installed 5, returns false but still
        // overwrites the stored value with 5.
        return versionCode > lastVersionCode;
    }

    /**
     * Entry point: checks whether the resources need refreshing and copies in whatever is missing.
     */
    void prepare() throws Throwable {
        File aStatesFuncs = new File(rootFilePath + "");
        File aStatesDB = new File(rootFilePath + "");

        // isNeedToRewriteDB is the first operand, so it always runs and records the current
        // version even when a file is missing.
        if (isNeedToRewriteDB(context) ||
                !aStatesFuncs.exists() ||
                !aStatesDB.exists()) {
            cleanExternalResources(context, rootFilePath);

            // Existence is checked again after cleaning, because cleanExternalResources may have
            // just deleted these files.
            if (!aStatesFuncs.exists()) {
                RegulaLog.d("");
                copyFileAsset(context, "");
            }
            if (!aStatesDB.exists()) {
                RegulaLog.d("");
                copyFileAsset(context, "");
            }
        }
    }
}
