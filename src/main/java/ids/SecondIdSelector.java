/*
 * Stateless Selector returning the secondId of the given SessionInfo, shared through INSTANCE.
 */
package ids;

/**
 * Selects {@link SessionInfo#secondId}.
 */
public final class SecondIdSelector implements Selector {
 public static final SecondIdSelector INSTANCE = new SecondIdSelector();
 @Override
 public String select(SessionInfo sessionInfo) {
  return sessionInfo.secondId;
 }
}
