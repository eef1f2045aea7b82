package l0;

import i1.ThreatType;

public enum CheckType {
    OVERLAY(ThreatType.OVERLAY);

    CheckType(ThreatType type) {
    }
}
