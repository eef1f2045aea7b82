package ids;

/**
 * A {@link FixedIdSelector} always selects the value it was given.
 */
public final class FixedIdSelector implements Selector {
 public FixedIdSelector(final String value) {
  this.value = value;
 }
 @Override
 public String select(SessionInfo sessionInfo) {
  return value;
 }

 public final String value;
}
