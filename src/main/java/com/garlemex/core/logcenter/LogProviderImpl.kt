package com.garlemex.core.logcenter

import com.garlemex.core.logcenter.storage.LogStorage
import com.garlemex.core.logcenter.storage.LogStorageException
import com.garlemex.sdk.internal.core.log.Logger2

/**
 * Default implementation of the [LogReader]. Access to the log storage regarding the current
 * configuration.
 *
 * According to the [queryType], the provider will either GET logs IN or NOT IN the types provided
 * in the constructor.
 *
 * ie:
 * Each [LogSender] with declared types gets a provider for the logs IN its types
 * ([LogQueryType.GET_LOG_IN]) while the default one gets the logs NOT IN all the declared types
 * ([LogQueryType.GET_LOGS_NOT_IN]).
 *
 * This avoid having the logs being handled by all the strategies in parallel.
 */
internal class LogProviderImpl(
        private val storage: LogStorage,
        private val types: List<String>,
        private val queryType: LogQueryType,
        private val logger: Logger2): LogReader {

    override fun countByType(type: String): Int {
        // Storage errors count as zero logs, so no flush is triggered.
        return safeCall(0) {
            when(queryType) {
                LogQueryType.GET_LOG_IN -> storage.countOfTypes(types, type)
                LogQueryType.GET_LOGS_NOT_IN -> storage.countExcludingTypes(types, type)
            }
        }
    }

    override fun getLogs(type: String, count: Int): List<Log> {
        // Errors yield an empty batch, so nothing is sent or trimmed.
        return safeCall(emptyList()) {
            when (queryType) {
                LogQueryType.GET_LOG_IN -> storage.getOfTypes(types, type, count)
                LogQueryType.GET_LOGS_NOT_IN -> storage.getExcludingTypes(types, type, count)
            }
        }
    }

    override fun isEmpty(): Boolean {
        // A storage error reads as non-empty.
        return safeCall(false) {
            storage.isEmpty()
        }
    }

    override fun trimLogs(id: Long): Boolean {
        // False on error lets canSendNow report the failed trim.
        return safeCall(false) {
            storage.deleteById(id)
            true
        }
    }

    /**
     * Protection for calling database method, to avoid that an error thrown by one of the
     * Strategy will cause a halt of the whole process.
     *
     * @param defValue the value to return in case of error.
     * @param call should return a value and could throw a [LogStorageException].
     */
    private fun <T> safeCall(defValue: T, call: () -> T): T {
        // Only LogStorageException is caught; other exceptions propagate to the caller.
        return try {
            call()
        } catch (e: LogStorageException) {
            logger.error("LogProvider", e)
            defValue
        }
    }
}
