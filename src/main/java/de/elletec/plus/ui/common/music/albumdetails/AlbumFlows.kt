/*
 * Flow helper that reduces refresh loading states to the albums they carry.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * States for which extractData returns null are dropped rather than emitted.
 */
internal fun Flow<RefreshLoadingState<Album>>.extractAlbums(): Flow<Album> = mapNotNull(RefreshLoadingState<Album>::extractData)
