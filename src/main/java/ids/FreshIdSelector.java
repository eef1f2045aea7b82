package ids;

import util.IdGenerator;

/**
 * Selects a newly generated ID on every call.
 */
public final class FreshIdSelector implements Selector {
 public static final FreshIdSelector INSTANCE = new FreshIdSelector();
 @Override
 public String select(SessionInfo sessionInfo) {
  return IdGenerator.newId();
 }
}
