/*
 * Gives the paging source its fully qualified class name, used as the log tag.
 */
package de.elletec.plus.functionality.podcast

val className: String = PodcastEpisodesPagingSourceImpl::class.java.name
