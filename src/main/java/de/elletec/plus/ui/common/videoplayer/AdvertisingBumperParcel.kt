package de.elletec.plus.ui.common.videoplayer

import android.os.Parcelable
import de.elletec.plus.functionality.player.mediaplayer.entities.AdvertisingBumper
import kotlinx.parcelize.Parcelize

/**
 * Parcelable copy of AdvertisingBumper, so it can be put in a Bundle. Fields map one to one.
 */
@Parcelize
data class AdvertisingBumperParcel(
    private val url: String,
    private val forcePlay: Boolean
) : Parcelable {

    fun toEntity(): AdvertisingBumper = AdvertisingBumper(
        url = url,
        forcePlay = forcePlay
    )

    companion object {

        fun fromEntity(entity: AdvertisingBumper): AdvertisingBumperParcel = AdvertisingBumperParcel(
            url = entity.url,
            forcePlay = entity.forcePlay
        )
    }
}
