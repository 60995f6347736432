/*
 * Lists the fields read for a watch format result: id, tier, title, genres, age rating, format
 * type, category names, an optional description, and portrait and landscape artwork. The artwork
 * lists feed watchImagesFields, which feeds the public watchFormatFields. Each list is declared
 * before its user because object properties initialise top to bottom. No field here takes
 * arguments, so unlike the image fields of the other search selections, none depends on request
 * variables.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object SearchWatchFormatFieldsSelections {
  /**
   * Each entry of categoriesV2 yields only its category string.
   */
  private val categoryFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * portraitArtworkFields and landscapeArtworkFields hold the same two fields as separate lists,
   * so a change meant for both orientations must be made in both.
   */
  private val portraitArtworkFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "absoluteUri",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "altText",
      type = GraphQLString.type
    ).build()
  )

  private val landscapeArtworkFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "absoluteUri",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "altText",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both artwork fields are nullable WatchImage objects, so either orientation may be missing even
   * though watchImages itself is always present.
   */
  private val watchImagesFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "artworkPortrait",
      type = WatchImage.type
    ).selections(portraitArtworkFields)
    .build(),
    CompiledField.Builder(
      name = "artworkLandscape",
      type = WatchImage.type
    ).selections(landscapeArtworkFields)
    .build()
  )

  /**
   * genres and categoriesV2 are non-null lists with non-null entries, so an empty list, not null,
   * means there are no values. descriptionV2 is the only nullable field in this list.
   */
  public val watchFormatFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = Tier.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "ageRating",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "formatType",
      type = FormatType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categoriesV2",
      type = Category.type.notNull().list().notNull()
    ).selections(categoryFields)
    .build(),
    CompiledField.Builder(
      name = "descriptionV2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "watchImages",
      type = WatchImages.type.notNull()
    ).selections(watchImagesFields)
    .build()
  )
}
