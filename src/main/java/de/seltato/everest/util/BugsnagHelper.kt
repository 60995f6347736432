/*
 * Wraps Bugsnag behind a stored opt-in preference. Every Bugsnag-calling method except disable
 * returns early unless the preference counts as enabled, which it does until disable saves the
 * disabled value. enable stores the opt-in, then initializes and registers the error callback.
 * disable stores the opt-out and adds a callback that drops reports while the preference reads
 * disabled. The notify methods send INFO-severity reports wrapped in marker Throwables and skip
 * sending in test mode.
 */
package de.seltato.everest.util

import android.content.Context

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.EndpointConfiguration
import com.bugsnag.android.OnErrorCallback
import com.bugsnag.android.Severity

import de.seltato.everest.EverestApp
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.tvnow.BuildConfig

import timber.log.Timber

object BugsnagHelper {

    private val prefKey = "opt_user_choice"

    private val enabledValue = 1
    private val disabledValue = 0

    fun isEnabled(): Boolean {
        // A missing preference defaults to enabledValue, so reporting stays on until the user opts
        // out; any stored value other than 1 counts as disabled.
        if(PrefsHelper.getInt(prefKey, enabledValue) == enabledValue){
            return true
        } else {
            return false
        }
    }

    fun initialize(context: Context) {
        if(!isEnabled()) {
            return
        }

        Timber.d("initializeBugsnag: " + "2.0.14_r6884_65cfdd7b3")

        // Loads the base configuration from the app manifest, then overrides version and stage and
        // points both the notify and session endpoints at the same BuildConfig URL.
        val config = Configuration.load(context)
        config.appVersion = "2.0.14_r6884_65cfdd7b3"
        config.releaseStage = "production"
        config.endpoints = EndpointConfiguration(BuildConfig.BUGSNAG_ENDPOINT, BuildConfig.BUGSNAG_ENDPOINT)
        Bugsnag.start(context, config)
    }

    fun leaveBreadcrumb(message: String) {
        if(!isEnabled()) {
            return
        }

        Bugsnag.leaveBreadcrumb(message)
    }

    fun setContextName(name: String) {
        if(!isEnabled()) {
            return
        }

        Bugsnag.setContext(name)
    }

    fun beforeNotify() {
        if(!isEnabled()) {
            return
        }

        Bugsnag.addOnError(object : OnErrorCallback {
            override fun onError(e: com.bugsnag.android.Event): Boolean {
                // Only ERROR-severity reports dismiss the rating prompt; returning true lets every
                // report through.
                if (Severity.ERROR == e.severity) {
                    RatingHelper.dismissRating()
                }
                return true
            }
        })
    }

    fun disable() {
        PrefsHelper.saveInt(prefKey, disabledValue)

        // Bugsnag drops a report when a BeforeNotify returns false, so reports are suppressed while
        // reporting stays disabled, even if Bugsnag was already initialized.
        Bugsnag.addOnError(object : OnErrorCallback {
            override fun onError(e: com.bugsnag.android.Event): Boolean {
                return isEnabled()
            }
        })
    }

    fun enable(context : Context) {
        PrefsHelper.saveInt(prefKey, enabledValue)

        BugsnagHelper.initialize(context)
        BugsnagHelper.beforeNotify()
    }

    fun notifyInfoCast(key: String?, value: String?) {
        if(!isEnabled()) {
            return
        }

        // In test mode no report is sent.
        if (!EverestApp.isTestMode()) {
            // The callback marks the report INFO and stores value under the key in the INFO_CAST
            // metadata tab, using an empty key when key is null; returning true sends it.
            Bugsnag.notify(InfoCast("INFO: $value")) { event ->
                event.severity = Severity.INFO
                event.addMetadata("INFO_CAST", key ?: "", value)
                true
            }
        }
    }

    fun notifyInfo(key: String?, value: String?) {
        if(!isEnabled()) {
            return
        }

        if (!EverestApp.isTestMode()) {
            Bugsnag.notify(Info("INFO: $value")) { event ->
                event.severity = Severity.INFO
                event.addMetadata("INFO", key ?: "", value)
                true
            }
        }
    }

    fun notifyInfoError500(key: String?, value: String?) {
        if(!isEnabled()) {
            return
        }

        if (!EverestApp.isTestMode()) {
            Bugsnag.notify(InfoError500("InfoError500: $value")) { event ->
                event.severity = Severity.INFO
                event.addMetadata("InfoError500", key ?: "", value)
                true
            }
        }
    }

    /**
     * Marker Throwables whose class names label each report kind; the code here creates them only
     * to pass to Bugsnag.notify.
     */
    class InfoCast(message : String) : Throwable(message)
    class Info(message : String) : Throwable(message)
    class InfoError500(message : String) : Throwable(message)

}
