/*
 * Maps stored offline video rows to download models, one per row and in the same order, each
 * pairing the row's converted download state with its teaser id.
 */
package de.elletec.plus.functionality.watch.watchvod.data

import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB
import de.elletec.plus.functionality.watch.watchvod.data.mappers.toVideoDownloadState

internal class DownloadStateUpdatesMapper {
    operator fun invoke(value: List<OfflineVideoDB>) = value
        .map {
            VideoDownloadModel(
                it.state.toVideoDownloadState(),
                it.teaserInformation.id,
            )
        }
}
