/*
 * Describes, as an Apollo compiled selection set, the artist fields a response carries: typename,
 * id, name and two flags. It also includes the artist-picture selections, which apply only when
 * the object's __typename is Artist. The track contributors selection embeds this list as is.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object MinimalArtistFieldsSelections {
  /**
   * Only isFavorite may be null. The closing fragment merges ArtistPictureSelections.__root into
   * this same artist object rather than into a child field.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isDummyArtist",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    ).selections(ArtistPictureSelections.__root).build()
  )
}
