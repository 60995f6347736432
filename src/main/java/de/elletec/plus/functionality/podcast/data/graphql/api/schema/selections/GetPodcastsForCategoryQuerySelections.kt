/*
 * Holds the compiled selection tree for a query that loads one podcast category by id together
 * with a page of its podcasts. The root podcastCategory field takes id from the id variable.
 * Inside it, the category's own fields come from PodcastCategoryFragmentSelections.fields, and the
 * podcasts field is paged by the offset and take variables. Each podcast item carries __typename
 * plus the shared PodcastFragmentSelections.fields, and the page reports totalCount and
 * hasNextPage. Lists are declared before the lists that nest them, because object properties are
 * initialized in declaration order.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections.PodcastCategoryFragmentSelections
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections.PodcastFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcasts

object GetPodcastsForCategoryQuerySelections {
    /**
     * Per-item selection: __typename is always read, and the shared podcast fields apply only when
     * it equals Podcast.
     */
    private val podcastSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Podcast",
            possibleTypes = listOf("Podcast")
        )
            .selections(PodcastFragmentSelections.fields)
            .build()
    )

    /**
     * totalCount and hasNextPage are both non-null and belong to the page chosen by the offset and
     * take arguments below.
     */
    private val pageInfoSelections = listOf(
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        )
            .build()
    )

    /**
     * items is a non-null list typed as Podcast whose elements are not marked non-null, so the
     * list is always present but a single entry may be null.
     */
    private val podcastsPageSelections = listOf(
        CompiledField.Builder(
            name = "items",
            type = Podcast.type.list().notNull()
        )
            .selections(podcastSelections)
            .build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        )
            .selections(pageInfoSelections)
            .build()
    )

    /**
     * The category's own fields come from a fragment guarded by __typename, while podcasts is
     * selected directly beside it. offset and take are both variables rather than literals, so
     * each request chooses its own page window without changing this tree.
     */
    private val categorySelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PodcastCategory",
            possibleTypes = listOf("PodcastCategory")
        )
            .selections(PodcastCategoryFragmentSelections.fields)
            .build(),
        CompiledField.Builder(
            name = "podcasts",
            type = Podcasts.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "offset",
                        value = CompiledVariable("offset")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "take",
                        value = CompiledVariable("take")
                    )
                        .build(),
                )
            )
            .selections(podcastsPageSelections)
            .build()
    )

    /**
     * Root of the tree and the only public list. The category is looked up through the id
     * variable, and the field is declared non-null.
     */
    val podcastCategorySelections = listOf(
        CompiledField.Builder(
            name = "podcastCategory",
            type = PodcastCategory.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("id")
                    )
                        .build(),
                )
            )
            .selections(categorySelections)
            .build()
    )
}
