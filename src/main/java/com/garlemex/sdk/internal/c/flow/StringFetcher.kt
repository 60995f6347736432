package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.concurrent.DefaultTimeout
import java.util.concurrent.TimeUnit

/**
 * Fetches a value, or returns an empty string if fetching fails or times out.
 */
internal class StringFetcher(
    private val batchSource: TokenFetcher
) : () -> String {
  private fun fetchValue(): String =
    try {
      // Blocks up to the default timeout; any exception, including a timeout, yields an empty
      // string.
      batchSource.fetch()
          .get(
              DefaultTimeout.defaultTimeoutNanos,
              TimeUnit.NANOSECONDS
          )
    } catch (e: Exception) {
      ""
    }

  override fun invoke(): String {
    return fetchValue()
  }
}
