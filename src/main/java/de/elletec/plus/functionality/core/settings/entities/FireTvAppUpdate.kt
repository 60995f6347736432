/*
 * Immutable data class grouping version thresholds, an API level, update titles and texts, and a
 * button flag for one update check.
 */
package de.elletec.plus.functionality.core.settings.entities

data class FireTvAppUpdate(
    val minimumSupportedVersionCode: Long,
    val minimumSupportedApiVersion: Int,
    val unsupportedVersionCode: Long,
    val forceUpdateTitle: String,
    val forceUpdateText: String,
    val showAppUpdateButton: Boolean,
    val atvOSForceUpdateTitle: String,
    val atvOSForceUpdateText: String
)
