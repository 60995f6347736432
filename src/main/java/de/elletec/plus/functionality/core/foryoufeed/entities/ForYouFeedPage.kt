package de.elletec.plus.functionality.core.foryoufeed.entities

/**
 * One result of a paged feed request; ask for more only while hasNextPage is true.
 */
data class ForYouFeedPage(
    /** True when there might be a next page of [forYouFeedList], false otherwise. */
    val hasNextPage: Boolean,
    /** A list of items that belong to the current paged request. */
    val forYouFeedList: List<ForYouFeedEntry>
)
