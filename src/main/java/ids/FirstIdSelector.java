/*
 * Stateless Selector returning the firstId of the given SessionInfo, shared through INSTANCE.
 */
package ids;

/**
 * Selects {@link SessionInfo#firstId}.
 */
public final class FirstIdSelector implements Selector {
 public static final FirstIdSelector INSTANCE = new FirstIdSelector();
 @Override
 public String select(SessionInfo sessionInfo) {
  return sessionInfo.firstId;
 }
}
