/*
 * Immutable result that pairs an ok flag with its OutcomeDetails, both fixed at construction.
 */
package result;

import detail.OutcomeDetails;

public final class Outcome {
    public final OutcomeDetails details;
    public final boolean ok;

    public Outcome(boolean ok, OutcomeDetails details) {
        this.ok = ok;
        this.details = details;
    }
}
