/*
 * Holds which request headers are configured and whether the feature is on, built either directly
 * or from a RemoteHeaderConfig.
 */
package config

import remote.RemoteHeaderConfig

data class Config(
    val isEnabled: Boolean,
    val bidHeader: String?,
    val sidHeader: String?,
    val parentIdHeader: String?,
    val hostnameHeader: String?,
) {
    /**
     * Each header is copied only when its has-check passes and becomes null otherwise, so an unset
     * remote header stays distinguishable.
     */
    constructor(
        config: RemoteHeaderConfig,
    ) : this(
        isEnabled = config.isEnabled,
        bidHeader = if (config.hasBidHeader()) config.bidHeader else null,
        sidHeader = if (config.hasSidHeader()) config.sidHeader else null,
        parentIdHeader = if (config.hasParentIdHeader()) config.parentIdHeader else null,
        hostnameHeader = if (config.hasHostnameHeader()) config.hostnameHeader else null,
    )
}
