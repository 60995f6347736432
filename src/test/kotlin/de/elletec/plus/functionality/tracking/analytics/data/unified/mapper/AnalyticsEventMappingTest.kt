/*
 * Maps three app events through toUnifiedAnalyticsEvent: a music player start, a teaser click and
 * a page view of an external watch page. Each test builds an AnalyticsEvent, maps it, casts the
 * result to the unified subtype it expects and asserts its fields. A mapping that returned another
 * subtype would fail at the cast with a ClassCastException before any assert runs.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.time.Duration.Companion.seconds

/** App analytics events as AnalyticsRepositoryImpl hands them to the unified tracking data source. */
class AnalyticsEventMappingTest {

    @Test
    fun `a started music track carries the album of its context, the track itself and the start offset`() {
        // The track and the album get different ids so that each assert can tell which rrn ended
        // up in which field.
        val track = createRrn(MusicRrnContent.DEEZER, MusicRrnType.TRACK, "1")
        val album = createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, "2")
        val event = AnalyticsEvent.MediaPlayer.Started(
            media = TrackableMedia.MusicTrack(id = "1", rrn = track, rrnContext = album),
            player = PlayerEngine.DEEZER,
            offset = 30.seconds,
            downloaded = true,
        ).toUnifiedAnalyticsEvent() as UnifiedAnalyticsEvent.MediaPlayer.Started

        // The event id is the track's full rrn value, not the plain id passed to MusicTrack.
        assertEquals(track.value, event.id)
        assertEquals(album.value, event.media.musicAlbum?.id)
        // The media names no artist, so the mapped event is expected to carry none.
        assertNull(event.media.musicArtist)
        assertEquals(track.value, event.media.musicTrack?.id)
        // The 30 s start offset must pass through unchanged as a Duration.
        assertEquals(30.seconds, event.offset)
        assertEquals(true, event.downloaded)
    }

    @Test
    fun `a teaser in a set without id is sent without set id`() {
        // A set with an empty id and a name: the mapping is expected to give a null setId while
        // the name passes through.
        val set = TrackableTeaserSet(id = "", position = 2, name = "Top")
        val event = AnalyticsEvent.Teaser.Clicked(TrackableTeaser(position = 0, title = "T", text = "x", set = set))
            .toUnifiedAnalyticsEvent() as UnifiedAnalyticsEvent.Teaser

        assertNull(event.setId)
        assertEquals("Top", event.setName)
        // The teaser carries no content, so none is mapped.
        assertNull(event.content)
    }

    /**
     * The test passes only if the mapping throws IllegalArgumentException for an external watch
     * page, rather than returning any event.
     */
    @Test(expected = IllegalArgumentException::class)
    fun `an external watch page is not tracked as a page view`() {
        AnalyticsEvent.PageView(WatchTrackableContent.External(Rrn("rrn:watch:x"))).toUnifiedAnalyticsEvent()
    }
}
