/*
 * Decides which platform an upsell dialog is shown on. Fire TV, Vodafone TV and mobile devices
 * each get one fixed value in a single-element flow. Other TV devices instead follow the Telekom
 * partner token state flow, mapped by the private extension at the bottom. That branch can emit
 * again whenever the token state changes.
 */
package de.elletec.plus.functionality.shared.core.upselling

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import android.content.Context
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.shared.core.telekom.ssi.GetTelekomPartnerTokenStateUseCase
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogSourcePlatform
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

class GetUpsellDialogSourcePlatformUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val telekomUseCase: GetTelekomPartnerTokenStateUseCase
) {
    /**
     * Checks run top to bottom, so a Fire TV device that also counts as a TV device reports
     * FIRE_TV, never a value based on the Telekom token.
     */
    operator fun invoke(): Flow<UpsellDialogSourcePlatform> = when {
        DeviceUtils.isFireTv(context) -> flowOf(UpsellDialogSourcePlatform.FIRE_TV)
        DeviceUtils.isVodafoneTv() -> flowOf(UpsellDialogSourcePlatform.VODAFONETV)
        // Loading events map to null and mapNotNull drops them, so nothing is emitted before the
        // first success or error.
        DeviceUtils.isTvDevice(context) -> telekomUseCase
            .getPartnerTokenState()
            .mapNotNull { it.toSourcePlatform() }
        else -> flowOf(UpsellDialogSourcePlatform.MOBILE)
    }
}

// Loading yields no platform yet; an available Telekom token means MagentaTV, anything else a generic TV
private fun LoadEvent<TelekomSsiState>.toSourcePlatform(): UpsellDialogSourcePlatform? =
    when (this) {
        LoadEvent.Loading -> null
        is LoadEvent.Error -> UpsellDialogSourcePlatform.GENERIC_TV
        is LoadEvent.Success -> if (data is TelekomSsiState.TokenAvailable) {
            UpsellDialogSourcePlatform.MAGENTA_TV
        } else {
            UpsellDialogSourcePlatform.GENERIC_TV
        }
    }
