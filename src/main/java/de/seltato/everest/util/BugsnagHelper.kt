package de.seltato.everest.util

import android.content.Context

import com.bugsnag.android.BeforeNotify
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.MetaData
import com.bugsnag.android.Severity

import de.seltato.everest.EverestApp
import de.seltato.everest.shared.utils.PrefsHelper

import timber.log.Timber

object BugsnagHelper {

    private val prefKey = "opt_user_choice"

    private val enabledValue = 1
    private val disabledValue = 0

    /**
     * An unset preference counts as enabled. Any stored value other than 1 counts as disabled.
     */
    fun isEnabled(): Boolean {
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

        Timber.a("initializeBugsnag: " + "2.0.14_r6884_65cfdd7b3")

        Bugsnag.init(context)
        Bugsnag.setAppVersion("2.0.14_r6884_65cfdd7b3")
        Bugsnag.setReleaseStage("production")
        Bugsnag.setEndpoint("https://notify-bugs.example/")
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

        Bugsnag.beforeNotify(object : BeforeNotify {
            override fun run(e: com.bugsnag.android.Error): Boolean {
                // ERROR reports also dismiss the rating. Returning true lets every report through.
                if (Severity.ERROR == e.severity) {
                    RatingHelper.dismissRating()
                }
                return true
            }
        })
    }

    fun disable() {
        PrefsHelper.saveInt(prefKey, disabledValue)

        // Bugsnag drops a report when a BeforeNotify returns false, so reports are suppressed for
        // the rest of this process even if Bugsnag was already initialized.
        Bugsnag.beforeNotify(object : BeforeNotify {
            override fun run(e: com.bugsnag.android.Error): Boolean {
                return false
            }
        })
    }

    fun enable(context : Context) {
        // The preference is saved first because initialize and beforeNotify return early while
        // isEnabled() is false.
        PrefsHelper.saveInt(prefKey, enabledValue)

        BugsnagHelper.initialize(context)
        BugsnagHelper.beforeNotify()
    }

    fun notifyInfoCast(key: String?, value: String?) {
        if(!isEnabled()) {
            return
        }

        val data = MetaData()
        data.addToTab("INFO_CAST", key, value)

        // In test mode no report is sent, although the metadata is still built.
        if (!EverestApp.isTestMode()) {
            Bugsnag.notify(InfoCast("INFO: $value"), Severity.INFO, data)
        }
    }

    fun notifyInfo(key: String?, value: String?) {
        if(!isEnabled()) {
            return
        }

        val data = MetaData()
        data.addToTab("INFO", key, value)

        if (!EverestApp.isTestMode()) {
            Bugsnag.notify(Info("INFO: $value"), Severity.INFO, data)
        }
    }

    fun notifyInfoError500(key: String?, value: String?) {
        if(!isEnabled()) {
            return
        }

        val data = MetaData()
        data.addToTab("InfoError500", key, value)

        if (!EverestApp.isTestMode()) {
            Bugsnag.notify(InfoError500("InfoError500: $value"), Severity.INFO, data)
        }
    }

    /**
     * Separate Throwable subclasses give each kind of info report its own class name.
     */
    class InfoCast(message : String) : Throwable(message)
    class Info(message : String) : Throwable(message)
    class InfoError500(message : String) : Throwable(message)

}
