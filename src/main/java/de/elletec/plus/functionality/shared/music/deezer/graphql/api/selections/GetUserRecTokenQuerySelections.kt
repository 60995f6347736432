/*
 * Describes the response shape of a query that fetches the current user's recToken package,
 * holding an expiration date and a token string. Control runs bottom-up: leaf fields, then the
 * recToken field that wraps them, then me, which becomes the exported root.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.RECTokenPackage

public object GetUserRecTokenQuerySelections {
  /**
   * Both fields are nullable and carry no arguments, so they are fetched the same way every time.
   */
  private val __recTokenFields: List<CompiledSelection> =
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

  private val __recToken: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "recToken",
          type = RECTokenPackage.type
        )
      .selections(__recTokenFields)
      .build()
      )

  /**
   * Must stay below __recToken, because an object's properties initialize in declaration order and
   * an earlier reference would read null.
   */
  val __root: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "me",
          type = PrivateUser.type
        )
      .selections(__recToken)
      .build()
      )

  public val root: List<CompiledSelection> = __root
}
