/*
 * Static file helpers that absorb SecurityException. The delete helper ignores both the failure
 * and delete's boolean result. A denied existence check reports false.
 */
package utils;

import java.io.File;

public abstract class FileUtils {
    public static final void deleteQuietly(File file) {
        try {
            file.delete();
        } catch (SecurityException e) {
        }
    }

    public static final boolean existsQuietly(File file) {
        try {
            return file.exists();
        } catch (SecurityException e) {
            return false;
        }
    }
}
