/*
 * Describes a query that reads a minimal view of one podcast and, for signed-in users, the podcast
 * favorites with their notification flag. It exposes two independent root fields. One is podcast,
 * keyed by the podcastId variable. The other is getFavoritesV3, guarded by the isLoggedIn
 * variable. __Podcast supplies the elements list that __getFavoritesV3 nests, so it must be
 * declared before it.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoriteElementV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoritesV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast

object GetMinimalPodcastDetailsQuerySelections {
    /**
     * Podcast looked up by podcastId with five fields. publisher is the only nullable one, so a
     * response must supply the other four to match the non-null types declared here.
     */
    private val __podcast = CompiledField.Builder(
        name = "podcast",
        type = Podcast.type.notNull()
    )
        .arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("podcastId")
                )
                    .build()
            )
        )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "publisher",
                    type = GraphQLString.type
                )
                    .build(),
                CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "canonicalUrl",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "mediaTier",
                    type = MediaTier.type.notNull()
                )
                    .build()
            )
        )
        .build()

    /**
     * Despite its name, this is the elements list, not a fragment: a nullable list of nullable
     * entries. Each entry gives its __typename, and id plus getsNotified come only when that type
     * is Podcast. getsNotified may be null.
     */
    private val __Podcast = CompiledField.Builder(
        name = "elements",
        type = CompiledListType(
            ofType = FavoriteElementV3.type
        )
    )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledFragment.Builder(
                    typeCondition = "Podcast",
                    possibleTypes = listOf("Podcast")
                )
                    .selections(
                        selections = listOf(
                            CompiledField.Builder(
                                name = "id",
                                type = GraphQLID.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "getsNotified",
                                type = GraphQLBoolean.type
                            )
                                .build()
                        )
                    )
                    .build()
            )
        )
        .build()

    /**
     * contentType is the literal podcast, the same field and argument the podcast-library
     * favorites query uses, so both resolve to one cache key. The false in CompiledCondition marks
     * the condition as not inverted, which makes it an include on isLoggedIn rather than a skip.
     * When the variable is false, the whole subtree, elements included, is left out of what is
     * read.
     */
    private val __getFavoritesV3 = CompiledField.Builder(
        name = "getFavoritesV3",
        type = FavoritesV3.type.notNull()
    )
        .arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "contentType",
                    value = "podcast"
                )
                    .build()
            )
        )
        // Only requested when the "isLoggedIn" variable is true
        .condition(
            listOf(
                CompiledCondition("isLoggedIn", false)
            )
        )
        .selections(
            selections = listOf(
                __Podcast
            )
        )
        .build()

    /**
     * Lists both roots: podcast is always read, while getFavoritesV3 is read only if its condition
     * holds.
     */
    val selections: List<CompiledField> = listOf(
        __podcast,
        __getFavoritesV3
    )
}
