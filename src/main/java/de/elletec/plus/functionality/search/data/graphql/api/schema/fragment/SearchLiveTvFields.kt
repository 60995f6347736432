/*
 * Holds one live TV channel from a GraphQL search fragment: its id, premium flag, channel type,
 * name, and the epgsFromNow list, whose entries each carry only a required title.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType

@Suppress("UNCHECKED_CAST")
data class SearchLiveTvFields(
    val liveTvId: String,
    val liveTvIsPremium: Boolean,
    val channelType: ChannelType,
    val liveTvName: String,
    val epgsFromNow: List<EpgsFromNow>,
) : Fragment.Data {
    data class EpgsFromNow(
        val title: String,
    )
}
