package de.elletec.plus.functionality.player.radioadslots.entities

import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant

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
 * album, and artworkUrl is null when image is null.
 */
fun RadioStation.toCbcTrack(): CbcTrack {
    return CbcTrack(
        adTag = this.adTag,
        id = this.id,
        isExternalLibraryItem = true,
        title = this.trackTitle,
        artist = this.artistName,
        album = this.radioTitle,
        streamType = CbcStreamType.RADIO,
        playerConfig = PlayerConfig(
            id = this.id,
            variants = listOf(
                PlayoutVariant(
                    licenses = listOf(
                        PlayoutLicense(
                            url = "https://widevine-staging.drm.example/index/proxy",
                            type = PlayerConfigVariantTypes.WIDEVINE,
                            customHeaders = ""
                        )
                    ),
                    format = "dashsd",
                    url = upgradeToHttps(this.radioUrl),
                )
            ),
            emptyList(),
        ),
        artworkUrl = image?.small
    )
}
private fun upgradeToHttps(url: String): String {
    return if (url.startsWith("http://")) {
        url.replace("http://", "https://")
    } else {
        url
    }
}
