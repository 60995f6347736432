/*
 * Describes the GetMediaProgressByParent query's selection. progressByParent, called with the ids
 * and parentId variables, returns a non-null MediaProgressResponse whose items list holds progress
 * entries. Each entry carries all of these as non-null values: its id, a completed flag,
 * progressAbsolute as an Int, progressRelative as a Float and its ContentType.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLFloat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaProgress
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaProgressResponse

// Compiled selection set of the GetMediaProgressByParent query.
object GetMediaProgressByParentQuerySelections {
  private val itemFields = listOf(
        CompiledField.Builder(
        "id",
         GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
        "completed",
         GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
        "progressAbsolute",
         GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
        "progressRelative",
         GraphQLFloat.type.notNull()
        ).build(),
        CompiledField.Builder(
        "contentType",
         ContentType.type.notNull()
        ).build()
      )

  /**
   * items is list().notNull(): the list itself is non-null, but its entries may be null. This
   * differs from profiles in GetAllUserProfilesQuerySelections, whose entries are non-null too.
   */
  private val itemsSelections = listOf(
        CompiledField.Builder(
        "items",
         MediaProgress.type.list().notNull()
        ).selections(itemFields
        ).build()
      )

  /**
   * Both argument values come from operation variables of the same names, ids and parentId, when
   * the request is made; their types are not stated in this selection.
   */
  val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        "progressByParent",
         MediaProgressResponse.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("ids",
            CompiledVariable("ids")
            ).build(),
            CompiledArgument.Builder("parentId",
            CompiledVariable("parentId")
            ).build()
          )).selections(itemsSelections
        ).build()
      )
}
