package de.elletec.plus.functionality.core.app.update.entities

/**
 * Sealed class as a wrapper for the remote configuration for TV and mobile
*/
sealed class RemoteConfig
