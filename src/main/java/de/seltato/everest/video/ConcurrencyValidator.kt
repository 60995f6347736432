package de.seltato.everest.video

import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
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

        fun getOrCreate(): ConcurrencyValidator {
            if (instance == null) instance = ConcurrencyValidator()
            return instance as ConcurrencyValidator
        }
    }

    fun initialCheck() {
        Timber.a("initialCheck: ")
        val call = NetworkServiceClient.checkConcurrency("/check")
        call.a({
            validatorListener?.onValidated()
            startHeartbeat()
            Timber.a("initialCheck: success: ")
        }) {
            onError(it)
            Timber.a("initialCheck: error: $it")
        }
    }

    fun setValidatorListener(validatorListener: VideoController.ValidatorListener) {
        this.validatorListener = validatorListener
    }

    private fun startHeartbeat() {
        val HEARTBEAT_S: Long = 50
        Timber.a("startHeartbeat: $HEARTBEAT_S"+"s")
        if (!isActive) {
            isActive = true
            subscription = Observable.interval(HEARTBEAT_S, TimeUnit.SECONDS)
                    .subscribe(object : Observer<Long?> {
                        override fun onNext(t: Long?) {
                            if (isActive) sendConcurrencyHeartbeat()
                        }

                        override fun onCompleted() {
                            Timber.a("onCompleted: ")
                        }

                        override fun onError(e: Throwable) {
                            Timber.a("onError: $e")
                        }
                    })
        }
    }

    private fun sendConcurrencyHeartbeat() {
        Timber.a("concurrencyHeartbeat: ")
        NetworkServiceClient
                .checkConcurrency("/heartbeat")
                .a({ Timber.a("concurrencyHeartbeat: success: ") },
                        { error ->
                            Timber.a("concurrencyHeartbeat: error: $error")
                            subscription.unsubscribe()
                            onError(error)
                        }
                )
    }

    fun stop() {
        Timber.a("stop: ")
        isActive = false
        validatorListener = null

        if (!subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
        if (!AppSession.hasUserToken()) return
        NetworkServiceClient
                .checkConcurrency("/stop")
                .a({ Timber.a("stop: success: ") },
                        { error ->
                            Timber.a("stop: error: $error")
                        }
                )
    }

    fun stopWithoutResettingValidatorListener() {
        Timber.a("stop: ")
        isActive = false

        if (!subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
        if (!AppSession.hasUserToken()) return
        NetworkServiceClient
                .checkConcurrency("/stop")
                .a({ Timber.a("stop: success: ") },
                        { error ->
                            Timber.a("stop: error: $error")
                        }
                )
    }

    private fun onError(throwable: Throwable) {
        if (throwable is HttpException && throwable.code() == 402) {
            validatorListener?.onValidationError(throwable)
        } else {
            validatorListener?.onValidated()
        }
    }
}
