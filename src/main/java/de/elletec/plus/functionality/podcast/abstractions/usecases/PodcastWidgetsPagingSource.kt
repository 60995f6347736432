/*
 * Declares no members, so any class may implement it.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

interface PodcastWidgetsPagingSource
