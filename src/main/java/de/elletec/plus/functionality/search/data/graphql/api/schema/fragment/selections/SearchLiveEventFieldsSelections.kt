/*
 * Describes the fields read for a live event search hit. Images arrive as one LiveEventImages
 * object, which may not be null and holds optional landscape and portrait artwork, each reduced to
 * an optional url. Every top-level field may not be null. id, title, description and images carry
 * aliases prefixed with le, while contentId, the category fields and the four DateTime fields keep
 * their schema names.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImages

/**
 * Only the public selections list is visible outside the object. The three private lists build the
 * nested image shape it uses.
 */
object SearchLiveEventFieldsSelections {
  /**
   * Landscape artwork keeps only its url, which may be null.
   */
  private val landscapeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "url",
      GraphQLString.type
    )
    .build()
  )
  /**
   * Portrait artwork has the same single nullable url, held in a separate list.
   */
  private val portraitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "url",
      GraphQLString.type
    )
    .build()
  )
  /**
   * Both artwork fields are nullable LiveEventImage objects, so either orientation can be missing
   * even though the images object itself is always present.
   */
  private val imageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "artworkLandscape",
      LiveEventImage.type
    )
    .selections(
      selections = landscapeSelections
    )
    .build(),
    CompiledField.Builder(
      "artworkPortrait",
      LiveEventImage.type
    )
    .selections(
      selections = portraitSelections
    )
    .build()
  )

  /**
   * Because of the aliases, a response carries leId rather than id; for example, an event read
   * through these selections exposes leTitle, leDescription and leImages. streamStart,
   * displayStreamStart, streamEnd and availableUntil are all required DateTime values.
   */
  val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      "id",
      GraphQLID.type.notNull()
    )
    .alias("leId")
    .build(),
    CompiledField.Builder(
      "title",
      GraphQLString.type.notNull()
    )
    .alias("leTitle")
    .build(),
    CompiledField.Builder(
      "description",
      GraphQLString.type.notNull()
    )
    .alias("leDescription")
    .build(),
    CompiledField.Builder(
      "requiredPermission",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "images",
      LiveEventImages.type.notNull()
    )
    .alias("leImages")
    .selections(
      selections = imageSelections
    )
    .build(),
    CompiledField.Builder(
      "contentId",
      GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "eventCategory",
      EventCategory.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "eventSubCategory",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "streamStart",
      DateTime.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "displayStreamStart",
      DateTime.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "streamEnd",
      DateTime.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "availableUntil",
      DateTime.type.notNull()
    )
    .build()
  )
}
