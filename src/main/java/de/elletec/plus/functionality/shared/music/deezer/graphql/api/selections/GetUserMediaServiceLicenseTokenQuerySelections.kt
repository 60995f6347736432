/*
 * Builds a fixed Apollo selection tree for a query that reads the current user's media service
 * license token and its expiration date. The token package's leaf fields are defined first, then
 * nested under mediaServiceLicenseToken, and that field is nested under me to form the root list.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.MediaServiceLicenseTokenPackage
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser

public object GetUserMediaServiceLicenseTokenQuerySelections {
  /**
   * Neither leaf uses notNull, so a response may carry null for the date or the token without
   * breaking parsing.
   */
  private val __mediaServiceLicenseTokenFields: List<CompiledSelection> =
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

  private val __mediaServiceLicenseToken: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "mediaServiceLicenseToken",
          type = MediaServiceLicenseTokenPackage.type
        )
      .selections(__mediaServiceLicenseTokenFields)
      .build()
      )

  /**
   * Object properties initialize in textual order, so this list has to come after the lists it
   * nests; declared earlier, it would capture a null child list.
   */
  val __root: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "me",
          type = PrivateUser.type
        )
      .selections(__mediaServiceLicenseToken)
      .build()
      )

  /**
   * Points to the same list instance as __root, so both names always expose the identical tree.
   */
  public val root: List<CompiledSelection> = __root
}
