/*
 * Fetches the Telekom login status for an SSI token from the partner API.
 * StatefulRetrofitDataSource is delegated to the injected implementation, and
 * getTelekomLoginStatus passes the API call and a response mapper to statefulLoadingFlow.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSourceImpl
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.api.PartnerApiService
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.mappers.toTelekomLoginStatus
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models.ApiTelekomJwtDecryptRequest
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomLoginStatus
import de.elletec.plus.functionality.utils.core.logger.Logger

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class PartnerServiceDataSourceImpl @Inject constructor(
    private val logger: Logger,
    private val partnerApiService: PartnerApiService,
    statefulRetrofitDataSourceImpl: StatefulRetrofitDataSourceImpl,
) : StatefulRetrofitDataSource
    by statefulRetrofitDataSourceImpl,
    PartnerServiceDataSource {

    // callApi sends the token inside an ApiTelekomJwtDecryptRequest, and mapper converts the
    // response body into a TelekomLoginStatus, handing the logger to that conversion.
    override fun getTelekomLoginStatus(telekomSsiToken: String): Flow<LoadEvent<TelekomLoginStatus>> =
        statefulLoadingFlow(
            callApi = { partnerApiService.fetchLoginStatus(ApiTelekomJwtDecryptRequest(token = telekomSsiToken)) },
            mapper = { it.body().toTelekomLoginStatus(logger = logger) }
        )
}
