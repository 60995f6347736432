package de.elletec.plus.ui.mobile.audioplayer.usecase

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.ui.mobile.music.player.MusicFullscreenAudioPlayerProvider
import de.elletec.plus.ui.mobile.music.player.MusicPlayerFragment
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The audio player coordinator's choice: what the music engine plays opens the music player, once per content type
 * (a next track of the same kind keeps the shown player); missing metadata keeps it too, and a kind no provider
 * handles ends the flow with an error.
 */
class GetAudioPlayerCoordinatorFragmentClassUseCaseTest {

    private val useCase = GetAudioPlayerCoordinatorFragmentClassUseCase(setOf(MusicFullscreenAudioPlayerProvider()))

    private fun music(id: String) = MediaPlayerMetaData.Deezer(0, RawTrack(id, "media-$id", TrackContext("302127", MediaType.ALBUM)), null)

    @Test
    fun musicOpensTheMusicPlayerOnceAndAnAudiobookHasNoPlayerHere() = runBlocking {
        val classes = useCase.mapToFragmentClass(flowOf(music("1"), null, music("2"))).toList()
        assertEquals(listOf(MusicPlayerFragment::class), classes)

        val audiobook = MediaPlayerMetaData.Deezer(0, RawTrack("3", null, TrackContext("book", MediaType.AUDIOBOOK)), null)
        val failure = runCatching { useCase.mapToFragmentClass(flowOf(audiobook)).toList() }.exceptionOrNull()
        assertTrue("$failure", failure is IllegalStateException)
    }
}
