/*
 * Describes, as Apollo compiled selections, a query with one root field,
 * downloadRetentionEntitlement. That field takes the ids variable and returns entitlement objects,
 * each carrying a retention flag and an rrn.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DownloadRetentionEntitlement
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID

object GetDownloadVideoRetentionEntitlementsQuerySelections {
  /**
   * Both fields are non-null. rrn comes back with each flag, so an entry can be matched to an
   * identifier without relying on list order.
   */
  private val retentionEntitlementSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "hasRetentionEntitlement",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rrn",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Typed [DownloadRetentionEntitlement!], so the list itself may be null but no entry in it may
   * be.
   */
  private val downloadRetentionEntitlementSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "downloadRetentionEntitlement",
      type = DownloadRetentionEntitlement.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "ids",
        value = CompiledVariable("ids")
      ).build()
    ))
    .selections(retentionEntitlementSelections)
    .build()
  )

  /**
   * Entry point returning the prebuilt root list on each access.
   */
  val selections: List<CompiledField>
    get() = downloadRetentionEntitlementSelections
}
