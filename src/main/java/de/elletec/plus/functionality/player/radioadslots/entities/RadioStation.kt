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
 * Builds a radio track with exactly one Widevine "dashsd" variant. The track title and artist go into title and
 * subtitle, the station title into radioStation, and the thumbnail is null when image is null. The licence server
 * is a setting ("plus.backend"), by default the stand-in backend on 127.0.0.1.
 */
fun RadioStation.toCbcTrack(): CbcTrack {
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
                            licenseUrl = (System.getProperty("plus.backend") ?: "http://127.0.0.1:8080").trimEnd('/') + "/index/proxy",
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
        url
    }
}
