/*
 * Signs users in at the OpenID provider, fetches guest tokens, and calls the user info and logout
 * endpoints, turning every outcome into a LoadEvent. Sign-in and the guest token each take a
 * permit from their own rate-limit bucket and then share performTokenRequest, which counts the
 * request and turns AppAuth's callback into a suspend result with mapped errors. The browser
 * sign-in waits on the registration result observer for the redirect intent. User info and
 * revocation skip AppAuth and run through the blocking call helper on the IO dispatcher, which
 * uses the same RCI connection builder as the token service.
 */
package de.elletec.plus.functionality.core.auth.data

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError

import java.net.HttpURLConnection
import java.time.Duration

import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

import android.content.Context
import android.net.Uri
import com.ralratec.bucket4k.SuspendingBucket
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.auth.abstractions.AppAuthDataSource
import de.elletec.plus.functionality.core.auth.data.connectivity.RciConnectionBuilder
import de.elletec.plus.functionality.core.auth.data.observer.AppAuthLocalBroadcastReceiver
import de.elletec.plus.functionality.core.auth.data.observer.AppAuthRegistrationResultObserver
import de.elletec.plus.functionality.core.auth.entities.AuthTokenResponse
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.shared.core.request.counter.IncrementAuthRequestCounterUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.error.CoreError
import io.github.bucket4j.Bandwidth
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

private val oneMinuteDuration: Duration = 1.minutes.toJavaDuration()
/**
 * Builds a Throwable whose message is the error's simple class name and whose cause is the error's
 * own exception form.
 */
private fun AppError.wrapAsThrowable(): Throwable =
    Throwable(this::class.simpleName, this.asException())
/**
 * Uses the same message as wrapAsThrowable, but makes the AppAuth exception the cause so its type
 * and code stay visible in logs.
 */
private fun AppError.wrapAsAuthThrowable(authException: AuthorizationException): Throwable =
    Throwable(this::class.simpleName, authException)
private fun AppError.wrapAsLoadError(): LoadEvent.Error =
    LoadEvent.Error(this)
/**
 * Lists the token fields that a sign-in needs but that the response left null. For a response with
 * only an access token and its expiry, the list is [refreshToken, idToken], and logIn fails before
 * it reaches its non-null assertions.
 */
private fun TokenResponse.collectMissingFields(): List<String> = buildList {
    if (this@collectMissingFields.accessToken == null) add("accessToken")
    if (this@collectMissingFields.accessTokenExpirationTime == null) add("accessTokenExpirationTime")
    if (this@collectMissingFields.refreshToken == null) add("refreshToken")
    if (this@collectMissingFields.idToken == null) add("idToken")
}

/**
 * Talks to the OpenID provider through AppAuth: the browser sign-in (authorization code), the guest
 * token (client credentials of the guest client) and the user info / revocation calls. Token
 * requests go through the RCI connection builder, which adds the client header.
 */
internal class AppAuthDataSourceImpl(
    private val context: Context,
    private val appAuthRegistrationResultObserver: AppAuthRegistrationResultObserver,
    private val environment: Environment,
    private val jwtReader: JWTReader,
    private val logger: Logger,
    private val connectionBuilder: RciConnectionBuilder,
    private val loginBucket: SuspendingBucket = SuspendingBucket.build { addLimit(Bandwidth.simple(10, oneMinuteDuration)) },
    private val guestTokenBucket: SuspendingBucket = SuspendingBucket.build { addLimit(Bandwidth.simple(10, oneMinuteDuration)) },
    private val authServiceProvider: AuthServiceProvider = AuthServiceProviderImpl(),
    private val incrementAuthRequestCounterUseCase: IncrementAuthRequestCounterUseCase,
) : AppAuthDataSource {

    // Built on the first token request and reused after that. It sends token calls through the RCI
    // connection builder, unlike the per-sign-in service from authServiceProvider.
    private val tokenService by lazy {
        AuthorizationService(context, AppAuthConfiguration.Builder().setConnectionBuilder(connectionBuilder).build())
    }

    /** Opens the provider's sign-in page and exchanges the returned code for tokens. */
    override suspend fun logIn(): LoadEvent.Result<AuthTokenResponse> {
        // The bucket holds 10 permits and refills them over a minute, so an eleventh sign-in in
        // quick succession fails with SlowDown before any browser opens.
        if (!loginBucket.tryConsume(1)) return CoreError.Auth.SlowDown.wrapAsLoadError()
        val config = environment.authConfig
        // AppAuth's builder adds a random state and a PKCE verifier by default;
        // createTokenExchangeRequest reuses them later.
        val request = AuthorizationRequest.Builder(
            AuthorizationServiceConfiguration(Uri.parse(config.authorizationEndpoint), Uri.parse(config.tokenEndpoint)),
            config.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(config.redirectUri),
        ).setScope(config.scope).build()
        // The receiver's pending intent carries the result (or the cancellation) back to the observer.
        val completed = AppAuthLocalBroadcastReceiver.createPendingIntent(context)
        // UNDISPATCHED runs awaitResult until its first suspension, so the observer is already
        // waiting before the browser opens. coroutineScope ties that wait to this call, so
        // cancelling logIn also cancels it.
        val resultIntent = coroutineScope {
            val result = async(start = CoroutineStart.UNDISPATCHED) { appAuthRegistrationResultObserver.awaitResult() }
            withContext(Dispatchers.Main) {
                authServiceProvider.createAuthorizationService(context).performAuthorizationRequest(request, completed, completed)
            }
            result.await()
        }
        // A null response means the intent carried no code. If there is an AppAuth exception (for
        // example, the user closing the browser), the result is Auth.Unknown wrapping it;
        // otherwise it is Auth.Unauthorized.
        val response = AuthorizationResponse.fromIntent(resultIntent)
        if (response == null) {
            val exception = AuthorizationException.fromIntent(resultIntent)
            logger.w(TAG, "sign-in ended without a code: $exception")
            return (exception?.let { CoreError.Auth.Unknown(AppError.Unknown().wrapAsAuthThrowable(it)) } ?: CoreError.Auth.Unauthorized)
                .wrapAsLoadError()
        }
        // Exchanges the code without client authentication and counts it as "login". Errors such
        // as InvalidGrant or NoConnection pass through unchanged.
        return when (val result = performTokenRequest(response.createTokenExchangeRequest(), null, "login")) {
            is LoadEvent.Error -> result
            is LoadEvent.Success -> {
                val tokens = result.data
                // All four fields must be present for the non-null assertions below to hold. Token
                // type and scope fall back to empty, the not-before policy is fixed at 0, and the
                // session state comes from the authorization response's state.
                val missing = tokens.collectMissingFields()
                if (missing.isNotEmpty()) {
                    logger.w(TAG, "token response lacks $missing")
                    CoreError.Auth.Unknown(AppError.Unknown(IllegalStateException("missing $missing")).wrapAsThrowable()).wrapAsLoadError()
                } else {
                    LoadEvent.Success(
                        AuthTokenResponse(
                            idToken = tokens.idToken!!,
                            accessToken = tokens.accessToken!!,
                            refreshToken = tokens.refreshToken!!,
                            tokenType = tokens.tokenType.orEmpty(),
                            notBeforePolicy = 0L,
                            sessionState = response.state.orEmpty(),
                            scope = tokens.scope.orEmpty(),
                        ),
                    )
                }
            }
        }
    }

    /** Fetches an access token for the guest client (its grant type and secret from the guest configuration). */
    override suspend fun fetchGuestToken(): LoadEvent.Result<String> {
        // This bucket is separate from sign-in, so a burst of guest requests never uses up sign-in
        // permits.
        if (!guestTokenBucket.tryConsume(1)) return CoreError.Auth.SlowDown.wrapAsLoadError()
        val config = environment.guestConfig
        val request = TokenRequest.Builder(
            AuthorizationServiceConfiguration(Uri.parse(config.authorizationEndpoint), Uri.parse(config.tokenEndpoint)),
            config.clientId,
        ).setGrantType(config.grantType).build()
        // ClientSecretBasic sends the client id and secret as an HTTP Basic header. A success
        // without an access token becomes Auth.Unknown, so callers only ever receive a non-null
        // token.
        return when (val result = performTokenRequest(request, ClientSecretBasic(config.clientSecret), "guestToken")) {
            is LoadEvent.Error -> result
            is LoadEvent.Success -> result.data.accessToken?.let { LoadEvent.Success(it) }
                ?: CoreError.Auth.Unknown(IllegalStateException("guest token response without access token")).wrapAsLoadError()
        }
    }

    // Counts the request under its name, including requests that later fail, then suspends until
    // AppAuth's callback resumes it with exactly one mapped result.
    private suspend fun performTokenRequest(
        request: TokenRequest,
        clientAuthentication: ClientAuthentication?,
        name: String,
    ): LoadEvent.Result<TokenResponse> {
        incrementAuthRequestCounterUseCase.incrementAuthRequestCounter(name)
        return suspendCancellableCoroutine { continuation ->
            val callback = AuthorizationService.TokenResponseCallback { response, exception ->
                continuation.resume(
                    when {
                        // A response always wins. invalid_grant is recognised only as an OAuth
                        // token error, and a network failure only as a general error. Anything
                        // else, including a callback with neither a response nor an exception,
                        // becomes Auth.Unknown.
                        response != null -> LoadEvent.Success(response)
                        exception?.code == AuthorizationException.TokenRequestErrors.INVALID_GRANT.code &&
                            exception.type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR -> CoreError.Auth.InvalidGrant.wrapAsLoadError()
                        exception?.type == AuthorizationException.TYPE_GENERAL_ERROR &&
                            exception.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code -> CoreError.Client.NoConnection.wrapAsLoadError()
                        else -> CoreError.Auth.Unknown(exception ?: IllegalStateException("$name: no response")).wrapAsLoadError()
                    },
                )
            }
            if (clientAuthentication != null) {
                tokenService.performTokenRequest(request, clientAuthentication, callback)
            } else {
                tokenService.performTokenRequest(request, callback)
            }
        }
    }

    // Cold flow: each collection emits Loading and then the result of one GET, with the blocking
    // work moved to the IO dispatcher.
    override fun fetchUserInfo(accessToken: String): Flow<LoadEvent<String>> = flow {
        emit(LoadEvent.Loading)
        emit(call(environment.authConfig.userInfoEndpoint, "GET", accessToken, null))
    }.flowOn(Dispatchers.IO)

    /** Ends the token's session at the provider (the configuration names no separate revocation endpoint). */
    override fun revokeAccessToken(accessToken: String): Flow<LoadEvent<String>> = flow {
        emit(LoadEvent.Loading)
        // Each value is URL-encoded, so a token containing "+" or "&" arrives intact. The token
        // also goes along as the bearer credential.
        val form = "client_id=${URLEncoder.encode(environment.authConfig.clientId, "UTF-8")}" +
            "&token=${URLEncoder.encode(accessToken, "UTF-8")}&token_type_hint=access_token"
        emit(call(environment.authConfig.logoutEndpoint, "POST", accessToken, form))
    }.flowOn(Dispatchers.IO)

    // 2xx returns the body text, 401 returns Auth.Unauthorized, and any other status returns
    // Api.ServerError with the code and message. An IOException while opening, writing or reading
    // returns Client.NoConnection; other exception types reach the collector.
    private fun call(url: String, method: String, accessToken: String, form: String?): LoadEvent.Result<String> = try {
        // Counted by method and path before connecting (for example "GET /userinfo"), so failed
        // attempts are counted too.
        incrementAuthRequestCounterUseCase.incrementAuthRequestCounter(method + " " + Uri.parse(url).path)
        val connection = connectionBuilder.openConnection(Uri.parse(url))
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Authorization", "Bearer $accessToken")
            if (form != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            when (val code = connection.responseCode) {
                in 200..299 -> LoadEvent.Success(connection.inputStream.bufferedReader().use { it.readText() })
                // For error statuses the error stream is only closed and its body is never read.
                HttpURLConnection.HTTP_UNAUTHORIZED -> CoreError.Auth.Unauthorized.also { connection.errorStream?.close() }.wrapAsLoadError()
                else -> CoreError.Api.ServerError(code, connection.responseMessage.orEmpty())
                    .also { connection.errorStream?.close() }.wrapAsLoadError()
            }
        } finally {
            // Runs after the status is mapped, so any body has already been read before the
            // connection is released.
            connection.disconnect()
        }
    } catch (e: IOException) {
        logger.w(TAG, "$method $url failed: $e")
        CoreError.Client.NoConnection.wrapAsLoadError()
    }

    private companion object {
        val TAG: String = AppAuthDataSourceImpl::class.java.simpleName
    }
}
