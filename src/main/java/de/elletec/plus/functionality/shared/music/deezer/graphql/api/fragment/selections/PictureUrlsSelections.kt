/*
 * Requests the same urls field three times at fixed square sizes. Each copy gets its own alias so
 * the three results sit side by side in one picture object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString

public object PictureUrlsSelections {
  /**
   * Without aliases the three urls fields would collide under one response key. With them, a
   * picture yields small at 256×256, medium at 750×750 and large at 1200×1200, each chosen by its
   * pictureRequest argument. Each type reads as [String!]!: the list is never null and holds no
   * null entries, but it may be empty.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    ).alias("small").arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = mapOf("height" to 256,"width" to 256)
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    ).alias("medium").arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = mapOf("height" to 750,"width" to 750)
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "urls",
      type = GraphQLString.type.notNull().list().notNull()
    ).alias("large").arguments(listOf(
      CompiledArgument.Builder(
        name = "pictureRequest",
        value = mapOf("height" to 1200,"width" to 1200)
      ).build()
    )).build()
  )
}
