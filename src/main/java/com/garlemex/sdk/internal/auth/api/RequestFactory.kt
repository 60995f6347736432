package com.garlemex.sdk.internal.auth.api

import okhttp3.Request

/**
 * Builds the HTTP requests of the authentication service.
 */
internal interface RequestFactory {

    /**
     * Exchanges the partner's authorization code for an access token.
     */
    fun accessTokenRequest(authCode: String): Request.Builder

    /**
     * Gets a new access token for the stored refresh token.
     */
    fun refreshRequest(refreshToken: String): Request.Builder
}
