/*
 * Install classification that PackageScanner assigns; NONE also stays as the default when the
 * application-details flag is never requested.
 */
package l0;

public enum InstallScope {
    SYSTEM,
    USER,
    NONE
}
