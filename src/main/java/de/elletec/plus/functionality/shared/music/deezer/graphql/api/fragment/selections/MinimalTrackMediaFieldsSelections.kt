/*
 * Builds the track media selection as four nested levels: media, then id and rights, then
 * rights.sub, then sub.available and sub.availableAfter. Each private list is the child set of the
 * field one level up. They are declared innermost first so each is initialized before the list
 * that refers to it.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.MediaRights
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SubRights
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackMedia

public object MinimalTrackMediaFieldsSelections {
  /**
   * Leaf level. Both fields are non-null, so a sub object that is present always carries a flag
   * and a date.
   */
  private val subRightsSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availableAfter",
      type = Date.type.notNull()
    ).build()
  )

  private val subSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "sub",
      type = SubRights.type
    ).selections(subRightsSelections).build()
  )

  /**
   * rights is non-null while its child sub is nullable, so a response may hold rights with sub set
   * to null.
   */
  private val rightsSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rights",
      type = MediaRights.type.notNull()
    ).selections(subSelections).build()
  )

  /**
   * media itself may be null, in which case none of the nested rights fields appear.
   */
  public val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "media",
      type = TrackMedia.type
    ).selections(rightsSelections).build()
  )
}
