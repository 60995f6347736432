/*
 * Cold flow of format-episode lists: each collect call subscribes once to the wrapped flow of
 * stored rows and routes every emission through a new EpisodesByFormatCollector.
 */
package de.elletec.plus.functionality.watch.watchvod.data

import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.DownloadFormatEpisode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EpisodesByFormatFlow(
    private val flow: Flow<List<OfflineVideoDB>>,
) : Flow<List<DownloadFormatEpisode>> {

    override suspend fun collect(collector: FlowCollector<List<DownloadFormatEpisode>>) {
        flow.collect(EpisodesByFormatCollector(collector))
    }

}
