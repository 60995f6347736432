/*
 * Declares the selection tree for a query that returns the current user's liveToken package, with
 * its expiration date and token. The object name does not match the field it selects, so searches
 * for the GraphQL field should use liveToken. Children are built before parents so that each
 * nested list already exists when it is wrapped.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.LiveTokenPackage
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser

public object GetUserRelieveTokenQuerySelections {
  /**
   * Selects the same two nullable scalars as the other token queries, with Date and GraphQLString
   * types.
   */
  private val __liveTokenFields: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "expirationDate",
          type = Date.type
        ).build(),
        CompiledField.Builder(
          name = "token",
          type = GraphQLString.type
        ).build()
      )

  private val __liveToken: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "liveToken",
          type = LiveTokenPackage.type
        )
      .selections(__liveTokenFields)
      .build()
      )

  /**
   * No arguments are passed at any level, so this tree only reads data for whichever user is
   * authenticated.
   */
  val __root: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "me",
          type = PrivateUser.type
        )
      .selections(__liveToken)
      .build()
      )

  public val root: List<CompiledSelection> = __root
}
