package com.telrofen.welcome_sdk.data.local;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One feature flag of the server's configuration. */
@Entity
public class FeatureConfig {
    @PrimaryKey(autoGenerate = true)
    private final long id;
    private final String name;
    private final Boolean enabled;

    public FeatureConfig(long id, String name, Boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /** The flag's value, through the packed-call entry. */
    public static Object invoke(Object[] args, int key, int mask, int seed) {
        return Boolean.TRUE.equals(((FeatureConfig) args[0]).enabled);
    }
}
