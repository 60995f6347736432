/*
 * Builds the compiled selection tree for a podcast recommendation query with recoType fixed to
 * PODCAST2TV, again rooted at podcastRecommendations with id from the podcastRRN variable. Its
 * items are resolved by __typename into Movie or Format. Each of those requests id, title,
 * descriptionV2, tier and watchImages, and the image fields come from the shared
 * ArtworkImagesSelections.fields list. Lists are declared leaf-first and nested through
 * selections(); because object properties initialize top to bottom, each list must stay below the
 * ones it references. Only multipurposeRecommendationsSelections is public.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections.ArtworkImagesSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecommendationElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Recommendations
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

object GetPodcastRecommendationsMultipurposeQuerySelections {
    /**
     * hasNextPage and totalCount are both declared non-null, so every pageInfo returned with the
     * row is expected to carry them.
     */
    private val pageInfoSelections = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "totalCount",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * watchImages is selected as __typename plus a WatchImages fragment, so the artwork fields
     * apply only when the returned object's __typename is WatchImages. The field list itself
     * belongs to ArtworkImagesSelections and is shared with other selections.
     */
    private val watchImagesSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "WatchImages",
            possibleTypes = listOf("WatchImages")
        )
            .selections(ArtworkImagesSelections.fields)
            .build()
    )

    /**
     * Fields for Movie items. descriptionV2 is the only nullable one, and watchImages is non-null
     * and expands through watchImagesSelections.
     */
    private val movieSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImages.type.notNull()
        )
            .selections(watchImagesSelections)
            .build()
    )

    /**
     * Holds the same entries as watchImagesSelections but is nested only under Format below. Edits
     * to this list affect Format items alone, whereas edits to ArtworkImagesSelections.fields
     * reach both item types.
     */
    private val watchImagesTypedSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "WatchImages",
            possibleTypes = listOf("WatchImages")
        )
            .selections(ArtworkImagesSelections.fields)
            .build()
    )

    /**
     * Fields for Format items. They match movieSelections one for one and differ only in which
     * watchImages list they nest.
     */
    private val formatSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImages.type.notNull()
        )
            .selections(watchImagesTypedSelections)
            .build()
    )

    /**
     * Items are typed as RecommendationElement. After __typename, the Movie and Format fragments
     * each apply only when __typename equals their type condition, so an item of any other type
     * comes back with only its __typename. Supporting a further item type needs another fragment
     * here.
     */
    private val itemsSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Movie",
            possibleTypes = listOf("Movie")
        )
            .selections(movieSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Format",
            possibleTypes = listOf("Format")
        )
            .selections(formatSelections)
            .build()
    )

    /**
     * items is a non-null list whose elements are not marked non-null, so entries may be null even
     * though the list is always present; rowId and pageInfo are both required.
     */
    private val recommendationFieldSelections = listOf(
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        )
            .selections(pageInfoSelections)
            .build(),
        CompiledField.Builder(
            name = "rowId",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "items",
            type = RecommendationElement.type.list().notNull()
        )
            .selections(itemsSelections)
            .build()
    )

    /**
     * Root of the tree and the only public list. recoType is the literal PODCAST2TV rather than a
     * variable, so this tree always requests that recommendation type, while the podcast is taken
     * from the podcastRRN variable.
     */
    val multipurposeRecommendationsSelections = listOf(
        CompiledField.Builder(
            name = "podcastRecommendations",
            type = Recommendations.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("podcastRRN")
                    )
                        .build(),
                    CompiledArgument.Builder(
                        name = "recoType",
                        value = "PODCAST2TV"
                    )
                        .build()
                )
            )
            .selections(recommendationFieldSelections)
            .build()
    )
}
