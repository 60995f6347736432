/*
 * Contract for fetching online listen progress for audiobooks by Rrn, one at a time or in a batch,
 * as flows of LoadEvent that report loading state along with the result.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface AudiobookListenProgressDataSource {

    fun getListenProgress(rrn: Rrn): Flow<LoadEvent<OnlineListenProgress?>>

    fun getListenProgresses(rrns: List<Rrn>): Flow<LoadEvent<List<OnlineListenProgress>>>
}
