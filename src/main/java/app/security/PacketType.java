package app.security;

/** The context that gives a packet its type. */
public interface PacketType {
}
