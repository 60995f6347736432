/*
 * Calls GetContextMenuActionsUseCase with track parameters and checks the first list it emits,
 * either as whole action values or as the ordered simple class names of the actions.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.ContextMenuAction
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.ContextMenuSource
import de.elletec.plus.functionality.music.entities.IdWithTitle
import de.elletec.plus.functionality.music.entities.MinimalTrack
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * F7's menu rules (GetContextMenuActionsUseCase): the favourite entry toggles with the track's state, the queue
 * entries are left out in the music provider's own flow, and the album's track menu has no way to the album it is on.
 */
class GetContextMenuActionsUseCaseTest {

    private val track = MinimalTrack("3135553", "Am Ufer", "m-1", true, true, null, null)

    /**
     * Passes an album and a one-entry artist list, then reduces each action to its simple class
     * name, so the tests compare the kinds and order of the entries but not their payloads.
     */
    private fun actionsOf(isFavorite: Boolean, source: ContextMenuSource, isDeezerFlow: Boolean = false) = runBlocking {
        GetContextMenuActionsUseCase().invoke(
            ContextMenuParams.ContextMenuParamsTrack(
                track, source, IdWithTitle("302127", "Weites Land"), listOf(IdWithTitle("27", "Die Wellen")), null,
                isFavorite, isDeezerFlow, null,
            ),
        ).first().map { it::class.simpleName }
    }

    @Test
    fun theFavouriteEntryTogglesWithTheTracksState() = runBlocking {
        val menu = GetContextMenuActionsUseCase()
        // Only the favourite flag varies; the source is ALBUM, with no album, no artists and
        // isDeezerFlow false.
        val params = { fav: Boolean ->
            ContextMenuParams.ContextMenuParamsTrack(track, ContextMenuSource.ALBUM, null, emptyList(), null, fav, false, null)
        }
        // The favourite entry comes first, and its IdWithTitle is built from the track's id and
        // title.
        assertEquals(ContextMenuAction.AddFavorite(MediaType.TRACK, IdWithTitle("3135553", "Am Ufer")), menu(params(false)).first().first())
        assertEquals(ContextMenuAction.RemoveFavorite(MediaType.TRACK, IdWithTitle("3135553", "Am Ufer")), menu(params(true)).first().first())
    }

    @Test
    fun queueEntriesAndGoToDependOnFlowAndSource() {
        // From an album's menu with isDeezerFlow false, both queue entries and GoToArtist appear
        // but GoToAlbum does not.
        assertEquals(
            listOf("AddFavorite", "AddAsNextToQueue", "AddToQueue", "AddTrackToPlaylist", "StartTrackMix", "GoToArtist", "Share"),
            actionsOf(false, ContextMenuSource.ALBUM),
        )
        // From an artist's menu with isDeezerFlow set, the queue entries are gone and GoToAlbum
        // takes the place of GoToArtist.
        assertEquals(
            listOf("AddFavorite", "AddTrackToPlaylist", "StartTrackMix", "GoToAlbum", "Share"),
            actionsOf(false, ContextMenuSource.ARTIST, isDeezerFlow = true),
        )
    }
}
