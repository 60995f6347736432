/*
 * Builds a log token from a fetched token and an optional name, returning null when the token
 * can't be fetched within the default timeout.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.core.logcenter.LogToken
import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.concurrent.DefaultTimeout
import java.util.concurrent.TimeUnit

internal class LogInfoProvider(
    private val nameSource: () -> String?,
    private val tokenProvider: TokenFetcher
) : () -> LogToken? {

  private fun readName(): String? {
    return nameSource()
  }

  private fun fetchToken(): String? {
    return try {
      tokenProvider.fetch()
          .get(
              DefaultTimeout.defaultTimeoutNanos,
              TimeUnit.NANOSECONDS
          )
    } catch (e: Exception) {
      // Any exception from the fetch or the wait, including a timeout, maps to null.
      null
    }
  }

  /**
   * Synchronized so calls run one at a time. A missing token returns null before the name is read,
   * and a null name yields a token-only log token.
   */
  @Synchronized
  fun buildLogInfo(): LogToken? {
    val token = fetchToken() ?: return null
    val name = readName()
    return if (name != null) LogToken.FACTORY.ofPair(name, token) else LogToken.FACTORY.ofToken(token)
  }

  override fun invoke(): LogToken? {
    return buildLogInfo()
  }

}
