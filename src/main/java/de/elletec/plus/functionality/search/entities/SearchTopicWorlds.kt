/*
 * Groups a list of topic worlds with the hasNextPage flag.
 */
package de.elletec.plus.functionality.search.entities

data class SearchTopicWorlds(
    val topicWorlds: List<SearchTopicWorld>,
    val hasNextPage: Boolean,
)
