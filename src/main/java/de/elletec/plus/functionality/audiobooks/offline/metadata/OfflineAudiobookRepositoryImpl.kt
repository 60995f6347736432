/*
 * Routes offline audiobook reads and writes to one of two local datasources. The datasource is
 * chosen by the origin type parsed from an Rrn's value, or by the audiobook's subtype. A single
 * observation reads from one datasource. List queries split the rrns by origin, query both
 * datasources and merge their flows into one list. Rrns of any other origin are left out of lists,
 * and a single observation of one gets null.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata

import com.pelvizo.audiobooks.OriginType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.OfflineDeezerAudiobookDatasource
import de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.OfflinePrhAudiobookDatasource
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineDeezerAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflinePrhAudiobook
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

@Singleton
class OfflineAudiobookRepositoryImpl @Inject
internal constructor(
    private val deezerDatasource: OfflineDeezerAudiobookDatasource,
    private val prhDatasource: OfflinePrhAudiobookDatasource,
) : OfflineAudiobookRepository {
    private fun fetchDeezerAudiobooks(rrns: List<Rrn>): Flow<List<OfflineAudiobook>> {
        return deezerDatasource.getOfflineDeezerAudiobooks(rrns.map { it.value })
    }

    private fun fetchPrhAudiobooks(rrns: List<Rrn>): Flow<List<OfflineAudiobook>> {
        return prhDatasource.getOfflinePrhAudiobooks(rrns = rrns.map { it.value })
    }

    override fun observeAudiobook(rrn: Rrn): Flow<OfflineAudiobook?> {
        // The shared Rrn value is parsed with the pelvizo Rrn class only to read its origin type.
        val type = com.pelvizo.audiobooks.Rrn(rrn.value).originType
        return when (type) {
            OriginType.DEEZER -> deezerDatasource.getOfflineDeezerAudiobook(rrn.value)
            // PRH and DAV origins are both served by the PRH datasource; getAudiobooks must keep
            // the same grouping.
            OriginType.PRH, OriginType.DAV -> prhDatasource.getOfflinePrhAudiobook(rrn.value)
            else -> {
                // The typed local makes flowOf build a Flow<OfflineAudiobook?> that emits one null
                // and then completes.
                val tmp: OfflineAudiobook? = null
                return flowOf(tmp)
            }
        }
    }

    override suspend fun updateOfflineAudiobook(audiobook: OfflineAudiobook) {
        when (audiobook) {
            is OfflineDeezerAudiobook -> deezerDatasource.deleteAudiobook(audiobook)
            is OfflinePrhAudiobook -> prhDatasource.delete(audiobook)
        }
    }

    override fun getAudiobooks(rrns: List<Rrn>): Flow<List<OfflineAudiobook>> {
        val deezerRrns =
            rrns.filter {
                val rrn = com.pelvizo.audiobooks.Rrn(it.value)
                return@filter rrn.originType == OriginType.DEEZER
            }
        // Both datasources are queried even when a group is empty, so combine always has two
        // flows.
        val deezerFlow = fetchDeezerAudiobooks(deezerRrns)
        val prhRrns =
            rrns.filter {
                val rrn = com.pelvizo.audiobooks.Rrn(it.value)
                listOf(OriginType.PRH, OriginType.DAV).contains(rrn.originType)
            }
        val prhFlow = fetchPrhAudiobooks(prhRrns)
        // combine waits until each flow has emitted once, then re-merges the latest two lists on
        // every later emission.
        return combine(deezerFlow, prhFlow) { firstFlowResult, secondFlowResult ->
            return@combine buildList<OfflineAudiobook> {
                addAll(firstFlowResult)
                addAll(secondFlowResult)
                // Example: Deezer [A with date 3] and PRH [B with date 5] give [B, A]; equal dates
                // keep Deezer entries first.
                if (size > 1) {
                    // newest downloads first
                    sortByDescending { it.downloadDate }
                }
            }
        }
    }

    override suspend fun updateAudiobook(audiobook: Audiobook) {
        // Audiobooks of any other subtype are ignored without error.
        when (audiobook) {
            is DeezerAudiobook -> deezerDatasource.saveDeezerAudiobook(audiobook)
            is PrhAudiobook -> prhDatasource.savePrhAudiobook(audiobook)
        }
    }
}
