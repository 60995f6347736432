/*
 * Sends an account update to the SSO service with the configured client id and a Bearer access
 * token. authState must be SignedIn, or the cast throws.
 */
package de.elletec.plus.framework.ds.retrofit

import de.elletec.plus.framework.ds.retrofit.models.account.UpdateAccountRequest
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import retrofit2.Response

internal suspend fun callUpdateAccount(impl: RetrofitDataSourceImpl, authState: AppAuthState, request: UpdateAccountRequest): Response<Unit> =
    impl.ssoApiService.updateAccount(impl.appConfig.sso.clientId, request, "Bearer ${(authState as AppAuthState.SignedIn).accessToken}")
