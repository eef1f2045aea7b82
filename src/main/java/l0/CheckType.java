/*
 * One constant, OVERLAY, constructed with ThreatType.OVERLAY as its argument.
 */
package l0;

import inspection.ThreatType;

public enum CheckType {
    OVERLAY(ThreatType.OVERLAY);

    CheckType(ThreatType type) {
    }
}
