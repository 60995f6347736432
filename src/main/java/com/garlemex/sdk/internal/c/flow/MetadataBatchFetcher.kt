/*
 * Runs a blocking batch metadata load with the default timeout and reports the outcome as a
 * ParseResult instead of throwing; the content kind and caller context are not read.
 */
package com.garlemex.sdk.internal.c.flow

import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.concurrent.DefaultTimeout
import com.garlemex.sdk.internal.errors.ContentSource2
import com.garlemex.sdk.internal.errors.MediaLoader
import com.garlemex.sdk.internal.errors.ProviderException
import com.garlemex.sdk.internal.loaders.callback.CallbackExecutor
import java.util.concurrent.TimeUnit

/**
 * Loads metadata for the given ids and maps each item, skipping those mapped to null.
 */
internal class MetadataBatchFetcher(
    private val batchLoader: CallbackExecutor,
    private val mapper: (Any?) -> Any?
) : MediaLoader {
  override fun load(
      itemIds: List<String>,
      contentKind: ContentSource2,
      callerContext: MediaLoader.Source2
  ): ParseResult<List<Any>, Throwable> {

    // Any exception becomes a failure wrapping a ProviderException that names the requested ids,
    // including a null future, a timeout or a non-Iterable response.
    return try {
      val response = batchLoader
        .execute(itemIds)!!
        .get(
            DefaultTimeout.defaultTimeoutNanos,
            TimeUnit.NANOSECONDS
        )
        as Iterable<*>
      // Order is kept: with three items where the second maps to null, the result holds the first
      // and third.
      val list = mutableListOf<Any>()
      response
          .forEach {
            mapper(it)?.let {
              list.add(it)
            }
          }
      ParseResult.success(list)
    } catch (e: Exception) {
      ParseResult.failure(
          ProviderException(
              "Metadata fetch failed for ids = $itemIds",
              e
          )
      )
    }
  }
}
