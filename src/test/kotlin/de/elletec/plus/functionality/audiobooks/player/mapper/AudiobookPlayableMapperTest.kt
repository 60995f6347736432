package de.elletec.plus.functionality.audiobooks.player.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.audiobooks.player.model.DeezerAudiobook
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Job H5's chapter rules: a Deezer audiobook plays as its chapters in order, from the chapter its saved progress
 * names (chapter indexes count from 1, the player's from 0) at the progress's time; without progress, or with
 * progress in a chapter the book does not hold, it starts at the first chapter.
 */
class AudiobookPlayableMapperTest {

    private val mapper = AudiobookPlayableMapper(CbcMapper(), DeezerMapper())

    private fun book(progress: Audiobook.Progress?) = DeezerAudiobook(
        id = "rrn:audiobooks:deezer:title:a2", contentType = ContentType.AUDIOBOOK, origin = Audiobook.Origin.DEEZER,
        title = "Reise ans Meer", publisher = null, description = null, series = null, releaseDate = null,
        coverImages = emptyMap(), speakerNames = emptyList(), authorNames = emptyList(), languages = emptyList(),
        genres = emptyList(), duration = null, sample = null, progress = progress, favorite = Audiobook.Favorite(false),
        deezerId = "a2",
        deezerChapters = (1..3).map {
            DeezerAudiobook.DeezerChapter("rrn:audiobook:chapter:a2-$it", it, "Kapitel $it", 20.minutes, "a2-$it", "m$it")
        },
    )

    @Test
    fun playbackResumesInTheChapterOfTheProgress() {
        val configuration = mapper.createConfiguration(book(Audiobook.Progress("rrn:audiobook:chapter:a2-3", 90.seconds)), false)!!
        assertEquals(2, configuration.initialIndex)
        assertEquals(90.seconds, configuration.startAtTime)
        val queue = (configuration.playable as MediaPlayerPlayable.Deezer).queue
        assertEquals(listOf("a2-1", "a2-2", "a2-3"), queue.map { it.id })
        assertEquals(listOf("m1", "m2", "m3"), queue.map { it.mediaId })
    }

    @Test
    fun withoutProgressOrWithAnUnknownChapterPlaybackStartsAtTheFirstChapter() {
        val fresh = mapper.createConfiguration(book(null), true)!!
        assertEquals(0, fresh.initialIndex)
        assertEquals(0.seconds, fresh.startAtTime)
        assertEquals(true, fresh.isDownloaded)
        assertEquals(0, mapper.createConfiguration(book(Audiobook.Progress("rrn:audiobook:chapter:other", 5.seconds)), false)!!.initialIndex)
    }
}
