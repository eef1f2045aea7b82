/*
 * Attribute under the key "app_device_id", passing 0 as the third super argument.
 */
package k0;

public final class AppDeviceIdAttribute extends Attribute {
    public AppDeviceIdAttribute(String str) {
        super("app_device_id", str, 0);
    }
}
