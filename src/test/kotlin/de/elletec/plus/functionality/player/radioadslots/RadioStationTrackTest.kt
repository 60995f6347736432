/*
 * Checks that toCbcTrack turns a polled RadioStation into a radio track with exactly one Widevine
 * DASH variant, an https stream URL, and titles taken from the station's fields.
 */
package de.elletec.plus.functionality.player.radioadslots

import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.functionality.player.radioadslots.entities.toCbcTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A polled radio station becomes a one-variant radio track for the audio player. */
class RadioStationTrackTest {

    /**
     * Only the stream URL and the image change between cases; validUntil plays no part in the
     * mapping.
     */
    private fun station(url: String, image: MusicPictures?) = RadioStation(
        id = "st1", adTag = "tag", radioTitle = "Station One", trackTitle = "Song", artistName = "Artist",
        radioUrl = url, presentedBy = null, validUntil = 0.0, image = image,
    )

    @Test
    fun plainHttpStreamsAreUpgradedAndTheTrackCarriesOneWidevineDashVariant() {
        val track = station("http://127.0.0.1/radio.mpd", MusicPictures(small = "s.png", medium = null, large = null)).toCbcTrack()
        // single() fails unless there is exactly one variant, and the element type is nullable,
        // hence !!.
        val variant = track.playerConfig.playoutVariants.single()!!
        // Only the http scheme is swapped for https; host and path stay the same.
        assertEquals("https://127.0.0.1/radio.mpd", variant.videoUrl)
        assertEquals("dashsd", variant.type)
        assertEquals(PlayerConfigVariantTypes.WIDEVINE, variant.licenses.single().type)
        assertEquals(CbcStreamType.RADIO, track.cbcStreamType)
        // The song title becomes the title, the artist the subtitle, and the station title the
        // station name, with the small picture as the thumbnail.
        assertEquals(listOf("Song", "Artist", "Station One", "s.png"), listOf(track.title, track.subTitle, track.radioStation, track.thumbnailUrl))
    }

    @Test
    fun httpsStreamsStayAsTheyAreAndNoImageMeansNoThumbnail() {
        val track = station("https://127.0.0.1/r.mpd", null).toCbcTrack()
        assertEquals("https://127.0.0.1/r.mpd", track.playerConfig.playoutVariants.single()!!.videoUrl)
        // A station without pictures yields a track without a thumbnail.
        assertNull(track.thumbnailUrl)
    }
}
