/*
 * Assembles the V2 base selection for a live event: identifiers, texts, rating, availability,
 * permission, category tags, images, category-specific details and the watch path. Small nested
 * lists are declared first and then referenced by the larger ones, ending in fields, the only
 * member visible outside the object. Kotlin initialises object properties in declaration order, so
 * this order must hold. The details entry branches on __typename into the football, American
 * football, motorsport and concert selections defined in the sibling objects.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventDetails
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchUrlData

object LiveEventBaseInfoV2FragmentSelections {
  /**
   * Each of the six image slots below gets its own one-field list asking for a nullable url, so
   * the selection for one slot can change without touching the others.
   */
  private val portraitUrlFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val landscapeUrlFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val squareUrlFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val heroUrlFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val plainLandscapeUrlFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val defaultUrlFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Every image slot is a nullable LiveEventImage, so the images object can be present while any
   * single artwork is absent.
   */
  private val imagesFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "artworkPortrait",
      type = LiveEventImage.type
    ).selections(portraitUrlFields).build(),
    CompiledField.Builder(
      name = "artworkLandscape",
      type = LiveEventImage.type
    ).selections(landscapeUrlFields).build(),
    CompiledField.Builder(
      name = "artworkSquare",
      type = LiveEventImage.type
    ).selections(squareUrlFields).build(),
    CompiledField.Builder(
      name = "detailHero",
      type = LiveEventImage.type
    ).selections(heroUrlFields).build(),
    CompiledField.Builder(
      name = "plainLandscape",
      type = LiveEventImage.type
    ).selections(plainLandscapeUrlFields).build(),
    CompiledField.Builder(
      name = "default",
      type = LiveEventImage.type
    ).selections(defaultUrlFields).build()
  )

  /**
   * Each fragment lists a single possible type equal to its type condition. A details object whose
   * __typename matches none of the four conditions receives only __typename, because no fragment
   * applies to it.
   */
  private val detailsFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FootballDetails",
      possibleTypes = listOf("FootballDetails")
    ).selections(FootballDetailsSelections.fields).build(),
    CompiledFragment.Builder(
      typeCondition = "AmericanFootballDetails",
      possibleTypes = listOf("AmericanFootballDetails")
    ).selections(AmericanFootballDetailsSelections.fields).build(),
    CompiledFragment.Builder(
      typeCondition = "MotorsportDetails",
      possibleTypes = listOf("MotorsportDetails")
    ).selections(MotorsportDetailsSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "ConcertDetails",
      possibleTypes = listOf("ConcertDetails")
    ).selections(ConcertDetailsSelections.fields).build()
  )

  /**
   * The watch path is required whenever urlData is returned, and urlData itself is required in
   * fields below.
   */
  private val urlDataFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "watchPath",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every entry here is declared non-null except details. subTitleTags is non-null both as a list
   * and in each element, so it may be empty but never holds nulls. id and contentId are both
   * required IDs, so each event carries two identifiers.
   */
  internal val fields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contentId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ageRating",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availableUntil",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requiredPermission",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventCategory",
      type = EventCategory.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventSubCategory",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subTitleTags",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = LiveEventImages.type.notNull()
    ).selections(imagesFields).build(),
    CompiledField.Builder(
      name = "details",
      type = LiveEventDetails.type
    ).selections(detailsFields).build(),
    CompiledField.Builder(
      name = "urlData",
      type = WatchUrlData.type.notNull()
    ).selections(urlDataFields).build()
  )
}
