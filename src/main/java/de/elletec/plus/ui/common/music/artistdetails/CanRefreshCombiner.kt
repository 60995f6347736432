/*
 * runWith returns true for every flag and token state passed in.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState

internal class CanRefreshCombiner {
    suspend fun runWith(value: Boolean, state: DeezerAuthTokenState): Boolean =
        true
}
