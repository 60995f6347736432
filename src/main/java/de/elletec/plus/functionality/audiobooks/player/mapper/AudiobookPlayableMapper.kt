/*
 * Builds what a media player needs to start an audiobook: the playable, the chapter index to open,
 * the start offset within that chapter and whether the book is downloaded. PRH books become
 * playables through cbcMapper, which may yield null and then no configuration. Deezer books go
 * through deezerMapper. Without saved progress, both paths start at index 0 and zero seconds.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper

import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.audiobooks.player.model.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import javax.inject.Inject

class AudiobookPlayableMapper @Inject constructor(
    private val cbcMapper: CbcMapper,
    private val deezerMapper: DeezerMapper,
) {

    /**
     * startAtTime is nullable, but both builders here always set a value, falling back to
     * zeroSeconds.
     */
    data class PlayableConfiguration(
        val playable: MediaPlayerPlayable,
        val initialIndex: Int,
        val startAtTime: Duration?,
        val isDownloaded: Boolean,
    )

    /**
     * initialIndex comes from findChapterIndex, which treats chapter indexes as one-based: saved
     * progress that points to a chapter with index 3 gives 2. A chapterRrn that matches no chapter
     * also gives 0.
     */
    private fun configureDeezer(audiobook: DeezerAudiobook, isDownloaded: Boolean) =
        PlayableConfiguration(
            playable = deezerMapper.toPlayable(audiobook),
            initialIndex = findChapterIndex(audiobook),
            startAtTime = audiobook.progress?.playedDurationInChapter ?: zeroSeconds,
            isDownloaded = isDownloaded,
        )

    private fun configurePrh(audiobook: PrhAudiobook, isDownloaded: Boolean) =
        cbcMapper.toCbcAudio(audiobook)?.let {
            PlayableConfiguration(
                playable = it,
                initialIndex = findChapterIndex(audiobook),
                startAtTime = audiobook.progress?.playedDurationInChapter ?: zeroSeconds,
                isDownloaded = isDownloaded,
            )
        }

    // Zero-based index of the chapter the saved progress points to, 0 if there is none
    private fun findChapterIndex(audiobook: Audiobook): Int =
        audiobook.progress?.let { progress ->
            audiobook.chapters.find { it.id == progress.chapterRrn }?.let { it.index - 1 }
        } ?: 0

    /**
     * Returns null for a PRH book that cbcMapper can't convert and for any other subtype, so
     * callers must handle a null result.
     */
    fun createConfiguration(audiobook: Audiobook, isDownloaded: Boolean) = when (audiobook) {
        is PrhAudiobook -> configurePrh(audiobook, isDownloaded)
        is DeezerAudiobook -> configureDeezer(audiobook, isDownloaded)
        else -> null
    }
}

val zeroSeconds: Duration = 0.seconds
