/*
 * Defines the contract for fetching upsell dialog parameters as a flow of load events, hiding
 * where they come from.
 */
package de.elletec.plus.functionality.shared.core.upselling.abstractions

import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogParams
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogSourcePlatform
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * An upselling repository to handle the upselling notice flow.
 */
interface UpsellingRepository {
  /**
   * missingPermission may be null; sourcePlatform is required.
   */
  fun getUpsellDialogParams(
    missingPermission: String?,
    sourcePlatform: UpsellDialogSourcePlatform,
  ): Flow<LoadEvent<UpsellDialogParams>>
}
