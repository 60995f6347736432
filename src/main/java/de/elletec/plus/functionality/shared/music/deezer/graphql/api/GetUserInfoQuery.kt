/*
 * Describes a GraphQL query with no variables for the user under me, selected through the
 * UserFields fragment. That fragment asks for the user's id and name, and for a picture that
 * spreads PictureFields and PictureUrls. Apollo takes the operation text, name and id from the
 * overrides, writes nothing for variables, and parses the reply with the response adapter into
 * Data, Me and User. Equality depends only on the class, as this query carries no state.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetUserInfoQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetUserInfoQuerySelections

class GetUserInfoQuery : Query<GetUserInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables
  }

  override fun adapter(): Adapter<GetUserInfoQuery.Data> = GetUserInfoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
      ).selections(
          selections = GetUserInfoQuerySelections.selections
      ).build()

  /**
   * Since the class has no fields, every instance is equal to every other, and hashCode follows
   * the class to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val me: Me?,
  ) : Query.Data

  /**
   * Unlike me, user is non-null, so any Me value always holds a User.
   */
  data class Me(
    val user: User,
  )

  /**
   * The user's own fields are held in the UserFields fragment object rather than flattened into
   * this class.
   */
  data class User(
    val __typename: String,
    val userFields: UserFields,
  )

  companion object {
    private const val OPERATION_ID: String = "4985212469aae515939457ae0d73ec9a8f4ff80f60c0387dc8a59abc33721725"

    val OPERATION_DOCUMENT: String
      get() = "query GetUserInfo { me { user { __typename ...UserFields } } }  fragment PictureFields on Picture { copyright explicitStatus }  fragment PictureUrls on Picture { small: urls(pictureRequest: { height: 256 width: 256 } ) medium: urls(pictureRequest: { height: 750 width: 750 } ) large: urls(pictureRequest: { height: 1200 width: 1200 } ) }  fragment UserFields on User { id name picture { __typename ...PictureFields ...PictureUrls } }"

    private const val OPERATION_NAME: String = "GetUserInfo"
  }
}
