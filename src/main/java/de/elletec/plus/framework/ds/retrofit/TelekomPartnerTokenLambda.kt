/*
 * Exchanges the given token through the SSO service, using the partner client id, secret, realm,
 * issuer and tenant from the environment. The arguments are positional, so their order must match
 * the service method's parameters.
 */
package de.elletec.plus.framework.ds.retrofit

class TelekomPartnerTokenLambda(private val impl: RetrofitDataSourceImpl, private val token: String) {
    suspend operator fun invoke() = with(impl) {
        ssoApiService.exchangeTelekomToken(
            environment.telekomPartner.clientId,
            environment.telekomPartner.clientSecret,
            token,
            environment.telekomPartner.realm,
            environment.telekomPartner.issuer,
            environment.telekomPartner.tenant,
        )
    }
}
