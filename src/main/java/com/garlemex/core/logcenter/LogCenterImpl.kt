package com.garlemex.core.logcenter

import com.garlemex.core.logcenter.storage.LogStorage
import com.garlemex.core.logcenter.storage.LogStorageException
import com.garlemex.sdk.internal.core.log.Logger2
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Default implementation of the [LogConsumer]. It will hold a reference to the storage and
 * each [LogSender].
 *
 * It stores the objects once received and notify the right [LogSender] based on the type.
 */
internal class LogCenterImpl(
        private val strategies: List<Pair<LogSender, List<String>>>,
        private val defaultStrategy: LogSender,
        private val storage: LogStorage,
        private val logger: Logger2): LogConsumer {
    private val strategiesByType = HashMap<String, LogSender>()
    private val subject: PublishSubject<Log> = PublishSubject.create()
    /**
     * Runs on the io scheduler; storing first lets a notified strategy see the log.
     */
    private val handler = { log: Log ->
        storeAndTrim(log)
        dispatch(log)
    }

    init {
        for (strategyPair in strategies) {
            val strategy = strategyPair.first
            val types = strategyPair.second

            if (types.isEmpty()) {
                throw IllegalArgumentException("Cannot have a strategy with no handled types.")
            }

            for (type in types) {
                // Each type may belong to only one strategy; duplicates fail construction.
                if (strategiesByType.containsKey(type)) {
                    throw IllegalArgumentException("The type '$type' is already handled.")
                }
                strategiesByType[type] = strategy
            }

            strategy.sendFilter = LogProviderImpl(storage, types, LogQueryType.GET_LOG_IN, logger)
        }

        // The default strategy reads every log whose type no declared strategy handles.
        val allHandledTypes = strategiesByType.keys.toList()
        defaultStrategy.sendFilter = LogProviderImpl(storage,
                allHandledTypes,
                LogQueryType.GET_LOGS_NOT_IN,
                logger)

        // Listen on the batch of logs from the producers.
        subject.observeOn(Schedulers.io())
                .doOnNext(handler)
                .subscribe()
    }

    /**
     * Returns at once; storing and dispatch happen later on an io thread.
     */
    override fun onLogReceived(log: Log) {
        subject.onNext(log)
    }

    /**
     * Store the log into the storage.
     */
    private fun storeAndTrim(log: Log) {
        try {
            storage.insert(log)
            val totalLogs = storage.countAll()
            // Caps storage at 7500 logs: with 7510 stored, the 10 oldest are deleted.
            if (totalLogs > 7500) {
                storage.deleteOldest(totalLogs - 7500)
            }
        } catch (e: LogStorageException) {
            logger.error("LogCenterImpl", e)
        }
    }

    /**
     * Notify the right strategy about a new log in the storage.
     */
    private fun dispatch(log: Log) {
        strategiesByType[log.type]?.notifyUpdate()
        // The default strategy is notified for every log, handled type or not.
        defaultStrategy.notifyUpdate()
    }
}
