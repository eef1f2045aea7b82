/*
 * Links the single mapping constant to a threat type; the constructor discards it.
 */
package inspection;


public enum ThreatMapping {

    OVERLAY(ThreatType.OVERLAY);

    ThreatMapping(ThreatType kind) {
    }
}
