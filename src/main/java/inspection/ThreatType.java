/*
 * Lists five threat categories: mock location, SMS, task injection, VPN, overlay.
 */
package inspection;

public enum ThreatType {
    MOCK_LOCATION,

    SMS,
    TASK_INJECTION,

    VPN,
    OVERLAY;

}
