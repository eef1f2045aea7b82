/*
 * Two file helpers: a recursive delete of a directory tree and a read of a whole file into a byte
 * array.
 */
package com.ralnevio.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtil {
    /**
     * Empties the tree depth-first before deleting the directory; results of the inner deletes are
     * ignored, so the return value only tells whether the top path was removed. A plain file is
     * just deleted, and a missing path returns false.
     */
    public static boolean deleteDirectory(String filesPath) {
        File dir = new File(filesPath);
        if (dir.exists()) {
            File[] flist = dir.listFiles();
            for (int i = 0; flist != null && i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    deleteDirectory(flist[i].getPath());
                } else {
                    flist[i].delete();
                }
            }
        }
        return dir.delete();
    }

    public static byte[] readFile(String filefullpath) {
        File file = new File(filefullpath);
        // The buffer is sized from the file length, which is 0 for a missing file. Errors are only
        // logged, and the buffer is returned either way, with zeros wherever nothing was read.
        int size = (int) file.length();
        byte[] buffer = new byte[size];
        try (BufferedInputStream buf =
                    new BufferedInputStream(
                            new FileInputStream(file))) {
            buf.read(buffer, 0, size);

        } catch (FileNotFoundException e) {
            RegulaLog.e(e);
        } catch (IOException e) {
            RegulaLog.e(e);
        }
        return buffer;
    }
}
