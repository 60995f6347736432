/*
 * Finds the device's upsell source platform, then loads the upsell dialog parameters for a missing
 * permission from the repository using that platform.
 */
package de.elletec.plus.functionality.shared.core.upselling

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.upselling.abstractions.UpsellingRepository
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogParams
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class GetUpsellDialogParamsUseCase @Inject constructor(
    private val repository: UpsellingRepository,
    private val sourcePlatformUseCase: GetUpsellDialogSourcePlatformUseCase
) {
    /**
     * flatMapLatest cancels a running repository load when a new platform arrives, such as after a
     * Telekom token change on TV devices, so only the newest platform's parameters flow out.
     */
    operator fun invoke(missingPermission: String): Flow<LoadEvent<UpsellDialogParams>> =
        sourcePlatformUseCase()
            .flatMapLatest { platform ->
                repository.getUpsellDialogParams(
                    missingPermission = missingPermission,
                    sourcePlatform = platform
                )
            }
}
