package app.security;

/** The key of a JSON section: its name is its toString(). */
public interface ConfigHandle {
}
