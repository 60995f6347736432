package de.elletec.plus.ui.mobile.search.topicworlds

/**
 * This marker interface declares no members, so it has nothing to implement.
 */
interface SearchTopicWorldTeaserViewedDelegate
