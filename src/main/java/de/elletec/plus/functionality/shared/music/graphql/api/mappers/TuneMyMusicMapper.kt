/*
 * Maps the TuneMyMusic token query result to a TuneMyMusic entity with code and URL, or to null
 * when no token object came back.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetTuneMyMusicTokenQuery

internal fun GetTuneMyMusicTokenQuery.Data.toTuneMyMusic(): TuneMyMusic? {
    return this.getTuneMyMusicToken?.let {
        TuneMyMusic(
            code = it.code,
            tmmUrl = it.tmmUrl
        )
    }
}
