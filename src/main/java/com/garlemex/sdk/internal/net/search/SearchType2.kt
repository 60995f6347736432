/*
 * Maps search result kinds to text labels and supports lookup back from a label.
 */
package com.garlemex.sdk.internal.net.search

internal enum class SearchType2(val label: String) {
    ALBUM("Album"),
    ARTIST("Artist"),
    PLAYLIST("Playlist"),
    FLOW("Flow"),
    FLOW_CONFIG("FlowConfig"),
    SMART_TRACK_LIST("SmartTracklist"),
    TRACK("Track");

    companion object SearchTypeCompanion {
        fun fromLabel(label: String) : SearchType2? {
            // Matching is exact and case-sensitive, and an unknown label yields null.
            return SearchType2.values().find { it.label == label }
        }
    }
}
