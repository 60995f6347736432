/*
 * Builds, as a static tree of Apollo compiled selections, the set of fields a live event fragment
 * reads: eighteen top-level fields, an images object holding six nullable image slots that each
 * carry a nullable url, and a polymorphic details object. The private lists are leaves that get
 * nested into their parents, so the public selections list is the only root. An object's property
 * initializers run in textual order, so every private list sits above the list that embeds it.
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
 * Holds no mutable state: each list is built once, when the object is first accessed, and is then
 * shared by every reader.
 */
object LiveEventFragmentSelections {
   /**
    * Leaf for the artworkPortrait image: a single nullable String url. The five lists below have
    * the same shape but are separate instances, one per image slot, so editing one slot's fields
    * leaves the others unchanged.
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
    * Leaf for the default image; like the other slots, its url has no notNull, so a missing url is
    * read as null rather than failing the fragment.
    */
   private val defaultUrlSelections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "url",
           type = GraphQLString.type
       ).build()
   )

   /**
    * Six image slots under images. None is wrapped in notNull, so any slot may be null even though
    * images itself is required. Each slot nests its own url leaf, giving paths such as
    * images.detailHero.url.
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
    * Polymorphic selection for details. __typename is listed first and is non-null because each
    * CompiledFragment applies only when the object's concrete type is in its possibleTypes. A
    * details object whose __typename is ConcertDetails gets __typename plus
    * ConcertDetailsSelections.fields, while a type not among these four yields only __typename.
    * MotorsportDetailsSelections is read through its selections property, and the other three
    * through fields.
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
    * Root list read by callers. Of the eighteen fields, only formatId, location and details lack
    * notNull, so only those three may be null. subTitleTags is a required list of non-null
    * strings, so an empty list is allowed but a null entry is not. The images and details entries
    * point at the private lists above, which must already be initialized when this initializer
    * runs.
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
           name = "formatId",
           type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
           name = "location",
           type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
           name = "streamEnd",
           type = DateTime.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "streamStart",
           type = DateTime.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "title",
           type = GraphQLString.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "titlePress",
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
           name = "displayStreamStart",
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
