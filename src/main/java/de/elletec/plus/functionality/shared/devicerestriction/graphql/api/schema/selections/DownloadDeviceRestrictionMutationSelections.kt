/*
 * Describes the selection Apollo uses for the device-download mutation. It asks for one non-null
 * Boolean field, deviceDownload. Each of its three arguments is bound to an operation variable.
 */
package de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import com.apollographql.apollo3.api.notNull

public object DownloadDeviceRestrictionMutationSelections {
  /**
   * The schema argument id reads the variable rrn, so callers pass rrn while the server receives
   * id. Renaming either side must keep this pairing; action and deviceId map to variables of the
   * same name.
   */
  public val downloadSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceDownload",
      type = GraphQLBoolean.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder("action",
            CompiledVariable("action")).build(),
        CompiledArgument.Builder("deviceId",
            CompiledVariable("deviceId")).build(),
        CompiledArgument.Builder("id",
            CompiledVariable("rrn")).build()
      )
    ).build()
  )
}
