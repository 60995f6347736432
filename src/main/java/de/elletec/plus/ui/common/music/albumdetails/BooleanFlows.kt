/*
 * Operators on boolean flows that work with the album details model.
 */
package de.elletec.plus.ui.common.music.albumdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest

internal fun Flow<Boolean>.filterNotTrue(): Flow<Boolean> = filterNot { it }

/**
 * Each upstream value, true or false, cancels and restarts collection of albumRefreshable.flow.
 */
internal fun Flow<Boolean>.flatMapAlbumRefreshable(model: MusicAlbumDetailsViewModel) =
    flatMapLatest { model.albumRefreshable.flow }
