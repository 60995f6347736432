/*
 * Describes the compiled Apollo selection tree for 'PodcastQuery': a single root field 'podcast',
 * looked up by the 'podcastId' variable, that returns its id, title and category items. The
 * private lists nest bottom-up and must stay in declaration order, because each initializer reads
 * the lists above it.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategories
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategory

/**
 * Defines selections for the 'PodcastQuery' operation.
 */
internal object PodcastQuerySelections {
    /**
     * Leaf fields for one category item: the id is required and the title may be null.
     */
    private val itemSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build()
    )

    /**
     * The 'items' list must be present, but individual entries may be null.
     */
    private val categorySelections = listOf(
        CompiledField.Builder(
            name = "items",
            type = PodcastCategory.type.list().notNull()
        ).selections(
            selections = PodcastQuerySelections.itemSelections
        ).build()
    )
    /**
     * Podcast fields: the id, title and categories object are all required in the response.
     */
    private val podcastDetailSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "categories",
            type = PodcastCategories.type.notNull()
        ).selections(
            selections = PodcastQuerySelections.categorySelections
        ).build()
    )

    /**
     * The root 'podcast' field takes its 'id' argument from the operation variable 'podcastId' and
     * must not be null.
     */
    private val podcastQuery = listOf(
        CompiledField.Builder(
            name = "podcast",
            type = Podcast.type.notNull()
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("podcastId")
                ).build()
            )
        ).selections(
            selections = PodcastQuerySelections.podcastDetailSelections
        ).build()
    )

    /**
     * Contains the top level root fields in this query
     */
    fun getPodcastQuery(): List<CompiledField> {
        // Returns the shared list built at object initialization; callers get the same instance
        // each time.
        return podcastQuery
    }
}
