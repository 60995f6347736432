/*
 * Drives app start by deciding whether the app config and localization must be refetched and
 * waiting for both downloads. It then either sends the user to the service screen for a required
 * update, or loads initial data, revalidates a stored login when it is due, and opens the main
 * activity. load begins the sequence, while onNextAppConfig and onNextLocalization each set a flag
 * so that only the second to arrive calls handleNextStep. cleanUp cancels pending subscriptions
 * and drops the activity, so later callbacks show and start nothing.
 */
package de.seltato.everest.controller

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.activity.ServiceActivity
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.extension.showError
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.reporting.AnalyticsHelper
import de.seltato.tvnow.R
import rx.Subscription
import rx.subscriptions.Subscriptions
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AppStartController(activity: FragmentActivity) {
    /**
     * Nullable so that cleanUp can release it; every use goes through a safe call, so callbacks
     * that arrive after cleanUp have no visible effect.
     */
    private var activity: FragmentActivity? = activity
    private var configSubscription: Subscription = Subscriptions.empty()
    private var localizationSubscription: Subscription = Subscriptions.empty()
    private var reLoginSubscription: Subscription = Subscriptions.empty()

    private var configLoaded: Boolean = false
    private var localizationLoaded: Boolean = false
    /**
     * Kept so that error retries call load with the same choice, and so that startMainActivity
     * knows whether to act.
     */
    private var mainActivityRequested: Boolean = false

    init {
        Timber.d("AppStartController: ")
    }

    fun cleanUp() {
        Timber.d("cleanUp: ")
        localizationSubscription.unsubscribe()
        reLoginSubscription.unsubscribe()
        configSubscription.unsubscribe()
        activity = null
    }

    fun load(startMainActivity: Boolean): AppStartController {
        mainActivityRequested = startMainActivity

        val lastUpdated = PrefsHelper.getLong("config_last_updated", 0)
        val dif = System.currentTimeMillis() - lastUpdated
        val timeOut = TimeUnit.SECONDS.toMillis(60)
        Timber.d("load: startMainActivity: $startMainActivity | timeOut: $timeOut | dif: $dif")

        // Downloads when the last attempt is more than 60 s old (e.g. dif 61000 > 60000), when the
        // session is not ready, or when an update is needed; otherwise it goes straight to the
        // main activity if that was requested.
        if (dif > timeOut || !AppSession.isAppReady() || AppSession.isUpdateRequired()) {
            Timber.d("load: start download")
            // The timestamp is saved before the downloads start, so a second load within 60 s does
            // not refetch.
            PrefsHelper.saveLong("config_last_updated", System.currentTimeMillis())
            configLoaded = false
            localizationLoaded = false
            configSubscription = NetworkServiceClient.fetchAppConfig()
                .subscribe({ onNextAppConfig() }, { onError(it) })
            localizationSubscription = NetworkServiceClient.fetchLocalization()
                .subscribe({ onNextLocalization() }, { onError(it) })
        } else if (startMainActivity) {
            startMainActivity()
            // Cleared so that any later startMainActivity call on this controller does nothing.
            mainActivityRequested = false
        }

        return this
    }

    fun onNextAppConfig() {
        Timber.d("onNextAppConfig: ")
        configLoaded = true
        if (localizationLoaded) {
            handleNextStep()
        }
    }

    fun onNextLocalization() {
        Timber.d("onNextLocalization: ")
        localizationLoaded = true
        if (configLoaded) {
            handleNextStep()
        }
    }

    private fun handleNextStep() {
        Timber.d("handleNextStep: ")
        if (AppSession.isUpdateRequired()) {
            activity?.let { ServiceActivity.start(it) }
        } else {
            NetworkServiceClient.loadInitialData()

            val timeLastLogin = PrefsHelper.getLong("last_login", 0)
            val dif = System.currentTimeMillis() - timeLastLogin
            val revalidateInterval = AppSession.getAppConfig().revalidateInterval
            val reValidationTime =
                TimeUnit.SECONDS.toMillis(revalidateInterval.toLong())

            if (AppSession.hasUserToken()) {
                // A zero timestamp means no recorded login and counts as expired. With
                // revalidateInterval 3600, a login 30 minutes ago (1,800,000 ms < 3,600,000 ms)
                // skips reLogin2.
                if (timeLastLogin > 0 && dif < reValidationTime) {
                    Timber.d("login not expired yet: initial revalidation time: " + revalidateInterval)
                    startMainActivity()
                    NetworkServiceClient.startTimerReLogin()
                } else {
                    Timber.d("login expired")
                    reLoginSubscription =
                        NetworkServiceClient.reLogin2().subscribe({ onNextLogin() },
                            { onErrorReLogin(it) })
                }
            } else {
                startMainActivity()
            }
        }
    }

    private fun onNextLogin() {
        Timber.d("onNextLogin: ")
        // Recording the time lets the next start skip revalidation within the interval.
        PrefsHelper.saveLong("last_login", System.currentTimeMillis())
        startMainActivity()
        UserDataController.loadUserContent(null)

        AnalyticsHelper.setUserId(AppSession.getClientId())
        AnalyticsHelper.reportSignIn()
    }

    private fun onError(throwable: Throwable) {
        Timber.d("onError: $throwable")
        PrefsHelper.removePref("config_last_updated")
        activity?.showError {
            setSilent(true)
            setThrowable(throwable)
            setPositiveAction {
                dismissDialog()
                // Retry reruns the whole load with the original request; because the timestamp was
                // removed, getLong returns 0, so the downloads restart.
                load(mainActivityRequested)
            }
        }
    }

    private fun onErrorReLogin(throwable: Throwable) {
        Timber.d("onErrorReLogin: $throwable")
        activity?.showError {
            setThrowable(throwable)
            setPositiveAction {
                dismissDialog()
                // A failed revalidation still lets the user continue to the main activity after
                // dismissing the dialog.
                startMainActivity()
            }
        }
    }

    private fun startMainActivity() {
        // Acts only when load was called with true and the flag has not been cleared since. It
        // finishes the host so the start screen does not stay behind MainActivity.
        if (mainActivityRequested) {
            Timber.d("startMainActivity: ")
            ServiceActivity.resetWaitSeconds()
            activity?.run {
                startActivity(Intent(this, MainActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                finish()
            }
        }
    }
}
