/*
 * Maps Deezer flow mood GraphQL data to the app's DeezerFlowMood entities and maps the app's
 * context enum to the GraphQL input enum. The recently played path and the flow mood query both
 * reduce to the FlowMoodMetadata fragment, which flowMoodFromMetadata converts. The hardware
 * square icon is the only picture source; it becomes a one-element assets list.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.functionality.music.entities.DeezerFlowMoodAssets
import de.elletec.plus.functionality.music.entities.DeezerFlowMoodContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetFlowMoodQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecentlyPlayedQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodPicture
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowMoodContextInput

@JvmName("toFlowMoodContextInput")
fun DeezerFlowMoodContextInput.toFlowMoodContextInput(): FlowMoodContextInput {
    // The when has no else branch, so adding a constant to DeezerFlowMoodContextInput stops
    // compilation until it is mapped here.
    return when (this) {
        DeezerFlowMoodContextInput.DYNAMIC_PAGE -> FlowMoodContextInput.DYNAMIC_PAGE
        DeezerFlowMoodContextInput.FLOW_WHEEL -> FlowMoodContextInput.FLOW_WHEEL
        DeezerFlowMoodContextInput.HARDWARE -> FlowMoodContextInput.HARDWARE
        DeezerFlowMoodContextInput.UNKNOWN__ -> FlowMoodContextInput.UNKNOWN__
    }
}

private fun FlowMoodMetadata.flowMoodFromMetadata(): DeezerFlowMood {
    return DeezerFlowMood(
        id = this.id,
        title = this.title,
        assets = this.assets.hardwareSquareIcon?.flowMoodPicture?.assetsFromPicture()
    )
}

private fun FlowMoodPicture.assetsFromPicture(): List<DeezerFlowMoodAssets> {
    return listOf(
        DeezerFlowMoodAssets(
            icon = this.icon,
            small = this.small,
            medium = this.medium,
            large = this.large,
            extraLarge = this.extraLarge
        )
    )
}

@JvmName("flowMoodFromRecentlyPlayedEdge")
fun GetRecentlyPlayedQuery.Edge.flowMoodFromRecentlyPlayedEdge(): DeezerFlowMood? {
    // Returns null when the node is missing or is not a flow, the counterpart of
    // artistFromRecentlyPlayedEdge.
    return this.node?.onFlow?.flowMoodMetadata?.flowMoodFromMetadata()
}

@JvmName("flowMoodsFromQuery")
fun GetFlowMoodQuery.Data.flowMoodsFromQuery(): List<DeezerFlowMood> {
    // A null me or flowMoods gives an empty list; null entries and entries without metadata are
    // dropped.
    return (this.me?.flowMoods ?: listOf()).mapNotNull { fm -> fm?.flowMoodMetadata?.flowMoodFromMetadata() }
}
