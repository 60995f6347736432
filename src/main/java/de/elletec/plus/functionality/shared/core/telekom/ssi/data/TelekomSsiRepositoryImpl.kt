/*
 * Turns a stream of partner tokens into a stream of login states by looking up the partner login
 * status for each token that arrives. Loading and error events from either source pass straight
 * through, and a successful status is paired with the token it was fetched for.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.PartnerServiceDataSource
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.TelekomSsiTokenDataSource
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Singleton
class TelekomSsiRepositoryImpl @Inject constructor(
    private val partnerServiceDataSource: PartnerServiceDataSource,
    private val telekomSsiTokenDataSource: TelekomSsiTokenDataSource,
) : TelekomSsiRepository {

    override fun getTelekomSsiStatus(
    ): Flow<LoadEvent<TelekomSsiState.TokenAvailable>> {
        // flatMapLatest cancels the status lookup for an earlier token as soon as a new token
        // event arrives, so statuses for a replaced token stop flowing. The trailing
        // distinctUntilChanged drops consecutive equal events, such as a repeated Loading.
        return telekomSsiTokenDataSource.getTelekomToken().flatMapLatest { tokenLoadEvent ->
            when (tokenLoadEvent) {
                is LoadEvent.Error, is LoadEvent.Loading -> flowOf(tokenLoadEvent)
                is LoadEvent.Success -> {
                    val token = tokenLoadEvent.data
                    // Each status event maps to exactly one output event, and only Success is
                    // rewrapped.
                    partnerServiceDataSource.getTelekomLoginStatus(token).map { telekomStatusLoadEvent ->
                        when (telekomStatusLoadEvent) {
                            is LoadEvent.Error, is LoadEvent.Loading -> telekomStatusLoadEvent
                            is LoadEvent.Success -> {
                                // Pairing the token with its status gives consumers the exact
                                // token the status was checked against.
                                LoadEvent.Success(
                                    TelekomSsiState.TokenAvailable(
                                        relatedToken = token,
                                        status = telekomStatusLoadEvent.data
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }.distinctUntilChanged()
    }
}
