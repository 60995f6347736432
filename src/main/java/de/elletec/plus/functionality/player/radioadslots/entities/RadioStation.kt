/*
 * Radio station metadata is mapped by toCbcTrack into a CbcTrack of stream type RADIO whose player
 * config holds a single playout variant. The station's radioUrl passes through upgradeToHttps
 * first, so an http scheme becomes https.
 */
package de.elletec.plus.functionality.player.radioadslots.entities

import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant

/**
 * toCbcTrack reads neither presentedBy nor validUntil.
 */
data class RadioStation(
    val id: String,
    val adTag: String?,
    val radioTitle: String,
    val trackTitle: String,
    val artistName: String,
    val radioUrl: String,
    val presentedBy: String?,
    val validUntil: Double,
    val image: MusicPictures?,
)

/**
 * Builds a radio track with exactly one Widevine "dashsd" variant. The station title goes into
 * radioStation, the artist into subTitle, and thumbnailUrl is null when image is null.
 */
fun RadioStation.toCbcTrack(): CbcTrack {
    /**
     * The station id serves as both the track id and the PlayerConfig id, and PlayerConfig's
     * second argument is passed by position as an empty list.
     */
    return CbcTrack(
        adTag = this.adTag,
        id = this.id,
        title = this.trackTitle,
        subTitle = this.artistName,
        radioStation = this.radioTitle,
        cbcStreamType = CbcStreamType.RADIO,
        playerConfig = PlayerConfig(
            id = this.id,
            playoutVariants = listOf(
                PlayoutVariant(
                    licenses = listOf(
                        PlayoutLicense(
                            certificateUrl = "",
                            licenseUrl = "https://widevine-staging.drm.example/index/proxy",
                            type = PlayerConfigVariantTypes.WIDEVINE,
                        )
                    ),
                    type = "dashsd",
                    videoUrl = upgradeToHttps(this.radioUrl),
                )
            ),
            emptyList(),
        ),
        thumbnailUrl = image?.small
    )
}
private fun upgradeToHttps(url: String): String {
    return if (url.startsWith("http://")) {
        url.replace("http://", "https://")
    } else {
        // Already-https URLs, other schemes and empty strings come back as given.
        url
    }
}
