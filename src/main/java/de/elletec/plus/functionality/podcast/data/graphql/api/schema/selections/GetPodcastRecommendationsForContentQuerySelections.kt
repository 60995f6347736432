/*
 * Describes the response shape of the content-based podcast recommendation query as Apollo
 * compiled selections. The non-null podcastRecommendations root is requested for the podcastRRN
 * variable with recoType fixed to CONTENT, and it returns paging info, a row id and a list of
 * recommendation elements. Only elements whose __typename is Podcast contribute podcast fields,
 * including an image sized by podcastRecoImageSize and the id of the first free episode.
 * pageInfoFields is set by its own initializer and the rest in the init block, so all are ready
 * before rootFields, declared last, is built.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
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

object GetPodcastRecommendationsForContentQuerySelections {
  /**
   * Initialized at its declaration rather than in init. Kotlin runs property initializers and init
   * blocks in textual order, so this list is assigned before the init block below uses it in
   * recommendationFields.
   */
  private val pageInfoFields: List<CompiledField> =
    listOf(
      CompiledField.Builder(
        name = "hasNextPage",
        type = GraphQLBoolean.type.notNull(),
      ).build(),
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type.notNull(),
      ).build(),
    )

  private val imageFields: List<CompiledField>

  private val imageSelections: List<CompiledField>

  private val firstFreeEpisodeFields: List<CompiledField>

  private val podcastFields: List<CompiledSelection>

  private val itemsSelections: List<CompiledSelection>

  private val recommendationFields: List<CompiledField>

  init {
    imageFields =
      listOf(
        CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
          name = "altText",
          type = GraphQLString.type,
        ).build(),
      )

    // The size argument reads the podcastRecoImageSize variable. Recommendation images fetched at
    // a different size are therefore kept as separate custom entries in a normalized cache.
    imageSelections =
      listOf(
        CompiledField.Builder(
          name = "custom",
          type = ImageFormat.type,
        ).arguments(
          listOf(
            CompiledArgument.Builder(
              name = "size",
              value = CompiledVariable("podcastRecoImageSize"),
            ).build(),
          ),
        ).selections(
          selections = imageFields,
        ).build(),
      )

    // firstFreeEpisode is reduced to its id alone. The field itself is nullable, so a recommended
    // podcast without a free episode yields null there.
    firstFreeEpisodeFields =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull(),
        ).build(),
      )

    // Read only for Podcast elements, through the fragment in itemsSelections. image,
    // firstFreeEpisode and publisher may be null; id, title, description and mediaTier are
    // non-null.
    podcastFields =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull(),
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
          name = "description",
          type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
          name = "image",
          type = UploadFile.type,
        ).selections(
          selections = imageSelections,
        ).build(),
        CompiledField.Builder(
          name = "firstFreeEpisode",
          type = PodcastEpisode.type,
        ).selections(
          selections = firstFreeEpisodeFields,
        ).build(),
        CompiledField.Builder(
          name = "mediaTier",
          type = MediaTier.type.notNull(),
        ).build(),
        CompiledField.Builder(
          name = "publisher",
          type = GraphQLString.type,
        ).build(),
      )

    // The items list holds RecommendationElement values, and __typename tells which concrete type
    // each one is. Only elements with typename Podcast get podcastFields merged in; an element of
    // any other type yields just its __typename.
    itemsSelections =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull(),
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Podcast",
          possibleTypes = listOf(
            "Podcast",
          ),
        ).selections(
          selections = podcastFields,
        ).build(),
      )

    // Fields of the recommendations object. pageInfo, rowId and items are all non-null. Elements
    // inside items are not marked notNull and may be null.
    recommendationFields =
      listOf(
        CompiledField.Builder(
          name = "pageInfo",
          type = PageInfo.type.notNull(),
        ).selections(
          selections = pageInfoFields,
        ).build(),
        CompiledField.Builder(
          name = "rowId",
          type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = RecommendationElement.type.list().notNull(),
        ).selections(
          selections = itemsSelections,
        ).build(),
      )
  }

  /**
   * recoType is given a literal value rather than a variable, so every use of this query asks for
   * CONTENT recommendations, and that fixed value is part of the field's arguments. Only the id
   * comes from the podcastRRN variable.
   */
  val rootFields: List<CompiledField> =
    listOf(
      CompiledField.Builder(
        name = "podcastRecommendations",
        type = Recommendations.type.notNull(),
      ).arguments(
        listOf(
          CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("podcastRRN"),
          ).build(),
          CompiledArgument.Builder(
            name = "recoType",
            value = "CONTENT",
          ).build(),
        ),
      ).selections(
        selections = recommendationFields,
      ).build(),
    )
}
