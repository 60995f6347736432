package com.garlemex.core.logcenter

import com.garlemex.core.logcenter.storage.LogStorage
import com.garlemex.sdk.internal.core.log.Logger2

/**
 * Factory to produce an instance of [LogConsumer].
 *
 * Limitations:
 *  * Each type must be handled by only one strategy.
 *
 * @param strategies list of [LogSender] with a list of handled log types.
 * @param defaultStrategy strategy used when a log type doesn't match the ones provided
 * in [strategies]
 * @param logger class to log the error, if some occurs.
 * @param storage storage implementation
 */
@Suppress("unused")
internal class LogCenterFactory(private val strategies: List<Pair<LogSender, List<String>>>,
                       private val defaultStrategy: LogSender,
                       private val logger: Logger2,
                       private val storage: Lazy<LogStorage>) {

    /**
     * Storage is resolved lazily, only when create is called; each call builds a new
     * LogCenterImpl, which rebinds every strategy's sendFilter.
     */
    fun create() : LogConsumer = LogCenterImpl(strategies, defaultStrategy, storage.value, logger)
}
