package com.garlemex.sdk.internal.repository

import com.garlemex.sdk.internal.api.AuthApi

/**
 * The repository over the authentication API.
 */
internal class AuthRepositoryImpl(private val io: AuthApi) : Repository
