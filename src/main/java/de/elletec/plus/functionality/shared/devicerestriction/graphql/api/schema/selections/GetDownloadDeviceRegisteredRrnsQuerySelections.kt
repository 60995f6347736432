/*
 * Describes the selection for the query that lists a device's registered downloads. The field is
 * deviceDownloads, typed as a non-null list of non-null IDs. Its deviceId argument comes from the
 * variable of the same name.
 */
package de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetDownloadDeviceRegisteredRrnsQuerySelections {
  /**
   * Both the list and its elements are non-null. That matches the data source mapping each element
   * straight into an Rrn with no null handling.
   */
  public val deviceDownloadsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceDownloads",
      type = GraphQLID.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder("deviceId",
            CompiledVariable("deviceId")).build()
      )
    ).build()
  )
}
