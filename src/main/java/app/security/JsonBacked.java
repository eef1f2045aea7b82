package app.security;

/** A JSON-backed store that makes the record for a set of measurements. */
public interface JsonBacked {
    Binding create(Measurements measurements) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException;
}
