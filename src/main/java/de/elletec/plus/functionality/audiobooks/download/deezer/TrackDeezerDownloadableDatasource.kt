/*
 * Lists the track operations the repository needs: starting a download, observing offline state,
 * removing a track and stopping a download.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer

import com.garlemex.sdk.player.model.DeezerOfflineState
import com.garlemex.sdk.player.model.TrackDeezerDownloadable
import kotlinx.coroutines.flow.Flow

interface TrackDeezerDownloadableDatasource {

    fun removeTrack(
        trackDeezerDownloadable: TrackDeezerDownloadable,
    )

    fun observeDownloadState(
        trackDeezerDownloadable: TrackDeezerDownloadable,
    ): Flow<DeezerOfflineState>

    /**
     * The repository reads every emitted item as an error and casts it to DeezerOfflineException.
     */
    fun downloadTrack(
        trackDeezerDownloadable: TrackDeezerDownloadable,
    ): Flow<Any>

    fun stopDownload(trackDeezerDownloadable: TrackDeezerDownloadable)
}
