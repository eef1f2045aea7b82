package oncall;

public enum OnCallType {
    UNKNOWN,
    TELEPHONY,
    VOIP
}
