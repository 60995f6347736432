/*
 * Station filter input: channelTypes and ids default to Absent, so an unset filter is not sent at
 * all; Present(null) would send an explicit null.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.Optional

data class LiveTvStationFilterInput(
    val channelTypes: Optional<List<ChannelType>?> = Optional.Absent,
    val ids: Optional<List<String>?> = Optional.Absent,
)
