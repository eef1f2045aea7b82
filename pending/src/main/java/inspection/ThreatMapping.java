package inspection;

import threats.ThreatKind;

public enum ThreatMapping {

    OVERLAY(ThreatKind.OVERLAY);

    ThreatMapping(ThreatKind kind) {
    }
}
