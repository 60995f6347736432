/*
 * Turns one combined set of flow values into a finished discover page. The values arrive by
 * position from CombinedPageFlow's array, so the index order here must match the order in which
 * the flows were passed in. The API page first gets row load states, enabled rows, shelf state,
 * new-season episodes, the current time and removed row types. Then the model enriches it, and
 * feature toggles filter it before a single page is emitted.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.ui.common.extensions.applyFeatureToggles
import de.elletec.plus.ui.common.extensions.withBrandNewSeasonEpisodes
import de.elletec.plus.ui.common.extensions.withCurrentTime
import de.elletec.plus.ui.common.extensions.withRowEnabled
import de.elletec.plus.ui.common.extensions.withRowState
import de.elletec.plus.ui.common.extensions.withShelfState
import de.elletec.plus.ui.common.extensions.withoutRowTypes
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.FlowCollector

class CombinedPageTransform (private val model: WatchDiscoverBaseViewModel) {

        @Suppress("UNCHECKED_CAST")
        suspend fun transform(collector: FlowCollector<WatchDiscoveryPage>, values: Array<Any?>) {
            // Index 0 must be the API page. A mismatched order fails with ClassCastException at
            // these casts.
            val apiPage = values[0] as WatchDiscoveryPage

            val continueList = values[1] as RefreshLoadingState<*>
            val wardriveList = values[2] as RefreshLoadingState<*>
            val extendedShelfLoadState = values[3] as RefreshLoadingState<*>
            // This value is nullable, and null is handed as is to withBrandNewSeasonEpisodes.
            val brandNewSeasonEpsList = values[4] as List<*>?
            val currentTime = values[5] as ZonedDateTime
            val isContinueWatchingEnabled = values[6] as FeatureToggle
            val isSavedFavouritesEnabled = values[7] as FeatureToggle
            val isNewSeasonsEnabled = values[8] as FeatureToggle
            // Unlike the other toggles, row pagination arrives as a nullable Boolean, and null is
            // treated as off further down.
            val isRowPaginationEnabled = values[9] as Boolean?
            val isPointsPlusEnabled = values[10] as FeatureToggle
            val removedRowTypes = values[11] as List<TeaserRowType>
            val isSportVodEnabled = values[12] as FeatureToggle
            val isCurrentEventV2Enabled = values[13] as FeatureToggle
            val isRemoveSendErrorLogEnabled = values[14] as FeatureToggle

            // Each step works on the result of the one before, so this chain sets the order in
            // which row changes apply.
            val page = apiPage
                .withRowState(TeaserRowType.CONTINUE_WATCHING, continueList,)
                .withRowState(TeaserRowType.SAVED_FAVORITE, wardriveList,)
                .withRowEnabled(model.teaserRowConfig(), isPointsPlusEnabled.isEnabled(),)
                .withShelfState(extendedShelfLoadState,)
                .withBrandNewSeasonEpisodes(brandNewSeasonEpsList)
                .withCurrentTime(currentTime)
                .withoutRowTypes(removedRowTypes,)

            // The model's enrichment runs before the toggles, so the toggles act on the enriched
            // rows.
            val finalResultPage = model.enrichPage(page)
                .applyFeatureToggles(
                    model.teaserRowConfig(),
                    isContinueWatchingEnabled,
                    isSavedFavouritesEnabled,
                    isNewSeasonsEnabled,
                    isRowPaginationEnabled ?: false,
                    isPointsPlusEnabled,
                    isSportVodEnabled,
                    isCurrentEventV2Enabled,
                    isRemoveSendErrorLogEnabled
                )
            // Exactly one page is emitted per combined set of values.
            collector.emit(finalResultPage)
        }
    }
