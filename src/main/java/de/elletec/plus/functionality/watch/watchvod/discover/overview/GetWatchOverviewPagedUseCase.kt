/*
 * Builds a paged stream of watch overview teaser widgets that restarts whenever the auth state
 * flow emits. For each auth state, transformLatest cancels the previous collection and builds a
 * fresh Pager, and that Pager's sources apply the query through GetWatchOverviewUseCase.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview

import javax.inject.Inject
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@ExperimentalCoroutinesApi
class GetWatchOverviewPagedUseCase @Inject constructor(
  private val authStateUseCase: GetAuthStateUseCase,
  private val getWatchOverviewUseCase: GetWatchOverviewUseCase,
) {

  operator fun invoke(
    coroutineScope: CoroutineScope,
    query: OverviewPageQuery
  ): Flow<PagingData<TeaserWidgetWatchWithMetaInfo>> {
    return authStateUseCase.getAuthState().transformLatest {
      // The initial load equals the page size, so the first load fetches one page instead of the
      // library default of three.
      val pagingConfig =
        PagingConfig(
          pageSize = query.numberOfTeasersPerPage,
          prefetchDistance = query.prefetchDistance,
          initialLoadSize = query.numberOfTeasersPerPage,
        )

      val pagingFlow =
        Pager(
            config = pagingConfig,
            initialKey = null,
            pagingSourceFactory = {
              WatchOverviewPagingSourceImpl()
                .applyQuery(
                  query = query,
                  getWatchOverviewUseCase = getWatchOverviewUseCase
                )
            }
          )
          .flow
          .cachedIn(coroutineScope)

      emitAll(pagingFlow)
    }
  }
}
