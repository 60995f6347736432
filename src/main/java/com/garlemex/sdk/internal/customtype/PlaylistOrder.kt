/*
 * Playlist sort orders as GraphQL enum values, each carrying its wire string as rawValue.
 */
package com.garlemex.sdk.internal.customtype

import com.apollographql.apollo.api.EnumValue

enum class PlaylistOrder(override val rawValue: String) : EnumValue {
    MANUAL("MANUAL"),
    ADDED_AT_DESC("ADDED_AT_DESC"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
