/*
 * Describes the GetAllUserProfiles query's selection: a profiles field that takes no arguments and
 * returns a list of Profile objects. Each Profile carries the same seven non-null fields that
 * AddUserProfileMutationSelections selects.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Profile
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType

// Compiled selection set of the GetAllUserProfiles query.
object GetAllUserProfilesQuerySelections {
  private val profileFields = listOf(
        CompiledField.Builder(
        "id",
         GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
        "accountId",
         GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        "imageId",
         GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        "jwt",
         GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        "name",
         GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        "personalizationId",
         GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
        "type",
         ProfileType.type.notNull()
        ).build()
      )

  /**
   * Profile.type.notNull().list().notNull() declares that neither the list nor any of its entries
   * is null. A result without profiles is therefore typed as an empty list, not as null or a list
   * holding nulls.
   */
  val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        "profiles",
         Profile.type.notNull().list().notNull()
        ).selections(profileFields
        ).build()
      )
}
