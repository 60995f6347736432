/*
 * Lists the fields the player-config query reads. It has one root field, watchPlayerConfigV3,
 * whose playout variants carry license endpoints and stream sources. There are no fragments or
 * __typename fields, so every object is read with one fixed shape. The tree is exposed directly as
 * the public __root value, not through an accessor.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

// Compiled selection set of the GetPlayerConfig operation, field for field as its document reads.
object GetPlayerConfigQuerySelections {
  /**
   * The arguments id, platform and device are each bound to an operation variable of the same
   * name, so a request must supply all three. Under each playout variant, licenses give
   * certificateUrl, licenseUrl and type, and sources give url, isVelnodex and priority, next to
   * the variant's own type.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("watchPlayerConfigV3", ObjectType.Builder("WatchPlayerConfigV3").build()).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build(), CompiledArgument.Builder("platform", CompiledVariable("platform")).build(), CompiledArgument.Builder("device", CompiledVariable("device")).build())).selections(listOf(
      CompiledField.Builder("id", GraphQLID.type).build(),
      CompiledField.Builder("playoutVariants", ObjectType.Builder("PlayoutVariants").build()).selections(listOf(
        CompiledField.Builder("licenses", ObjectType.Builder("Licenses").build()).selections(listOf(
          CompiledField.Builder("certificateUrl", GraphQLString.type).build(),
          CompiledField.Builder("licenseUrl", GraphQLString.type).build(),
          CompiledField.Builder("type", GraphQLString.type).build()
        )).build(),
        CompiledField.Builder("sources", ObjectType.Builder("Sources").build()).selections(listOf(
          CompiledField.Builder("url", GraphQLString.type).build(),
          CompiledField.Builder("isVelnodex", GraphQLString.type).build(),
          CompiledField.Builder("priority", GraphQLString.type).build()
        )).build(),
        CompiledField.Builder("type", GraphQLString.type).build()
      )).build()
    )).build()
  )
}
