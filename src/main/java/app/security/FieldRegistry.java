package app.security;

/** The owner of a pair of string fields. */
public interface FieldRegistry {
}
