package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.mapper

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEventVoD
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment

/**
 * Removes entries of a [List\<DirectlyRelatedContent>] whose content id (taken from the live event or,
 * if absent, from the live event VoD) was already seen, preserving the order of the original list.
 *
 * @return A [List\<DirectlyRelatedContent>] containing only the first entry for each content id.
 */
internal fun List<DirectlyRelatedContentV2Fragment.DirectlyRelatedContent>.distinctLiveEvents(): List<DirectlyRelatedContentV2Fragment.DirectlyRelatedContent> {
    // The set holds nullable ids, so entries with no content id on either branch share the null
    // key and only the first of them is kept.
    val uniqueIds = mutableSetOf<String?>()
    return filter { directlyRelatedContent ->
        val contentId =
            directlyRelatedContent.onLiveEvent?.liveEventV2Fragment?.liveEventBaseInfoV2Fragment?.contentId
                ?: directlyRelatedContent.onLiveEventVoD?.liveEventVoDV2Fragment?.liveEventBaseInfoV2Fragment?.contentId
        // add returns false for an id already in the set, which drops that entry; the first
        // occurrence wins and the order is unchanged.
        uniqueIds.add(contentId)
    }
}

/**
 * Converts a LiveEvent or LiveEventVod from the API to a [TeaserWidgetWatch].
 */
internal fun DirectlyRelatedContentV2Fragment.DirectlyRelatedContent.toTeaserWidget(): TeaserWidgetWatch? =
    when {
        // A live event wins when both branches are set; an entry with neither maps to null.
        onLiveEvent != null -> onLiveEvent.toTeaserWidgetLiveEvent()
        onLiveEventVoD != null -> onLiveEventVoD.toTeaserWidgetLiveEventVoD()
        else -> null
    }

/**
 * Thin wrapper so call sites can map with an extension; the work is in LiveEventMapper.
 */
internal fun DirectlyRelatedContentV2Fragment.OnLiveEvent.toTeaserWidgetLiveEvent(): TeaserWidgetLiveEvent? =
    LiveEventMapper.toTeaserWidgetLiveEvent(this)

internal fun DirectlyRelatedContentV2Fragment.OnLiveEventVoD.toTeaserWidgetLiveEventVoD(): TeaserWidgetLiveEventVoD? =
    LiveEventMapper.toTeaserWidgetLiveEventVoD(this)
