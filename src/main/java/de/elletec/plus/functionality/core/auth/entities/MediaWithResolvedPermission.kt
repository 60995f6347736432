package de.elletec.plus.functionality.core.auth.entities

/**
 * A media item together with whether the user's tier grants access to it.
 */
data class MediaWithResolvedPermission<T>(
    val media: T,
    val hasAccess: Boolean,
)
