/*
 * Holds device identity fields and the developer options flag that LateScanResult reads. Equality
 * stays the generated data class comparison of the nine properties. hashCode and toString are
 * written out so they also include a fixed agent version string that is not a property.
 */
package results

data class DeviceInfoResult(
    val model: String,
    val releaseVersion: String,
    val deviceName: String,
    val deviceId: String,
    val manufacturer: String,
    val serial: String,
    val platform: String,
    val agentConfiguration: String,
    val developerOptionsEnabled: Boolean
) {
    // The fixed agent version takes part in the hash and the text form.
    override fun hashCode(): Int {
        // Uses the standard 31-multiplier fold over the fields. Because the version literal is the
        // same for every instance, equal objects still get equal hashes.
        var result = model.hashCode()
        result = 31 * result + releaseVersion.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + serial.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + "3.12.0".hashCode()
        result = 31 * result + agentConfiguration.hashCode()
        result = 31 * result + (if (developerOptionsEnabled) 1 else 0)
        return result
    }

    /**
     * Lists the fields in declaration order and inserts agentVersion between platform and
     * agentConfiguration.
     */
    override fun toString(): String =
        "DeviceInfoResult(model=" + model + ", releaseVersion=" + releaseVersion + ", deviceName=" + deviceName +
            ", deviceId=" + deviceId + ", manufacturer=" + manufacturer + ", serial=" + serial +
            ", platform=" + platform + ", agentVersion=3.12.0, agentConfiguration=" + agentConfiguration +
            ", developerOptionsEnabled=" + developerOptionsEnabled + ")"
}
