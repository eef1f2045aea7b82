/*
 * Pairs a canRetry flag with a ServerInfo in two final fields set once by the constructor.
 */
package flags;

import server.ServerInfo;

@SuppressWarnings("unused")
public final class FlagState {
    @SuppressWarnings("unused")
    public final boolean canRetry;
    @SuppressWarnings("unused")
    public final ServerInfo serverInfo;

    public FlagState(boolean canRetry, ServerInfo serverInfo) {
        this.canRetry = canRetry;
        this.serverInfo = serverInfo;
    }
}
