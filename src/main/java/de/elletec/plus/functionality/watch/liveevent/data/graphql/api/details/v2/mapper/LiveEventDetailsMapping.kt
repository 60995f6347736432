/*
 * Turns the three generated GraphQL query results for a live event page into domain models and
 * hands all field mapping to LiveEventMapper. The entity is a union. The live branch (onLiveEvent)
 * is checked before the on-demand branch (onLiveEventVoD), so if both were set the live mapping
 * would win. If neither is set, each entry point returns null. The WithRecommendations variants
 * also forward the related-content items, with null entries removed, and the de-duplication flag,
 * so their models carry a teaser row.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.mapper

import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventRecommendationsV2Query
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsContent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsVoDData

/**
 * Returns LiveEventDetailsData or LiveEventDetailsVoDData under the shared LiveEventDetailsContent
 * type; the result is null when the entity is missing or matches neither branch.
 */
fun GetLiveEventDetailsV2Query.Data.toLiveEventDetailsContent(): LiveEventDetailsContent? {
    if (liveEventV2?.entity?.onLiveEvent != null) return toLiveEventDetailsData()
    if (liveEventV2?.entity?.onLiveEventVoD != null) return this.toLiveEventDetailsVoDData()

    return null
}

/**
 * Uses the same branch order as above and passes filterUniqueTeaserWidgets down to
 * LiveEventMapper.toTeaserWidgetWatchList, where it decides whether distinctLiveEvents runs first.
 */
fun GetLiveEventDetailsWithRecommendationsV2Query.Data.toLiveEventDetailsContentWithRecommendations(filterUniqueTeaserWidgets: Boolean): LiveEventDetailsContent? {
    if (liveEventV2?.entity?.onLiveEvent != null) return toLiveEventDetailsDataWithRecommendations(filterUniqueTeaserWidgets)
    if (liveEventV2?.entity?.onLiveEventVoD != null) return this.toLiveEventDetailsVoDDataWithRecommendations(filterUniqueTeaserWidgets)

    return null
}

fun GetLiveEventDetailsV2Query.Data.toLiveEventDetailsData(): LiveEventDetailsData? = LiveEventMapper.toLiveEventDetailsData(
    liveEventV2?.entity?.onLiveEvent?.liveEventV2Fragment,
)

/**
 * A missing related-content list stays null, and toTeaserRow turns null into a null teaser row.
 */
fun GetLiveEventDetailsWithRecommendationsV2Query.Data.toLiveEventDetailsDataWithRecommendations(filterUniqueTeaserWidgets: Boolean = false): LiveEventDetailsData? = LiveEventMapper.toLiveEventDetailsData(
    liveEventV2?.entity?.onLiveEvent?.liveEventV2Fragment,
    liveEventV2?.entity?.onLiveEvent?.directlyRelatedContentV2Fragment?.directlyRelatedContent?.filterNotNull(),
    filterUniqueTeaserWidgets,
)

/**
 * Maps only the related content of whichever branch is present and passes no flag, so the mapper's
 * default of false applies and no de-duplication runs.
 */
fun GetLiveEventRecommendationsV2Query.Data.getLiveEventRecommendations() = when {
    liveEventV2?.entity?.onLiveEvent != null -> LiveEventMapper.toTeaserWidgetWatchList(liveEventV2?.entity?.onLiveEvent?.directlyRelatedContentV2Fragment?.directlyRelatedContent?.filterNotNull())
    liveEventV2?.entity?.onLiveEventVoD != null -> LiveEventMapper.toTeaserWidgetWatchList(liveEventV2?.entity?.onLiveEventVoD?.directlyRelatedContentV2Fragment?.directlyRelatedContent?.filterNotNull())
    else -> null
}

fun GetLiveEventDetailsV2Query.Data.toLiveEventDetailsVoDData(): LiveEventDetailsVoDData? = LiveEventMapper.toLiveEventDetailsVoDData(
    liveEventV2?.entity?.onLiveEventVoD?.liveEventVoDV2Fragment,
)

fun GetLiveEventDetailsWithRecommendationsV2Query.Data.toLiveEventDetailsVoDDataWithRecommendations(filterUniqueTeaserWidgets: Boolean): LiveEventDetailsVoDData? = LiveEventMapper.toLiveEventDetailsVoDData(
    liveEventV2?.entity?.onLiveEventVoD?.liveEventVoDV2Fragment,
    liveEventV2?.entity?.onLiveEventVoD?.directlyRelatedContentV2Fragment?.directlyRelatedContent?.filterNotNull(),
    filterUniqueTeaserWidgets,
)
