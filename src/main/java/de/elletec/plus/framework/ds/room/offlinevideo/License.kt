package de.elletec.plus.framework.ds.room.offlinevideo

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes

/**
 * A DRM licence stored with an offline video (kept as JSON in the licenses column).
 */
data class License(
    val licenseUrl: String,
    val playerConfigVariantType: PlayerConfigVariantTypes,
    val cdnToken: String? = null,
)
