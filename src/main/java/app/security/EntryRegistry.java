package app.security;

import java.util.HashMap;
import java.util.Map;

/** The telemetry entries, by the checksum key of their event. */
public class EntryRegistry {
    private final Map<String, RegistryEntry> entries = new HashMap<>();

    public Map<String, RegistryEntry> getEntries() {
        return entries;
    }
}
