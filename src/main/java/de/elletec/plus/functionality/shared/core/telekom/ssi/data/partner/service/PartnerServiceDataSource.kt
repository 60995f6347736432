/*
 * Declares how the Telekom login status for an SSI token is fetched, delivered as a flow of
 * loading events.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomLoginStatus
import kotlinx.coroutines.flow.Flow

interface PartnerServiceDataSource {

    fun getTelekomLoginStatus(telekomSsiToken: String): Flow<LoadEvent<TelekomLoginStatus>>

}
