package app.security;

/** The codec that a payload is encoded with. */
public interface Codec {
}
