/*
 * Runs a sequence of checkConcurrency calls against /check, /heartbeat and /stop. initialCheck
 * calls /check, and on success it notifies the listener and starts a 50-second interval that sends
 * /heartbeat while isActive holds. Failures of the check or of a heartbeat go to onError, which
 * picks the listener callback. Both stop methods clear isActive, cancel the interval and send
 * /stop only when a user token exists. A listener has to be set before initialCheck to receive the
 * result.
 */
package de.seltato.everest.video

import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.subscriptions.Subscriptions
import timber.log.Timber

class ConcurrencyValidator {

    //region fields
    private var validatorListener: VideoController.ValidatorListener? = null
    // rx
    private var subscription: Subscription = Subscriptions.empty()
    var isActive: Boolean = false
        private set
    //endregion

    companion object {
        private var instance: ConcurrencyValidator? = null

        /**
         * Returns one shared instance, created on the first call, so the listener, the
         * subscription and isActive are shared by every caller.
         */
        @JvmStatic
        fun getOrCreate(): ConcurrencyValidator {
            if (instance == null) instance = ConcurrencyValidator()
            return instance as ConcurrencyValidator
        }
    }

    fun initialCheck() {
        Timber.d("initialCheck: ")
        val call = NetworkServiceClient.checkConcurrency("/check")
        call.subscribe({
            validatorListener?.onValidated()
            startHeartbeat()
            Timber.d("initialCheck: success: ")
        }) {
            onError(it)
            Timber.d("initialCheck: error: $it")
        }
    }

    fun setValidatorListener(validatorListener: VideoController.ValidatorListener) {
        this.validatorListener = validatorListener
    }

    private fun startHeartbeat() {
        val HEARTBEAT_S: Long = 50
        Timber.d("startHeartbeat: $HEARTBEAT_S"+"s")
        // The guard keeps a repeated successful initialCheck from starting a second interval.
        // Observable.interval emits its first tick after 50 seconds, not at once.
        if (!isActive) {
            isActive = true
            subscription = Observable.interval(HEARTBEAT_S, TimeUnit.SECONDS)
                    .subscribe(object : Observer<Long?> {
                        override fun onNext(t: Long?) {
                            if (isActive) sendConcurrencyHeartbeat()
                        }

                        override fun onCompleted() {
                            Timber.d("onCompleted: ")
                        }

                        override fun onError(e: Throwable) {
                            Timber.d("onError: $e")
                        }
                    })
        }
    }

    private fun sendConcurrencyHeartbeat() {
        Timber.d("concurrencyHeartbeat: ")
        NetworkServiceClient
                .checkConcurrency("/heartbeat")
                .subscribe({ Timber.d("concurrencyHeartbeat: success: ") },
                        { error ->
                            Timber.d("concurrencyHeartbeat: error: $error")
                            // A failed heartbeat ends the interval, so no further heartbeats are
                            // sent after it.
                            subscription.unsubscribe()
                            onError(error)
                        }
                )
    }

    fun stop() {
        Timber.d("stop: ")
        isActive = false
        validatorListener = null

        if (!subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
        if (!AppSession.hasUserToken()) return
        NetworkServiceClient
                .checkConcurrency("/stop")
                .subscribe({ Timber.d("stop: success: ") },
                        { error ->
                            Timber.d("stop: error: $error")
                        }
                )
    }

    /**
     * Works like stop but keeps validatorListener, so a later initialCheck still reports to the
     * same listener.
     */
    fun stopWithoutResettingValidatorListener() {
        Timber.d("stop: ")
        isActive = false

        if (!subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
        if (!AppSession.hasUserToken()) return
        NetworkServiceClient
                .checkConcurrency("/stop")
                .subscribe({ Timber.d("stop: success: ") },
                        { error ->
                            Timber.d("stop: error: $error")
                        }
                )
    }

    private fun onError(throwable: Throwable) {
        // Only an HttpException with status 402 (payment required) reports a validation error. Any
        // other failure, such as a timeout or a 500 response, still calls onValidated.
        if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
            validatorListener?.onValidationError(throwable)
        } else {
            validatorListener?.onValidated()
        }
    }
}
