package de.elletec.plus.ui.common.videoplayer

import android.os.Parcelable
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import kotlinx.parcelize.Parcelize

/**
 * A Parcelable wrapper for [PlayoutLicense]
 *
 * @property certificateUrl The certificate url
 * @property licenseUrl The license url
 */
@Parcelize
data class PlayoutLicenseParcel(
    val certificateUrl: String,
    val licenseUrl: String,
    val type: PlayerConfigVariantTypes,
) : Parcelable {

    /**
     * Convert to [PlayoutLicense]
     */
    fun toPlayoutLicense(): PlayoutLicense =
        PlayoutLicense(
            certificateUrl = certificateUrl,
            licenseUrl = licenseUrl,
            type = type,
        )

    /**
     * Both converters map the three fields one to one. A field added to PlayoutLicense must be
     * added here and in toPlayoutLicense, or it is lost when the license passes through a parcel.
     */
    companion object {
        /**
         * Converts [PlayoutLicense] to [PlayoutLicenseParcel]
         */
        fun fromEntity(entity: PlayoutLicense) = PlayoutLicenseParcel(
            certificateUrl = entity.certificateUrl,
            licenseUrl = entity.licenseUrl,
            type = entity.type,
        )
    }
}
