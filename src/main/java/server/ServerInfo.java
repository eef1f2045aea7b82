package server;

/**
 * The server a {@link flags.FlagState} was answered by.
 */
public final class ServerInfo {
}
