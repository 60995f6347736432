/*
 * Runs the email and password login screen and, as a side path, opens registration either in app
 * or at a configured web address in a Custom Tab. A login click validates both fields, shows a
 * progress dialog and subscribes to the network login; success either hands the user to a
 * registration step chosen by their register status or loads user data before finishing, and
 * failure shows an error dialog. A Custom Tabs service is bound during creation so the
 * registration page can be warmed up, and it is unbound in onDestroy together with cancelling the
 * login subscription.
 */
package de.seltato.everest.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.FragmentActivity

import de.seltato.everest.EverestApp
import de.seltato.everest.controller.DeepLinkController
import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.controller.UserDataController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.PushManager
import de.seltato.everest.extension.showError
import de.seltato.everest.model.json.User
import de.seltato.everest.push.PushRegistrationIntentService
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.view.custom_tab_shared.CustomTabsHelper
import de.seltato.everest.view.custom_tab_shared.ServiceConnection
import de.seltato.everest.view.custom_tab_shared.ServiceConnectionCallback
import de.seltato.reporting.AnalyticsHelper
import de.seltato.tvnow.R

import kotlinx.android.synthetic.main.actionbar_custom_layout_login.*
import kotlinx.android.synthetic.main.activity_login.*

import org.jetbrains.anko.startActivity

import rx.Subscription
import rx.functions.Action1
import rx.subscriptions.Subscriptions

import timber.log.Timber

class LoginActivity : BaseActivity(), ServiceConnectionCallback {

    /**
     * Created lazily by obtainCustomTabsSession and cleared whenever the client goes away, so it
     * never outlives its client.
     */
    private var customTabsSession: CustomTabsSession? = null
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsConnection: CustomTabsServiceConnection? = null
    /**
     * Set once a valid login has been submitted; onPause reads it to decide whether pending deep
     * link data should be kept.
     */
    private var loginInProgress: Boolean = false
    /**
     * Starts as an empty subscription and is replaced by each login call, so onDestroy can always
     * unsubscribe whatever is current.
     */
    private var loginSubscription: Subscription? = Subscriptions.empty()
    /**
     * Starts empty rather than null so the first bind performs the package lookup; a null lookup
     * result stops the bind.
     */
    private var customTabsPackage: String? = ""

    private val progressDialog by lazy {
        ProgressDialog(this, R.style.AppTheme_Dark_Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews, whose synthetic view references would
        // otherwise find nothing.
        setContentView(R.layout.activity_login)
        setupViews()
        // Binding early gives the service time to connect and prefetch the registration page
        // before the user taps register.
        bindCustomTabsService()
        setSupportActionBar(toolbar as Toolbar)

        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setCustomView(R.layout.actionbar_custom_layout_login)
            setDisplayShowTitleEnabled(false)
            backActionView.visibility = View.VISIBLE
        }
        backActionView.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        ReportingUtils.reportLoginPage()
    }

    override fun onPause() {
        super.onPause()
        if (!loginInProgress) {
            // Leaving the screen without submitting a login drops deep link data stored for app
            // start, so it is not replayed later.
            if (PrefsHelper.getBoolean("deeplink_app_start", false)) {
                DeepLinkController.clearDeepLinkPrefs()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loginSubscription?.unsubscribe()
        unbindCustomTabsService()
    }

    private fun obtainCustomTabsSession(): CustomTabsSession? {
        // Without a connected client no session can exist, so a stale one is discarded;
        // startRegistration then builds its intent with a null session.
        if (customTabsClient == null) {
            customTabsSession = null
        } else if (customTabsSession == null) {
            customTabsSession = customTabsClient?.newSession(NavigationCallback())
        }
        return customTabsSession
    }

    private fun validateCredentials(): Boolean {
        val emailS = getEmail()
        val passwordS = getPassword()
        // Both fields are checked before returning, so each invalid field shows its own error at
        // once.
        val isEmailValid = if (emailS.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(emailS).matches()) {
            emailEditText.error = null
            true
        } else {
            emailEditText.error = (getString(R.string.login_error_not_valid_mail))
            false
        }
        when {
            // A password needs at least six characters, e.g. "abc12" is rejected and "abc123"
            // accepted.
            passwordS.isNotEmpty() && passwordS.length >= 6 -> passwordEditText.error = null
            else -> {
                passwordEditText.error = (getString(R.string.login_error_not_valid_password))
                return false
            }
        }
        return isEmailValid
    }

    override fun onServiceConnected(client: CustomTabsClient) {
        customTabsClient = client
        // Warmup and mayLaunchUrl let the browser preload the registration page so it opens faster
        // if chosen.
        customTabsClient?.warmup(0)
        val customTabsSession = obtainCustomTabsSession()
        customTabsSession?.let { session ->
            AppSession.getAppConfig().registrationUrl?.let {
                session.mayLaunchUrl(Uri.parse(it), null, null)
            }
        }
    }

    override fun onServiceDisconnected() {
        customTabsClient = null
    }

    private fun setupViews() {
        loginButton.setOnClickListener { performLogin() }
        passwordButton.setOnClickListener { startForgotPasswordActivity() }
        loginRegButton.setOnClickListener { startRegistration() }
        passwordButton.paintFlags = passwordButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        passwordEditText.clearFocus()
        headlineTextView.text = ErrorBuilder.lookupLocalizedMessage("mobile.login.intro-text")
        loginRegButton.paintFlags = loginRegButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    }

    private fun startRegistration() {
        // In-app payment registration wins over the plain flag: with it on, RegistrationActivity1
        // opens even if isRegistrationAvailable is false; with only isRegistrationAvailable,
        // RegistrationActivity opens.
        if (AppSession.getAppConfig().isRegistrationAvailable || AppSession.getAppConfig().useInAppPaymentRegistration) {
            when (AppSession.getAppConfig().useInAppPaymentRegistration) {
                true -> RegistrationActivity1::class.java
                false -> RegistrationActivity::class.java
            }.let { startActivity(Intent(this, it)) }
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            // Without in-app registration and without a registration URL, the tap does nothing.
            AppSession.getAppConfig().registrationUrl?.let { url ->
                try {
                    val builder = CustomTabsIntent.Builder(obtainCustomTabsSession())
                    builder.setToolbarColor(EverestApp.instance.getColor(R.color.blue_grey)).setShowTitle(true)
                    builder.setStartAnimations(this, R.anim.fade_in, R.anim.fade_out)
                    builder.setExitAnimations(this, R.anim.fade_in, R.anim.fade_out)
                    val customTabsIntent = builder.build()
                    CustomTabsHelper.prepareIntent(this, customTabsIntent.intent)
                    customTabsIntent.launchUrl(this, Uri.parse(url))
                } catch (e: Exception) {
                    Timber.e("register: $e")
                    // When the Custom Tab cannot be built or launched, the URL is offered to any
                    // app that handles ACTION_VIEW; if none exists, the failure is only logged.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        Timber.e("register: $e")
                    }
                }
            }
        }
    }

    private fun startForgotPasswordActivity() {
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun getPassword(): String {
        return passwordEditText.text.toString()
    }

    private fun getEmail(): String {
        return emailEditText.text.toString()
    }

    fun performLogin() {
        if (!validateCredentials()) {
            return
        }
        // The button stays disabled until a success or error callback runs, which prevents a
        // second concurrent login request.
        loginInProgress = true
        loginButton.isEnabled = false
        progressDialog.apply {
            isIndeterminate = true
            setMessage(getString(R.string.login_ongoing))
            // Showing a dialog on a finishing activity can throw, so the dialog is skipped then
            // while the request still goes out.
            if (!this@LoginActivity.isFinishing) {
                progressDialog.show()
            }
        }
        val username = getEmail()
        val password = getPassword()
        val deviceId = AppSession.getDeviceId()
        // The subscription is kept so onDestroy can stop callbacks from reaching a destroyed
        // activity.
        loginSubscription = NetworkServiceClient.login(username, password, deviceId)
                .subscribe(Action1<User> { user -> onLoginSuccess(user) }, Action1<Throwable> { throwable -> onLoginError(throwable) })
    }

    private fun onLoginSuccess(user: User) {
        progressDialog.dismiss()
        loginButton.isEnabled = true
        // Cases are checked in order: with in-app payment registration off, every user goes
        // straight on; otherwise a "paymentOpen" status opens RegistrationActivity3 and
        // "registeredWithoutCrmData" opens RegistrationActivity2, both given the user id under
        // "id".
        when {
            !AppSession.getAppConfig().useInAppPaymentRegistration -> navigateAfterLogin()
            user.registerStatus == "paymentOpenAndEmailVerified" ||
                    user.registerStatus == "paymentOpen" -> startActivity<RegistrationActivity3>("id" to user.id)
            user.registerStatus == "registeredWithoutCrmData" -> startActivity<RegistrationActivity2>("id" to user.id)
            else -> navigateAfterLogin()
        }
    }

    private fun onLoginError(throwable: Throwable) {
        Timber.d("onErrorLogin: $throwable")
        progressDialog.dismiss()
        loginButton.isEnabled = true
        // Marks the error as login related and dismisses the dialog on its positive action,
        // leaving the user on this screen to retry.
        showError {
            setRequiresLogin(true)
            setThrowable(throwable)
            setPositiveAction {
                dismissDialog()
            }
        }
    }

    private fun navigateAfterLogin() {
        // The activity is left only once the user data has been loaded
        UserDataController.loadUserContent(object : UserDataController.UserCallBack {
            override fun onComplete() {
                handleLogin()
            }
        })
        // These run right after the load is started, without waiting for its completion callback.
        AnalyticsHelper.setUserId(AppSession.getClientId())
        AnalyticsHelper.reportSignIn()
        NetworkServiceClient.loadFormats(true)
        registerPushIfNeeded()
    }

    private fun handleLogin() {
        Timber.d("handleLogin: ")
        // When this activity is the only one in its task, finishing alone would leave nothing on
        // screen, so the main screen is started first.
        if (isTaskRoot) {
            launchHome()
        }
        // RESULT_OK tells a caller that started this screen for a result that the login succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun launchHome() {
        Intent(this, MainActivity::class.java).apply {
            startActivity(this)
        }
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun registerPushIfNeeded() {
        // A missing choice yields unsetValue, so push registration happens only after the user has
        // explicitly enabled it.
        val userChoice = PrefsHelper.getInt(PushManager.userChoiceKey, PushManager.unsetValue)
        if (userChoice == PushManager.enabledValue) {
            PushRegistrationIntentService.startRegistration(this)
        }
    }

    private class NavigationCallback : CustomTabsCallback() {
        /**
         * Navigation events are only logged; no other behaviour depends on them.
         */
        override fun onNavigationEvent(navigationEvent: Int, bundle: Bundle?) {
            Timber.d("onNavigationEvent: Code = $navigationEvent")
        }
    }

    private fun bindCustomTabsService() {
        // An existing client means the service is already connected, so binding again is skipped.
        if (this.customTabsClient != null) {
            return
        }

        if (customTabsPackage.isNullOrEmpty()) {
            customTabsPackage = CustomTabsHelper.findPackageName(this)
            if (customTabsPackage == null) {
                return
            }
        }
        customTabsConnection = ServiceConnection(this)
        val ok = CustomTabsClient.bindCustomTabsService(this, customTabsPackage, customTabsConnection!!)
        if (ok) {
            Timber.d("bindCustomTabsService: bind to service")
        } else {
            // Clearing the connection after a failed bind makes unbindCustomTabsService return
            // early instead of unbinding a connection that was never bound.
            customTabsConnection = null
        }
    }

    private fun unbindCustomTabsService() {
        // With no recorded connection there is nothing to unbind, which covers both a missing
        // Custom Tabs package and a failed bind.
        val connection = customTabsConnection ?: return
        unbindService(connection)
        customTabsClient = null
        customTabsSession = null
    }

    companion object {

        /**
         * Opens the login screen and finishes the calling activity, so going back from login does
         * not return to it.
         */
        fun start(activity: FragmentActivity?) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            activity?.finish()
        }
    }
}
