/*
 * Names the three install states an inspection can assign to a package.
 */
package inspection;

public enum InstallType {

    SYSTEM,

    USER,
    NONE;

}
