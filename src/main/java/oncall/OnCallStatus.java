package oncall;

public enum OnCallStatus {
    UNKNOWN,
    ON_CALL,
    NOT_ON_CALL
}
