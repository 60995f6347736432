/*
 * Operators that gate album loading on the Deezer auth token state.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.GetAlbumUseCase
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Only UP_TO_DATE passes; every other token state is dropped.
 */
internal fun Flow<DeezerAuthTokenState>.filterUpToDate(): Flow<DeezerAuthTokenState> = filter { it == DeezerAuthTokenState.UP_TO_DATE }

/**
 * Each passing state cancels any running getAlbum flow and starts a new one, reading model.albumId
 * at that moment.
 */
internal fun Flow<DeezerAuthTokenState>.albumLoadEvents(
    getAlbumUseCase: GetAlbumUseCase,
    model: MusicAlbumDetailsViewModel,
) = flatMapLatest { getAlbumUseCase.getAlbum(albumId = model.albumId) }
