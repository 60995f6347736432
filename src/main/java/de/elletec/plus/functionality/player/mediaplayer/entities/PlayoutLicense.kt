/*
 * Pairs a certificate URL and a license URL with the variant type they apply to.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class PlayoutLicense(
    val certificateUrl: String,
    val licenseUrl: String,
    val type: PlayerConfigVariantTypes,
)
