/*
 * Keeps the device's push state in preferences and calls a push backend for three actions:
 * registering a device token, sending settings, and acknowledging a message. registerDevice sends
 * the new token, plus the stored one if it differs. On success it stores the token under a key
 * chosen by build variant and then sends the current settings. enablePush and disablePush save the
 * user's choice before sending settings. Every request carries a signature built from a timestamp,
 * the stored token and a fixed salt; it runs on the io scheduler and its result is handled on the
 * main thread, where it is only logged or stored.
 */
package de.seltato.everest.domain

import android.text.TextUtils
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.shared.utils.SystemUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

object PushManager {
    var userChoiceKey = "push_user_choice"
        private set
    var registrationSucceededKey = "push_registration_succeeded"
        private set
    val enabledValue = 1
    val disabledValue = 0
    val unsetValue = -1

    private var deviceTokenPath = "public.notification.devicetoken"
    private var setSettingsPath = "public.notification.setsettings"
    private var acknowledgePath = "public.message.acknowledge"
    private var hashSalt = "YOUR_PUSH_HASH_SALT"
    private var apnsTokenKey = "apnsToken"
    private var apnsTokenDebugKey = "apnsTokenDebug"
    private var apnsTokenAdhocKey = "apnsTokenAdhoc"
    var personalizedKey = "push_personalized"
        private set

    /**
     * True only when the stored value equals disabledValue; an unset key falls back to
     * enabledValue and so yields false.
     */
    val isPushEnabled: Boolean
        get() = PrefsHelper.getInt(userChoiceKey, enabledValue) == disabledValue

    /**
     * Defaults to true when never stored; sendPushSettings reads the same key with the same
     * default.
     */
    val isPersonalized: Boolean
        get() = PrefsHelper.getBoolean(personalizedKey, true)

    fun enablePush() {
        // The choice is saved locally whether or not the request below succeeds.
        PrefsHelper.saveInt(userChoiceKey, enabledValue)
        sendPushSettings(true)
    }

    fun disablePush() {
        PrefsHelper.saveInt(userChoiceKey, disabledValue)
        sendPushSettings(false)
    }

    /**
     * Uses the first environment code for the dev variant or whenever debug mode is on, and the
     * second code otherwise.
     */
    private val pushEnvironment: String
        get() = if (TextUtils.equals(AppSession.buildVariant, "dev") || AppSession.debugMode)
            "35"
        else
            "34"

    /**
     * Each variant reads its own key (dev, staging, everything else); saveApnsToken must choose
     * keys the same way or this read misses the saved token.
     */
    private val storedApnsToken: String?
        get() = if (TextUtils.equals(AppSession.buildVariant, "dev"))
            PrefsHelper.getString(apnsTokenDebugKey)
        else if (TextUtils.equals(AppSession.buildVariant, "staging"))
            PrefsHelper.getString(apnsTokenAdhocKey)
        else
            PrefsHelper.getString(apnsTokenKey)

    fun registerDevice(senderId: String, deviceToken: String) {
        Timber.d("-------------------------")

        val url = AppSession.getAppConfig().pushNotificationBaseURL + deviceTokenPath
        val signedToken = createSignedToken(deviceToken)
        val userToken = PrefsHelper.getString("user_token")
        val env = pushEnvironment
        var oldToken = storedApnsToken


        // The old token is sent only when one is stored and it differs from the new one. For
        // example, stored A with new B sends A, while stored B with new B sends null.
        if (oldToken == null || TextUtils.equals(oldToken, deviceToken)) {
            oldToken = null
        } else {
            Timber.d("registerDeviceForPush: oldtoken different to token, add to request")
        }

        NetworkServiceClient.validatorService.registerDeviceForPush(url, signedToken, deviceToken, env, userToken, oldToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    Timber.d("registerDeviceForPush: $status")

                    if (TextUtils.equals(status.success, "true")) {
                        PrefsHelper.saveBoolean(registrationSucceededKey, true)
                        // Saved before sendPushSettings because that method signs and sends the
                        // stored token, not the deviceToken passed here.
                        saveApnsToken(deviceToken)
                        sendPushSettings(!isPushEnabled)
                    } else {
                        // Both a non-true status and a request error clear the flag, so it
                        // reflects only the latest attempt.
                        PrefsHelper.saveBoolean(registrationSucceededKey, false)
                    }
                }) { e -> Timber.d("registerDeviceForPush: Request failed with error: $e")
                    PrefsHelper.saveBoolean(registrationSucceededKey, false)
                }
    }

    private fun sendPushSettings(pushEnabled: Boolean) {
        Timber.d("-------------------------")

        val url = AppSession.getAppConfig().pushNotificationBaseURL + setSettingsPath
        val apnsToken = storedApnsToken
        val signedToken = createSignedToken(apnsToken)
        val env = pushEnvironment
        val enablePush = if (pushEnabled) "true" else "false"
        val personalized = if (PrefsHelper.getBoolean(personalizedKey, true)) "true" else "false"
        // Whether the user counts as logged in depends only on whether a user token string is
        // stored.
        var userLoggedIn = if (PrefsHelper.getString("user_token") == null) "false" else "true"

        // When not personalized, the logged-in value is sent as an empty string instead of true or
        // false.
        if (personalized == "false") userLoggedIn = ""

        NetworkServiceClient.validatorService.sendPushSettingsForToken(url, signedToken, apnsToken, env, enablePush, "true", "true", personalized, userLoggedIn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status -> Timber.d("sendPushSettingsForToken: $status") }) { e -> Timber.d("sendPushSettingsForToken: Request failed with error: $e") }
    }

    fun acknowledgePush(messageId: String?) {
        Timber.d("-------------------------")

        // TextUtils.isEmpty covers both null and empty, so neither sends a request.
        if (TextUtils.isEmpty(messageId))
            return

        val url = AppSession.getAppConfig().pushNotificationBaseURL + acknowledgePath
        val apnsToken = storedApnsToken
        val signedToken = createAckToken(apnsToken, messageId)

        NetworkServiceClient.validatorService.sendAckToPushApi(url, messageId, apnsToken, signedToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status -> Timber.d("sendAckToPushApi: $status") }) { e -> Timber.d("sendAckToPushApi: Request failed with error: $e") }
    }

    private fun saveApnsToken(apnsToken: String) {
        if (TextUtils.equals(AppSession.buildVariant, "dev"))
            PrefsHelper.saveString(apnsTokenDebugKey, apnsToken)
        else if (TextUtils.equals(AppSession.buildVariant, "staging"))
            PrefsHelper.saveString(apnsTokenAdhocKey, apnsToken)
        else
            PrefsHelper.saveString(apnsTokenKey, apnsToken)
    }

    // Hash of the last four timestamp digits wrapped around token and salt, followed by the full timestamp
    private fun createSignedToken(apnsToken: String?): String {
        // If the millisecond string ends in 5678, the hashed input is 5678 + token + salt + 5678,
        // and the full millisecond string is appended to the hash as plain text. A null token
        // becomes the text null, and the !! throws if hashMessage returns null.
        val timeMillisec = System.currentTimeMillis().toString()
        val stamp = timeMillisec.substring(timeMillisec.length - 4)

        return SystemUtils.hashMessage(stamp + apnsToken + hashSalt + stamp)!! + timeMillisec
    }

    private fun createAckToken(apnsToken: String?, messageId: String?): String {
        val timeMillisec = System.currentTimeMillis().toString()
        val stamp = timeMillisec.substring(timeMillisec.length - 4)

        // Uses the same layout as createSignedToken, with the message id placed between the token
        // and the salt.
        return SystemUtils.hashMessage(stamp + apnsToken + messageId + hashSalt + stamp)!! + timeMillisec
    }
}
