/*
 * Single-method contract that supplies a SessionInfo; both implementations shown can return null.
 */
package provider;

import session.SessionInfo;

public interface ValueProvider {
    SessionInfo provide();
}
