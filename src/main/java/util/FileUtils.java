package util;

import java.io.File;

public abstract class FileUtils {
    public static final void deleteFile(File file) {
        try {
            file.delete();
        } catch (SecurityException e) {
            // no access to the file; nothing to delete
        }
    }

    public static final boolean fileExists(File file) {
        boolean exists;
        try {
            exists = file.exists();
        } catch (SecurityException e) {
            // treated as missing when access is denied
            exists = false;
        }

        return exists;
    }
}
