/*
 * Five kinds of device or app check, as plain enum constants with no extra data.
 */
package l0;

public enum SecurityCheck {
    MOCK_LOCATION,
    SMS,
    TASK_INJECTION,
    VPN,
    OVERLAY
}
