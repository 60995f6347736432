/*
 * Turns a possibly null status response into the domain login status. Any missing value is
 * replaced by an empty subscription id or a false flag, and each replacement is logged at debug
 * level.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.mappers

import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models.ApiTelekomLoginStatusResponse
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomLoginStatus
import de.elletec.plus.functionality.utils.core.logger.Logger

/**
 * Each also block sits on the fallback side of ?:, so it logs only when that value is missing. A
 * null receiver therefore produces all three log lines.
 */
fun ApiTelekomLoginStatusResponse?.toTelekomLoginStatus(logger: Logger): TelekomLoginStatus {
    return TelekomLoginStatus(
        subscriptionId = this?.partner?.subscriptionId ?: "".also {
            logger.d("PartnerServiceMapper", "subscriptionId was null, using default=")
        },
        shouldDisplayTos = this?.status?.shouldDisplayTos ?: false.also {
            logger.d("PartnerServiceMapper", "shouldDisplayTos was null, using default=false")
        },
        isPartnerLoginAllowed = this?.status?.isPartnerLoginAllowed ?: false.also {
            logger.d("PartnerServiceMapper", "isPartnerLoginAllowed was null, using default=false")
        },
    )
}
