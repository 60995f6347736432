/*
 * Describes the single-album query: a nullable album looked up by the id variable. It carries the
 * AlbumFieldsSelections fields, a non-null isTakenDown flag and a nullable fallback album with the
 * same fragment fields but no further flag or fallback.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.AlbumFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object GetAlbumQuerySelections {
  /**
   * fallback repeats the album fragment without isTakenDown or fallback, so at most one fallback
   * level is read.
   */
  private val __fallback: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    )
    .selections(
      selections = AlbumFieldsSelections.__root
    )
    .build()
  )

  private val __album: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Album",
      possibleTypes = listOf("Album")
    )
    .selections(
      selections = AlbumFieldsSelections.__root
    )
    .build(),
    CompiledField.Builder(
      name = "isTakenDown",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fallback",
      type = Album.type
    )
    .selections(__fallback)
    .build()
  )

  /**
   * The server argument albumId is bound to the operation variable id. The two names differ, so
   * the operation must declare a variable called id.
   */
  public val __albumQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "album",
      type = Album.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "albumId",
        value = CompiledVariable("id")
      ).build()
    ))
    .selections(__album)
    .build()
  )
}
