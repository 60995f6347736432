/*
 * One album-details update with refresh flag, nullable album, tracks, error state and stream flag;
 * aggregateToUiState folds a flow of these into screen states.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.ui.common.music.common.MusicErrorState

data class MusicAlbumDetailsUiStateEvent(
    val isRefreshing: Boolean,
    val album: Album?,
    val tracks: List<*>,
    val errorState: MusicErrorState,
    val canStream: Boolean
)
