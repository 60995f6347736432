/*
 * Describes, in Apollo's compiled-selection form, the field tree of a query for genre
 * recommendations of a podcast. It is rooted at podcastRecommendations, with id bound to the
 * podcastRRN variable and recoType fixed to GENRE. That field returns paging info, a row id and a
 * list of items. The private lists are leaves and branches that later lists nest through
 * selections(), so the tree is built bottom-up and only genreRecommendationsSelections is exposed.
 * The object's properties are initialized in declaration order, so each list must stay below every
 * list it nests. Values for podcastRRN and podcastRecoImageSize are read from the operation's
 * variables.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecommendationElement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Recommendations
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

object GetPodcastRecommendationsForGenreQuerySelections {
    /**
     * Paging data for the row; both fields are declared non-null, so hasNextPage and totalCount
     * are expected on every pageInfo object.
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
     * Nested under custom below; url is required but altText may be absent, so whoever reads the
     * result has to handle a missing alt text.
     */
    private val imageSelections = listOf(
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * custom takes its size argument from the podcastRecoImageSize variable rather than a fixed
     * value, so the image size is chosen per request. custom is nullable, and so is the image
     * field that holds it, so either level can come back null.
     */
    private val customImageSelections = listOf(
        CompiledField.Builder(
            name = "custom",
            type = ImageFormat.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "size",
                        value = CompiledVariable("podcastRecoImageSize")
                    )
                        .build()
                )
            )
            .selections(imageSelections)
            .build()
    )

    /**
     * Used for firstFreeEpisode, which is nullable, so its result may be null instead of an object
     * carrying this id.
     */
    private val idSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build()
    )

    /**
     * Fields read when an item is a Podcast. id, title, description and mediaTier are non-null,
     * while image, firstFreeEpisode and publisher may be null.
     */
    private val podcastSelections = listOf(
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
            name = "description",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "image",
            type = UploadFile.type
        )
            .selections(customImageSelections)
            .build(),
        CompiledField.Builder(
            name = "firstFreeEpisode",
            type = PodcastEpisode.type
        )
            .selections(idSelections)
            .build(),
        CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "publisher",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Items are typed as RecommendationElement, which can stand for more than one concrete type.
     * __typename is always selected, and the Podcast fragment's fields apply only when __typename
     * equals Podcast. Any other item type therefore carries nothing but its __typename.
     */
    private val itemsSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "Podcast",
            possibleTypes = listOf("Podcast")
        )
            .selections(podcastSelections)
            .build()
    )

    /**
     * Body of the recommendations result. items is a non-null list whose elements are not marked
     * non-null, so the list is always present but individual entries may be null.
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
     * Root of the tree and the only public member. id is bound to the podcastRRN variable while
     * recoType is the literal GENRE, so this selection always asks for genre recommendations and
     * cannot be switched to another type through variables.
     */
    val genreRecommendationsSelections = listOf(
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
                        value = "GENRE"
                    )
                        .build()
                )
            )
            .selections(recommendationFieldSelections)
            .build()
    )
}
