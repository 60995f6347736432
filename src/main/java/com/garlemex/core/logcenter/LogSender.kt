/*
 * Sends stored logs from one reactive pipeline: each notifyUpdate call, from a new log or from the
 * auto-send timer, pushes a trigger into a BehaviorSubject that is handled on the io scheduler one
 * at a time, keeping only the latest. A trigger passes only when sendFilter is empty, a token is
 * available, and isFlushNeeded holds or a retry is pending; the subclass's canSendNow then
 * performs the send. A failure becomes an error that retryWhen delays with exponential backoff,
 * and a success resets the retry counter and restarts the timer. sendFilter must be assigned
 * before the first trigger reaches the filter.
 */
package com.garlemex.core.logcenter

import com.garlemex.sdk.internal.utils.optional.FilterPresentTransformer
import com.garlemex.sdk.internal.utils.optional.Optional
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlin.math.pow

internal abstract class LogSender(protected val storage : LogSelector, private val tokenProvider : () -> LogToken?, val strategyConfig : StrategyConfig) {

    enum class NotifyType {
        AUTO_SEND_INTERVAL_REACHED, NEW_LOG_IN_STORAGE
    }

    data class SendLogsRequest(val notifyType : NotifyType, val token : LogToken)

    private var timerDisposable : Disposable? = null
    private val notifyPublisher = io.reactivex.subjects.BehaviorSubject.create<NotifyType>()
    private val retryAttempts = AtomicInteger(0)

    data class StrategyConfig(var autoSendIntervalMs : Long, val defaultMinRetryIntervalMs : Long, val defaultMaxRetryIntervalMs : Long,
            var serverMinRetryIntervalMs : Long, var serverMaxRetryIntervalMs : Long, val minBatchCount : Int, var maxBatchCount : Int
    ) {}

    abstract fun canSendNow(request : SendLogsRequest) : Boolean
    abstract fun isFlushNeeded(request : SendLogsRequest) : Boolean

    lateinit var sendFilter : LogReader

    private fun rescheduleAutoSend() {
        timerDisposable?.dispose()

        timerDisposable =
                if (strategyConfig.autoSendIntervalMs == 0L)
                    null
                else
                    Observable.timer(strategyConfig.autoSendIntervalMs, TimeUnit.MILLISECONDS).subscribe { notifyUpdate(NotifyType.AUTO_SEND_INTERVAL_REACHED) }
    }

    fun notifyUpdate(notifyType: NotifyType = NotifyType.NEW_LOG_IN_STORAGE) {
        notifyPublisher.onNext(notifyType)
    }

    init {
        notifyPublisher.toFlowable(BackpressureStrategy.LATEST)
                .observeOn(Schedulers.io(), false, 1)
                .filter { sendFilter.isEmpty() }
                .map { request -> tokenProvider.invoke().let { token -> if (token != null) Optional.of(SendLogsRequest(request, token)) else Optional.empty() } }
                .compose(FilterPresentTransformer<SendLogsRequest>())
                .filter {isFlushNeeded(it) || retryAttempts.get() > 0 }
                .doOnNext {
                    timerDisposable?.dispose()
                    val success = canSendNow(it)
                    // a failed send is only retried when a minimum retry interval is configured
                    if ((strategyConfig.serverMinRetryIntervalMs != 0L || strategyConfig.defaultMinRetryIntervalMs != 0L) && !success)
                        // The thrown error ends the current subscription and reaches retryWhen; if
                        // both minimum intervals are 0, a failure passes on as success and resets
                        // the counter.
                        error("sendLogs failed")
                    rescheduleAutoSend()
                }
                .retryWhen {
                    it.flatMap {
                        // The first retry uses exponent 0, so it waits exactly the minimum
                        // interval.
                        val currentRetry = retryAttempts.getAndIncrement()
                        val minRetryIntervalMs = strategyConfig.serverMinRetryIntervalMs.takeIf{it != 0L} ?: strategyConfig.defaultMinRetryIntervalMs
                        // For example, a minimum of 500 ms on the fourth retry gives 500 * 2^3 =
                        // 4000 ms, then capped by the maximum below.
                        val expBackoff = minRetryIntervalMs * 2.0.pow(currentRetry.toDouble()).toLong()
                        val nextAttemptDelay = min(expBackoff, strategyConfig.serverMaxRetryIntervalMs.takeIf{it != 0L} ?: strategyConfig.defaultMaxRetryIntervalMs)
                        // Resubscribing re-reads the BehaviorSubject's latest trigger, and the
                        // nonzero counter lets it pass the flush filter.
                        Flowable.timer(nextAttemptDelay, TimeUnit.MILLISECONDS)}
                }
                .doOnNext { retryAttempts.set(0) } // rearm retryAttempts on a successful run
                .subscribe()

        rescheduleAutoSend()
    }
}
