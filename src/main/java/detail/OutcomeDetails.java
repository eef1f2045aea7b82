package detail;

/**
 * What a {@link result.Outcome} tells beyond whether it succeeded.
 */
public final class OutcomeDetails {
}
