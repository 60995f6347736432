/*
 * TV variant of RemoteConfig: minimum and unsupported version codes, minimum API version,
 * forced-update texts for app and OS, and button visibility.
 */
package de.elletec.plus.functionality.core.app.update.entities

internal data class TvRemoteConfig(
    val migrateToMpaAppTv: Boolean,
    val atvMinimumVersionCode: Long,
    val atvMinimumApiVersion: Long,
    val atvUnsupportedVersionCode: Long,
    val atvForceUpdateTitle: String,
    val atvForceUpdateText: String,
    val atvOSForceUpdateTitle: String,
    val atvOSForceUpdateText: String,
    val showAppUpdateButton: Boolean
) : RemoteConfig()
