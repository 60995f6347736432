package com.garlemex.sdk.authentication

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.DeezerTask

/**
 * Main interface for managing user authentication with the Deezer SDK.
 *
 * @see com.garlemex.sdk.authentication.provider.AuthenticationProvider
 */
public interface DeezerAuthentication {
    /**
     * Authenticates a user with Deezer using a JWT token from an authentication provider.
     *
     * @param authorizationToken The JWT token obtained from the authentication provider.
     * @param authenticationCallback Callbacks for the authentication result.
     *   - [DeezerCallback.onSuccess] once the user is authenticated.
     *   - [DeezerCallback.onError] with the exception on error.
     * @return A [DeezerTask] representing the ongoing operation.
     */
    public fun authenticate(
        authorizationToken: String,
        authenticationCallback: DeezerCallback<Unit>
    ): DeezerTask

    /**
     * Logs out the currently authenticated user.
     */
    public fun logout()

    /**
     * Fetches authentication headers asynchronously.
     *
     * @param headersCallback Callback for the headers result.
     *   - [DeezerCallback.onSuccess] with a [Map] of header key-value pairs.
     *   - [DeezerCallback.onError] with the exception if headers cannot be fetched.
     * @return A [DeezerTask] representing the ongoing operation.
     */
    public fun fetchHeaders(
        headersCallback: DeezerCallback<Map<String, String>>
    ): DeezerTask
}
