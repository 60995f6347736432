/*
 * Decides when queued logs should be flushed and runs one send step per call. isFlushNeeded
 * compares the stored count for the token's client id against a threshold picked by notify type.
 * canSendNow hands up to maxBatchCount payloads to storage.select, deletes those reported
 * processed, applies any returned modifiers, and calls notifyUpdate again after progress.
 */
package com.garlemex.core.logcenter

/**
 * Implementation of the [LogSender] which sends the logs to the server once the number of stored
 * logs reaches a threshold of its [LogSender.StrategyConfig].
 */
internal class ThresholdLogStrategy private constructor(selector: LogSelector,
                                                        onNotify: () -> LogToken?,
                                                        config: LogSender.StrategyConfig)
    : LogSender(selector, onNotify, config) {

    /**
     * Defaults: a 5-minute auto-send interval, retries between 10 s and 2 h, and batches of 1 to
     * 100 logs.
     */
    constructor(selector: LogSelector, onNotify: () -> LogToken?) : this(selector, onNotify, config = LogSender.StrategyConfig(
            autoSendIntervalMs = 300000,
            defaultMinRetryIntervalMs = 10000,
            defaultMaxRetryIntervalMs = 7200000,
            maxBatchCount = 100,
            minBatchCount = 1,
            serverMinRetryIntervalMs = 10000,
            serverMaxRetryIntervalMs = 7200000))


    override fun isFlushNeeded(request: LogSender.SendLogsRequest): Boolean {
        val token = request.token
        val logCount = sendFilter.countByType(token.clientId)
        // On the interval timer any backlog of at least minBatchCount (1) flushes; a new log
        // flushes only once maxBatchCount (100) have built up.
        return when (request.notifyType) {
            LogSender.NotifyType.AUTO_SEND_INTERVAL_REACHED -> {
                logCount >= strategyConfig.minBatchCount
            }
            LogSender.NotifyType.NEW_LOG_IN_STORAGE -> {
                logCount >= strategyConfig.maxBatchCount
            }
        }
    }

    override fun canSendNow(request: LogSender.SendLogsRequest): Boolean {
        val token = request.token
        val logs = sendFilter.getLogs(token.clientId, strategyConfig.maxBatchCount)
        val remainingLogCount = storage.select(logs.map { it.payload }, token.token)
        // Clamped so that a reported count above the batch size, e.g. 150 for 100 fetched logs,
        // trims only those 100.
        val logsProcessed = remainingLogCount.nbProcessed.coerceAtMost(logs.size)
        // Deletes the first logsProcessed logs in fetched order; a failed delete makes trimmed
        // false, yet later deletes still run.
        val trimmed = logs.foldIndexed(true) { index, responseValid, log ->
            if (index < logsProcessed) {
                if (sendFilter.trimLogs(log.id)) {
                    responseValid
                } else {
                    false
                }
            } else {
                responseValid
            }
        }

        // Runs before the trimmed check, so modifiers apply even when a delete failed.
        remainingLogCount.modifiers?.let {
            strategyConfig.maxBatchCount = it.maxBatchEvents
            strategyConfig.autoSendIntervalMs = it.batchThresholdWaitMs
            strategyConfig.serverMinRetryIntervalMs = it.backoffMinMs
            strategyConfig.serverMaxRetryIntervalMs = it.backoffMaxMs
        }

        if (!trimmed) {
            return false
        }

        if (logsProcessed > 0) {
            notifyUpdate(request.notifyType)
            return true
        }

        return false
    }
}
