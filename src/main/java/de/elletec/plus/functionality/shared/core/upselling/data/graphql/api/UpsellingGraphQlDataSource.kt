/*
 * Internal GraphQL-facing source of upsell dialog parameters that the repository wraps.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api

import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogParams
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogSourcePlatform
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

internal interface UpsellingGraphQlDataSource {
  /**
   * Same signature as the repository method, letting the repository map its events one to one.
   */
  fun getUpsellDialogParams(
    missingPermission: String?,
    sourcePlatform: UpsellDialogSourcePlatform,
  ): Flow<LoadEvent<UpsellDialogParams>>
}
