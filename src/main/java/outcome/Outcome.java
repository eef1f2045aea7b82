package outcome;

/**
 * A tri-state outcome.
 */
public enum Outcome {
 ALLOWED,
 NOT_ALLOWED,
 NONE,
}
