/*
 * Declares a source that delivers a token string as a flow of load events.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface TelekomSsiTokenDataSource {

    fun getTelekomToken(): Flow<LoadEvent<String>>
}
