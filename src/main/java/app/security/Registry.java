package app.security;

/** The shared instance that the runtime keeps in a static field. */
public interface Registry {
}
