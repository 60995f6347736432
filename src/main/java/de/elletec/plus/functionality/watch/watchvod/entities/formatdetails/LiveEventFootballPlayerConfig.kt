/*
 * Turns a GetPlayerConfigQuery result into the PlayerConfig entity used by the media player,
 * through the toPlayerConfig mapper.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toPlayerConfig
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetPlayerConfigQuery

/**
 * Maps a GetPlayerConfigQuery.Data to PlayerConfig.
 */
suspend fun GetPlayerConfigQuery.Data.getLiveEventFootballPlayerConfig(
    errors: List<Error>
): PlayerConfig {
    // The result is exactly what toPlayerConfig returns, and this must be called from a coroutine.
    return toPlayerConfig()
}
