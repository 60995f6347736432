/*
 * Groups the login and account calls, and each one takes its full endpoint through @Url, so
 * Retrofit ignores the base URL and the caller supplies every address. Token calls send
 * form-encoded fields, while account updates send JSON bodies with an optional Authorization
 * header. In the OAuth device flow the user-code request comes first, and its device code is then
 * polled for tokens.
 */
package de.elletec.plus.framework.ds.retrofit.api

import de.elletec.plus.framework.ds.retrofit.models.account.AccountOptIn
import de.elletec.plus.framework.ds.retrofit.models.account.UpdateAccountRequest
import de.elletec.plus.framework.ds.retrofit.models.login.ApiAuthRefreshTokenResponse
import de.elletec.plus.framework.ds.retrofit.models.login.ApiAuthTokenResponse
import de.elletec.plus.framework.ds.retrofit.models.login.ApiUserCodeResponse
import de.elletec.plus.framework.ds.retrofit.models.login.ApiUserInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface SsoApiService {
  // Token endpoints
  @FormUrlEncoded
  @POST
  suspend fun requestUserCode(
    @Url url: String,
    @Field("client_id") clientId: String,
    @Field("scope") scope: String
  ): Response<ApiUserCodeResponse>

  /**
   * Called repeatedly during the device flow; a login that is not finished yet comes back as a
   * non-success Response rather than as a thrown exception.
   */
  @FormUrlEncoded
  @POST
  suspend fun pollDeviceToken(
    @Url url: String,
    @Field("client_id") clientId: String,
    @Field("grant_type") grantType: String,
    @Field("device_code") deviceCode: String,
    @Field("scope") scope: String
  ): Response<ApiAuthTokenResponse>

  /**
   * Trades an externally issued subject token, together with its issuer, for this service's tokens
   * through a token-exchange grant.
   */
  @FormUrlEncoded
  @POST
  suspend fun exchangeTelekomToken(
    @Url url: String,
    @Field("client_id") clientId: String,
    @Field("subject_token") telekomToken: String,
    @Field("subject_issuer") subjectIssuer: String,
    @Field("grant_type") grantType: String,
    @Field("scope") scope: String
  ): Response<ApiAuthTokenResponse>

  /**
   * Callers may omit grantType, in which case the form sends refresh_token.
   */
  @FormUrlEncoded
  @POST
  suspend fun refreshToken(
    @Url url: String,
    @Field("client_id") clientId: String,
    @Field("refresh_token") refreshToken: String,
    @Field("grant_type") grantType: String = "refresh_token"
  ): Response<ApiAuthRefreshTokenResponse>

  /**
   * The Authorization value is nullable, and Retrofit leaves out a header whose value is null.
   */
  @GET
  suspend fun fetchUserInfo(
    @Url url: String,
    @Header("Authorization") authorization: String?
  ): Response<ApiUserInfoResponse>

  // Opt-in/Account endpoints
  @PATCH
  suspend fun updateOptIn(
    @Url url: String, // Dynamic URL
    @Body optIn: AccountOptIn,
    @Header("Authorization") authorization: String?,
  ): Response<Unit>

  /**
   * Same shape as updateOptIn, but it sends a full account update body instead.
   */
  @PATCH
  suspend fun updateAccount(
    @Url url: String,
    @Body account: UpdateAccountRequest,
    @Header("Authorization") authorization: String?,
  ): Response<Unit>

  /**
   * Ends the session by posting the id token as a hint together with the client id.
   */
  @FormUrlEncoded
  @POST
  suspend fun logout(
    @Url url: String,
    @Field("client_id") clientId: String,
    @Field("id_token_hint") idToken: String,
  ): Response<Unit>
}
