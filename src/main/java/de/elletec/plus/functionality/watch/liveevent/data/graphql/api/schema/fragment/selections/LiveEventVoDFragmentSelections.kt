/*
 * Builds the compiled selection tree for the video-on-demand variant of a live event fragment. Its
 * structure matches the live event selections: private url leaves nest into six image slots, those
 * slots nest into images, and a __typename-keyed details block picks one sport or concert
 * fragment. The public selections root has twelve fields and drops the stream timing, display
 * start, format, location and press title fields. Property order matters, since initializers run
 * top to bottom and each parent reads the lists declared above it.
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

/**
 * Holds only immutable lists, created once when the object is first used.
 */
object LiveEventVoDFragmentSelections {
   /**
    * Url leaf for artworkPortrait. Each of the six leaves is a distinct list with one nullable
    * String url, so the slots can diverge without affecting each other.
    */
   private val portraitUrlSelections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "url",
           type = GraphQLString.type
       ).build()
   )

   private val landscapeUrlSelections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "url",
           type = GraphQLString.type
       ).build()
   )

   private val squareUrlSelections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "url",
           type = GraphQLString.type
       ).build()
   )

   private val detailHeroUrlSelections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "url",
           type = GraphQLString.type
       ).build()
   )

   private val plainLandscapeUrlSelections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "url",
           type = GraphQLString.type
       ).build()
   )

   /**
    * Leaf for the default slot, the last image in artworkSelections; its url is nullable, as in
    * every slot.
    */
   private val defaultUrlSelections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "url",
           type = GraphQLString.type
       ).build()
   )

   /**
    * Image slots under images, each nullable and each wrapping its own url leaf. A response can
    * carry images with every slot null, but images itself is required by the root.
    */
   private val artworkSelections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "artworkPortrait",
           type = LiveEventImage.type
       ).selections(
           selections = portraitUrlSelections
       ).build(),
       CompiledField.Builder(
           name = "artworkLandscape",
           type = LiveEventImage.type
       ).selections(
           selections = landscapeUrlSelections
       ).build(),
       CompiledField.Builder(
           name = "artworkSquare",
           type = LiveEventImage.type
       ).selections(
           selections = squareUrlSelections
       ).build(),
       CompiledField.Builder(
           name = "detailHero",
           type = LiveEventImage.type
       ).selections(
           selections = detailHeroUrlSelections
       ).build(),
       CompiledField.Builder(
           name = "plainLandscape",
           type = LiveEventImage.type
       ).selections(
           selections = plainLandscapeUrlSelections
       ).build(),
       CompiledField.Builder(
           name = "default",
           type = LiveEventImage.type
       ).selections(
           selections = defaultUrlSelections
       ).build()
   )

   /**
    * Same polymorphic details block as in the live event selections. For example, __typename
    * MotorsportDetails applies only the third fragment, reading raceSeries through drivers from
    * MotorsportDetailsSelections.selections. An unknown type reads just __typename, which is why
    * __typename is listed and non-null.
    */
   private val detailsSelections: List<CompiledSelection> = listOf(
       CompiledField.Builder(
           name = "__typename",
           type = GraphQLString.type.notNull()
       ).build(),
       CompiledFragment.Builder(
           typeCondition = "FootballDetails",
           possibleTypes = listOf("FootballDetails")
       ).selections(
           selections = FootballDetailsSelections.fields
       ).build(),
       CompiledFragment.Builder(
           typeCondition = "AmericanFootballDetails",
           possibleTypes = listOf("AmericanFootballDetails")
       ).selections(
           selections = AmericanFootballDetailsSelections.fields
       ).build(),
       CompiledFragment.Builder(
           typeCondition = "MotorsportDetails",
           possibleTypes = listOf("MotorsportDetails")
       ).selections(
           selections = MotorsportDetailsSelections.selections
       ).build(),
       CompiledFragment.Builder(
           typeCondition = "ConcertDetails",
           possibleTypes = listOf("ConcertDetails")
       ).selections(
           selections = ConcertDetailsSelections.fields
       ).build()
   )

   /**
    * Root list of twelve fields. details is the only nullable top-level field here; subTitleTags
    * is a non-null list of non-null strings, and ageRating is a required Int. Keep this
    * initializer last, because images and details read the private lists above and would read null
    * if those lists moved below it.
    */
   val selections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "description",
           type = GraphQLString.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "eventCategory",
           type = EventCategory.type.notNull()
       ).build(),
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
           name = "requiredPermission",
           type = GraphQLString.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "eventSubCategory",
           type = GraphQLString.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "subTitleTags",
           type =
               GraphQLString.type
                   .notNull()
                   .list()
                   .notNull()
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
           name = "images",
           type = LiveEventImages.type.notNull()
       ).selections(
           selections = artworkSelections
       ).build(),
       CompiledField.Builder(
           name = "details",
           type = LiveEventDetails.type
       ).selections(
           selections = detailsSelections
       ).build()
   )
}
