/*
 * Describes the selection tree for the user info query. It reads `me`, then its non-null `user`,
 * then the typename and the shared user fragment fields.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.UserFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.User

object GetUserInfoQuerySelections {
  /**
   * The user fragment's fields are read only when `__typename` is User, its single listed possible
   * type.
   */
  private val userFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(UserFieldsSelections.selections).build()
  )

  /**
   * `user` is non-null, so a present `me` is expected to always carry it.
   */
  private val userFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    ).selections(userFragmentSelections).build()
  )

  /**
   * The root selection is the nullable `me` field; a null `me` leaves the user subtree unread.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = PrivateUser.type
    ).selections(userFieldSelections).build()
  )
}
