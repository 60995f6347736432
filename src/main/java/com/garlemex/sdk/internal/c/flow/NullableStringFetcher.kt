/*
 * Wraps a token fetcher as a function that blocks for up to the default timeout and yields the
 * token or null.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.concurrent.DefaultTimeout
import java.util.concurrent.TimeUnit

/**
 * Fetches a value, or returns null if fetching fails or times out.
 */
internal class NullableStringFetcher(
    private val batchSource: TokenFetcher
) : () -> String? {
  private fun fetchValueOrNull(): String? {
    return try {
      batchSource.fetch()
          .get(
              DefaultTimeout.defaultTimeoutNanos,
              TimeUnit.NANOSECONDS
          )
    } catch (e: Exception) {
      // Null stands for every kind of failure, including a timeout or interruption, so callers
      // can't tell the causes apart.
      null
    }
  }

  override fun invoke(): String? {
    return fetchValueOrNull()
  }
}
