package com.garlemex.sdk.internal.repository

import com.garlemex.sdk.internal.auth.token.TokenSource

/**
 * The download repository, signed by the session's token source.
 */
internal class DownloadRepositoryImpl(private val auth: TokenSource<*, *>) : Repository
