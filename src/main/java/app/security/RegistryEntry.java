package app.security;

/** One telemetry entry: the JSON section it goes in and the key it sets there. */
public interface RegistryEntry {
    String getKey();

    String getValue();
}
