/*
 * Collects the details of one failure and shows them as a dialog that cannot be cancelled, or
 * opens the service screen when maintenance is on. Callers set texts and actions, pass the
 * exception to setThrowable to turn it into a numeric code and a RequestError, and then call show.
 * show chooses the message and buttons from messageKey, the code and the login flag, and it
 * overwrites title, message and button fields, so setters must run before it. The built dialog is
 * kept so that dismissDialog can close it later.
 */
package de.seltato.everest.controller

import android.content.Intent
import android.provider.Settings
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.gson.GsonBuilder

import de.seltato.everest.EverestApp
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.ServiceActivity
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.deserializer.RequestErrorDeserializer
import de.seltato.everest.model.json.RequestError
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.seltato.tvnow.R

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

import timber.log.Timber

class ErrorBuilder(private val activity: FragmentActivity) {
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var messageKey: String? = null
    /**
     * Replaced by the parsed body when an HTTP error body can be read; show takes its code.
     */
    private var error = RequestError()
    /**
     * show overwrites this with error.code before it is read.
     */
    private var code: Int? = null
    private var positiveAction: ((View) -> Unit)? = null
    private var negativeAction: ((View) -> Unit)? = null
    private var dialog: CustomDialogFragment? = null
    /**
     * When true, a 401 goes through the generic branch, which neither logs out nor offers a login
     * button.
     */
    private var requiresLogin = false
    /**
     * Only affects the maintenance check: a silent builder shows the dialog rather than the
     * service screen.
     */
    private var silent = false

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setPositiveText(positiveText: String?) {
        this.positiveText = positiveText
    }

    fun setNegativeText(negativeText: String?) {
        this.negativeText = negativeText
    }

    fun setMessageKey(messageKey: String?) {
        this.messageKey = messageKey
    }

    fun setCode(code: Int?) {
        this.code = code
    }

    fun setRequiresLogin(requiresLogin: Boolean) {
        this.requiresLogin = requiresLogin
    }

    fun setSilent(silent: Boolean) {
        this.silent = silent
    }

    fun setPositiveAction(action: ((View) -> Unit)?) {
        positiveAction = action
    }

    fun setNegativeAction(action: ((View) -> Unit)?) {
        negativeAction = action
    }

    /**
     * Turns the throwable into a local code: 994 for an unknown host or a timeout, 997 for a
     * refused connection, and 998 with a generic message for any other non-HTTP throwable, null
     * included. For HTTP errors, the status code overrides any code in the body, so a 401 keeps
     * the body's message but gets code 401.
     */
    fun setThrowable(e: Throwable?): ErrorBuilder {
        if (e is UnknownHostException || e is SocketTimeoutException || e is TimeoutException) {
            error.code = 994
        } else if (e is ConnectException) {
            error.code = 997
        } else if (e is HttpException) {
            // This value stays only if reading code() itself throws.
            var code = 992
            try {
                code = e.code()
                val errorBody = e.response()?.errorBody()?.string()
                // For an empty body, fromJson returns null, so the existing RequestError is kept
                // and only its code is set.
                GsonBuilder()
                    .registerTypeAdapter(RequestError::class.java, RequestErrorDeserializer())
                    .create()
                    .fromJson(errorBody, RequestError::class.java)
                    ?.also { error = it }
                error.code = code
            } catch (ex: Exception) {
                Timber.e("setThrowable: $ex")
                error.code = code
                error.message = activity.getString(R.string.error_api_response)
            }
        } else {
            error.also {
                it.code = 998
                it.message = activity.getString(R.string.error_unknown)
            }
        }
        return this
    }

    companion object {
        /**
         * Returns an empty string when there is no localization or no entry for the key.
         */
        fun lookupLocalizedMessage(messageKey: String?): String {
            // lookup message defined via messageKey
            return AppSession.getLocalization()?.translations?.get(messageKey)?:""
        }
    }

    /**
     * A set messageKey overrides every code rule, so the settings button for 994 and the logout
     * for 401 are skipped. Otherwise, 997 and 994 show an internal-error text, and 994 also adds a
     * Wi-Fi button. A 401 without requiresLogin logs out. Other codes keep the caller's message or
     * localize error.message. The code is then appended to the title, giving "<title> 994".
     */
    fun show(): ErrorBuilder {
        if(title.isNullOrEmpty()) title = activity.getString(R.string.error_title)
        code = error.code
        Timber.d("showDialog: code: $code | message: ${error.message}")
        // The when block runs only when messageKey is null, because the let block returns Unit and
        // never null.
        messageKey?.let { message = lookupLocalizedMessage(it) }
            ?:when {
                code == 997 -> { // local error: device has no network connection
                    message = activity.getString(R.string.error_internal_error)
                }
                code == 994 -> { // local error: host not reachable or timeout
                    message = activity.getString(R.string.error_internal_error)
                    negativeText = activity.getString(R.string.error_wlan_settings)
                    negativeAction = {
                        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                    }
                }
                code == HttpURLConnection.HTTP_UNAUTHORIZED && !requiresLogin -> {
                    val errorMessage = error.message
                    // A login button is offered only when the message is empty or contains the
                    // authentication-failed key; any other 401 message is localized as it is.
                    if (errorMessage.isNullOrEmpty() || errorMessage.lowercase(Locale.getDefault()).contains("backend.user.authentication.failed")) {
                        negativeText = activity.getString(R.string.login_title)
                        message = lookupLocalizedMessage("mobile.login.revalidation.required")
                        negativeAction = {
                            LoginActivity.start(activity)
                        }
                    } else {
                        message = lookupLocalizedMessage(error.message)
                    }
                    // Logout runs in both 401 cases, before the dialog or the service screen is
                    // shown.
                    NetworkServiceClient.logout()
                }
                else -> {
                    if(message.isNullOrEmpty()) { message = lookupLocalizedMessage(error.message) } else { }
                }
            }
        code?.let { title = "$title $it" }
        // The service screen replaces the dialog only when the error is not silent, the config is
        // valid and maintenance is enabled.
        if (!silent && AppSession.getAppConfig().isValid && AppSession.getAppConfig().isMaintenanceEnabled) {
            ServiceActivity.start(activity)
        } else {
            showDialogFragment()
        }
        return this
    }

    private fun showDialogFragment() {
        // The fragment is stored in dialog before the lifecycle check below. It is shown only
        // while the activity is alive and the app is in the foreground.
        this.dialog = CustomDialogFragment().also { fragment ->
            with(fragment) {
                // remove option to dismiss the dialog by touching the screen
                setCancelableFlag(false)
                // set dialog title
                setTitle(title)
                // set dialog description
                setDescription(message)
                // set text for positive button
                setFirstText(positiveText)
                // set text for negative button
                setSecondText(negativeText)
                // set action for positive button
                positiveAction?.let { setFirstClickListener(it) }
                // set action for negative button
                negativeAction?.let { setSecondClickListener(it) }
            }
        }
        // only show dialog while the activity is running
        if (activity.isFinishing || activity.isDestroyed || EverestApp.isAppInBackground()) return
        dialog?.showDialog(activity)
    }

    fun dismissDialog() {
        // Does nothing until show has built a dialog, for example after the maintenance path.
        dialog?.dismiss()
    }
}
