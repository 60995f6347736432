/*
 * Declares the music operations served over GraphQL: reads of pages, Deezer tokens, geo
 * permissions, radio stations, flow configs, favorite status and the TuneMyMusic token, plus the
 * single and batch favorite mutations. Every method returns a Flow of LoadEvent, so callers
 * collect wrapped results rather than getting a plain value.
 */
package de.elletec.plus.functionality.shared.music.graphql.api

import de.elletec.plus.functionality.music.entities.PagedOffsetMusicEntity
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.music.entities.DeezerFlowConfig
import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.music.entities.MusicGeoPermissions
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthToken
import kotlinx.coroutines.flow.Flow

interface MusicGraphQlDataSource {
    /**
     * Takes limit and offset to page into the music page with the given id; the wrapped payload is
     * nullable, unlike every other read here.
     */
    fun observeMusicPage(
        musicPageId: String,
        limit: Int,
        offset: Int
    ): Flow<LoadEvent<PagedOffsetMusicEntity<MusicPage>?>>

    fun observeDeezerToken(): Flow<LoadEvent<DeezerAuthToken>>
    fun observeMusicDetails(rrn: Rrn): Flow<LoadEvent<Boolean>>
    fun observeMusicItem(rrn: Rrn): Flow<LoadEvent<Boolean>>
    fun observeMusicGeoPermissions(): Flow<LoadEvent<MusicGeoPermissions>>
    fun observeRadioStation(radioStationId: String): Flow<LoadEvent<RadioStation>>
    fun observeDeezerFlowConfigs(): Flow<LoadEvent<List<DeezerFlowConfig>>>
    fun addMusicFavorite(rrn: Rrn, origin: MusicFavoriteOrigin?): Flow<LoadEvent<Boolean>>
    /**
     * Batch form of addMusicFavorite; the payload is a list of Booleans rather than a single flag.
     */
    fun addMusicFavorites(rrns: List<Rrn>, origin: MusicFavoriteOrigin?): Flow<LoadEvent<List<Boolean>>>
    fun observeFavoriteStatus(rrn: Rrn): Flow<LoadEvent<Boolean>>
    fun observeTuneMyMusicToken(): Flow<LoadEvent<TuneMyMusic>>
}
