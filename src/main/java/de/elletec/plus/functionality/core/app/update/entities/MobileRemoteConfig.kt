/*
 * Holds mobile version thresholds and a migration flag as a RemoteConfig variant.
 */
package de.elletec.plus.functionality.core.app.update.entities

internal class MobileRemoteConfig(
    val latestVersionCode: Long,
    val minimumSupportedVersionCode: Long,
    val migrateToMpaApp: Boolean
) : RemoteConfig()
