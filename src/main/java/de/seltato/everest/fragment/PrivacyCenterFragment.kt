/*
 * Builds a privacy settings screen with three consent switches: analytics and crash reporting,
 * interest-based ads and personalized push. Each switch starts from a stored or session value, and
 * its change listener writes the new choice to PrefsHelper, reports the toggle and switches the
 * matching SDKs on or off. The ad and push sections are shown or hidden by the app config. While
 * the ad section is visible, each onResume reads the advertising info on a background thread and
 * stores it; showAdSettingsLink then uses the stored flag to decide whether to show a link to the
 * device's ad privacy settings.
 */
package de.seltato.everest.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import de.seltato.everest.EverestApp
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.PushManager
import de.seltato.everest.push.PushRegistrationIntentService
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.BugsnagHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.reporting.AgofHelper
import de.seltato.reporting.AnalyticsHelper
import de.seltato.reporting.ReportingManager
import de.seltato.tvnow.R
import de.seltato.videoplayer.utils.Utils

import kotlinx.android.synthetic.main.fragment_privacy_center.*

import org.jetbrains.anko.runOnUiThread

import timber.log.Timber

class PrivacyCenterFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_privacy_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar(privacyToolbar, getString(R.string.navigation_privacy_center), true)

        privacyCenterDetailedButton.setOnClickListener { openPrivacyMoreMenuItem() }

        // the ad options are always shown outside the production environment
        if (AppSession.getAppConfig().privacyOptionsAdVisible || "production" != "production") {
            privacyCenterAdSep.visibility = View.VISIBLE
            privacyCenterAdLayout.visibility = View.VISIBLE
            showAdSettingsLink()
        } else {
            privacyCenterAdSep.visibility = View.GONE
            privacyCenterAdLayout.visibility = View.GONE
        }

        if (AppSession.getAppConfig().privacyOptionsPushVisible) {
            privacyCenterPushSep.visibility = View.VISIBLE
            privacyCenterPushLayout.visibility = View.VISIBLE
        } else {
            privacyCenterPushSep.visibility = View.GONE
            privacyCenterPushLayout.visibility = View.GONE
        }

        // Each switch gets its initial state before its listener is attached, so setting isChecked
        // here does not run the apply methods.
        privacyCenterAnalyseSwitch.isChecked = BugsnagHelper.isEnabled()
        privacyCenterAnalyseSwitch.setOnCheckedChangeListener {
            buttonView, _ -> applyAnalyseConsent(buttonView)
        }
        // The stored value defaults to true, so the ad switch starts on until the user has turned
        // it off.
        privacyCenterAdSwitch.isChecked = PrefsHelper.getBoolean("ad_isLocalLimitAdTrackingDisabled", true)
        privacyCenterAdSwitch.setOnCheckedChangeListener {
            buttonView, _ -> applyAdTrackingConsent(buttonView)
        }
        privacyCenterPushSwitch.isChecked = PushManager.isPersonalized
        privacyCenterPushSwitch.setOnCheckedChangeListener {
            buttonView, _ -> applyPushConsent(buttonView)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only once, so a change made in the device settings while the
        // app was in the background is picked up on return.
        if (AppSession.getAppConfig().privacyOptionsAdVisible || "production" != "production") {
            fetchAdvertisingId(context!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the more-menu entry at index 5 of the configured list in MainActivity's web view.
     */
    private fun openPrivacyMoreMenuItem() {
        val moreMenuItem = AppSession.getAppConfig().listMoreMenu[5]
        (activity as MainActivity).openMoreWebView(moreMenuItem, false)
    }

    /**
     * Opting in saves the flag and enables every tracker before the "ein" event is reported.
     */
    private fun applyAnalyseConsent(buttonView: CompoundButton) {
        if (buttonView.isChecked) {
            PrefsHelper.saveBoolean("privacy_analyse_optout", false)
            EverestApp.enableTracking()
            BugsnagHelper.enable(buttonView.context)
            AnalyticsHelper.optIn(activity)
            AgofHelper.optIn(activity)
            Adjust.enable()
            ReportingManager.startSession(activity, "REPORTING_APP_ID")
            ReportingUtils.reportPrivacyCenter("analyse_empfehlung_optimierung", "ein")
        } else {
            // When opting out, the "aus" event is reported before the trackers are disabled, and
            // pending analytics hits are dispatched before the analytics opt-out.
            PrefsHelper.saveBoolean("privacy_analyse_optout", true)
            ReportingUtils.reportPrivacyCenter("analyse_empfehlung_optimierung", "aus")
            BugsnagHelper.disable()
            AnalyticsHelper.dispatchHits(activity)
            AnalyticsHelper.optOut(activity)
            AgofHelper.optOut(activity)
            ReportingManager.stopSession()
            Adjust.disable()
        }
    }

    private fun applyAdTrackingConsent(buttonView: CompoundButton) {
        val isChecked: Boolean = buttonView.isChecked
        // Stores the user's choice under the local key, which is kept apart from the
        // device-derived "ad_isLimitAdTrackingDisabled" key that fetchAdvertisingId writes.
        PrefsHelper.saveBoolean("ad_isLocalLimitAdTrackingDisabled", isChecked)
        if (isChecked) {
            ReportingUtils.reportPrivacyCenter("interessenbezogene_werbung", "ein")
            // Restores the id cached by fetchAdvertisingId into the session, so turning the switch
            // back on needs no new lookup.
            val adId = PrefsHelper.getString("advertisingId")
            AppSession.advertisingId = adId
            showAdSettingsLink()
        } else {
            ReportingUtils.reportPrivacyCenter("interessenbezogene_werbung", "aus")
            // An empty string is the session's "no advertising id" value.
            AppSession.advertisingId = ""
            privacyCenterActivateInDeviceSettings.visibility = View.GONE
        }
    }

    private fun showAdSettingsLink() {
        // A true flag means the device does not limit ad tracking, so no link to the device
        // settings is needed. Until fetchAdvertisingId has stored a value, the default of false
        // shows the link.
        if (PrefsHelper.getBoolean("ad_isLimitAdTrackingDisabled", false)) {
            privacyCenterActivateInDeviceSettings.visibility = View.GONE
        } else {
            val spanString = SpannableString(resources.getText(R.string.privacy_center_activate_in_device_settings))
            val span: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    val context = activity
                    if (context != null) {
                        val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
                        context.startActivity(intent)
                    }
                }
            }
            // links the device settings phrase to the system ad privacy screen
            val start = spanString.indexOf("Einstellungen deines Ger\u00e4tes")
            // 28 is the length of the German phrase searched for above: 13 + 1 + 6 + 1 + 7
            // characters.
            spanString.setSpan(span, start, start + 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            privacyCenterActivateInDeviceSettings.text = spanString
            privacyCenterActivateInDeviceSettings.movementMethod = LinkMovementMethod.getInstance()
            privacyCenterActivateInDeviceSettings.visibility = View.VISIBLE
        }
    }

    private fun applyPushConsent(buttonView: CompoundButton) {
        if (buttonView.isChecked) {
            ReportingUtils.reportPrivacyCenter("benachrichtigung", "ein")
            PrefsHelper.saveBoolean(PushManager.personalizedKey, true)
        } else {
            ReportingUtils.reportPrivacyCenter("benachrichtigung", "aus")
            PrefsHelper.saveBoolean(PushManager.personalizedKey, false)
        }
        // Registration runs again after the preference is saved, so it reads the new
        // personalization choice.
        PushRegistrationIntentService.startRegistration(buttonView.context)
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks, so the lookup runs on a new thread instead
     * of the main thread.
     */
    private fun fetchAdvertisingId(context: Context) {
        val thread = Thread(Runnable {
            var myAdvertisingId: String
            // Starts as true, so if the lookup throws, the pseudo identifier is still placed in
            // the session.
            var isAdTrackingDisabled = true
            try {
                val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                Timber.d("fetchAdvertisingId: " + adInfo.isLimitAdTrackingEnabled)
                PrefsHelper.saveBoolean("ad_isLimitAdTrackingDisabled", !adInfo.isLimitAdTrackingEnabled)
                isAdTrackingDisabled = !adInfo.isLimitAdTrackingEnabled
                myAdvertisingId = adInfo.id!!
            } catch (e: Exception) {
                Timber.e("fetchAdvertisingId: $e")
                // If the lookup fails, the device-derived flag is not updated and the fallback id
                // from Utils is used instead.
                myAdvertisingId = Utils.getPseudoAdvertisementIdentifier(context)
            }
            PrefsHelper.saveString("advertisingId", myAdvertisingId)
            // The session receives the id only when the device does not limit ad tracking;
            // otherwise it is cleared to an empty string. The id is saved to prefs in both cases.
            if (isAdTrackingDisabled) {
                AppSession.advertisingId = myAdvertisingId
            } else if (!isAdTrackingDisabled) {
                AppSession.advertisingId = ""
            }
            // UI changes must happen on the main thread. The fragment may have been detached or
            // lost its view while the lookup ran, so it is checked again before showAdSettingsLink
            // touches the views.
            context.runOnUiThread {
                if (isAdded && this@PrivacyCenterFragment.view != null) {
                    showAdSettingsLink()
                }
            }
        })
        thread.start()
    }

}
