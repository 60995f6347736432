/*
 * Picks a player client identifier from the environment by the stream type of a playlist's first
 * track, so that first entry alone decides the identifier.
 */
package de.elletec.plus.functionality.player.cbccommon

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class GetClientIdentifierUseCase @Inject constructor(private val environment: Environment) {

    fun resolveClientIdentifier(playlist: CbcPlaylist?): String {

        // A null playlist, a null inner list or an empty list all reach the null branch, which
        // returns the text "null" rather than a null reference.
        return when(playlist?.playlist?.firstOrNull()?.cbcStreamType) {
            // Every video type shares the watch identifier.
            CbcStreamType.VOD,
            CbcStreamType.VOD_SERIES,
            CbcStreamType.VOD_SHOWS,
            CbcStreamType.LIVE_STREAM,
            CbcStreamType.LIVE_EVENT,
            CbcStreamType.FAST_CHANNEL -> environment.playerClientIdentifiers.watch
            CbcStreamType.PODCAST -> environment.playerClientIdentifiers.podcast
            CbcStreamType.RADIO -> environment.playerClientIdentifiers.radio
            CbcStreamType.AUDIOBOOK -> environment.playerClientIdentifiers.audiobook
            null -> "null"
        }
    }
}
